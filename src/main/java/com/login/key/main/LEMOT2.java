/*
 * Shows a non-cancelable key dialog and decides from a stored or typed key whether the user may
 * continue. A key is read through aaaa, and the device id (Build.MODEL, a decoded separator, then
 * getBuildSerial) is stripped out of it. The remainder is parsed as an expiry date with a decoded
 * pattern, and the date text is then stripped to leave what must equal the device id. Start runs
 * this on the stored key and shows the dialog only when that check fails. KeyConfirmListener
 * repeats it on typed text and then saves the key or ends the process. Start must run first,
 * because it sets the static prefs the listener writes to.
 */
package com.login.key.main;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.login.key.NAMA;
import com.login.key.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LEMOT2 {
  /**
   * Set on every Start call; the constructor also replaces MAIN_SAVE's static preferences, so
   * prefs always refers to the newest store.
   */
  private static MAIN_SAVE mainSave;
  private static SharedPreferences prefs;
  
  /**
   * One table holds several encoded strings; each call picks its slice and XOR key with
   * hash-derived numbers, and getBuildSerial reads this same table.
   */
  private static final short[] encodedStrings = { 2383, 2384, 2377, 1114, 1111, 1114, 1573, 1573, 1646, 1548, 1548, 1646, 1592, 1592, 1592, 1592, 1482, 1479, 1482, 1271, 1260, 1257, 1260, 1261, 1269, 1260, 2967, 2968, 2962, 2948, 2969, 2975, 2962, 2985, 2975, 2962 };
  
  public static void Start(final Context context) {
    // MAIN_SAVE must be built before getSharedPreferences is called, or prefs would be null.
    mainSave = new MAIN_SAVE(context);
    prefs = MAIN_SAVE.getSharedPreferences();
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    LinearLayout linearLayout1 = new LinearLayout(context);
    linearLayout1.setOrientation(LinearLayout.VERTICAL);
    linearLayout1.setPadding(40, 0, 40, 0);
    linearLayout1.setLayoutParams(layoutParams);
    LinearLayout linearLayout2 = new LinearLayout(context);
    linearLayout2.setLayoutParams(layoutParams);
    linearLayout2.setGravity(Gravity.CENTER);
    final EditText key = new EditText(context);
    key.setHint(NAMA.textHint);
    key.setSingleLine(true);
    key.setTextSize(14);
    key.setGravity(Gravity.CENTER);
    // Pre-fills the stored key under a decoded preference name; with nothing stored, the null
    // default gives the field empty text, which the check further down relies on.
    key.setText(prefs.getString(KeyStringDecoder.decodeShorts(encodedStrings, 0x1aaee7 ^ KeyStringDecoder.hashOf("\u06e1\u06e2\u06e8"), 0x1aa707 ^ KeyStringDecoder.hashOf("\u06df\u06df\u06e4"), 0x1aa23a ^ KeyStringDecoder.hashOf("\u06e0\u06e1\u06e4")), (String)null));
    key.setHintTextColor(Color.parseColor(NAMA.color1));
    key.setTextColor(Color.parseColor(NAMA.red));
    LinearLayout linearLayout3 = new LinearLayout(context);
    TextView textView1 = new TextView(context);
    textView1.setText(NAMA.textAdmin);
    textView1.setHintTextColor(Color.parseColor(NAMA.color1));
    textView1.setTextColor(Color.parseColor(NAMA.red));
    textView1.setGravity(Gravity.CENTER);
    linearLayout3.addView(textView1);
    linearLayout2.addView(key);
    linearLayout1.addView(linearLayout3);
    linearLayout1.addView(linearLayout2);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    TextView textView2 = new TextView(context);
    textView2.setText(NAMA.title);
    // Long-pressing the title shows a toast; the listener returns false, so the long click is not
    // consumed.
    textView2.setOnLongClickListener(new LongPressToastListener(context));
    textView2.setPadding(0, 20, 0, 20);
    textView2.setTextColor(Color.parseColor(NAMA.blue));
    textView2.setGravity(Gravity.CENTER);
    textView2.setTextSize(20.0F);
    textView2.setTypeface(null, Typeface.BOLD);
    builder.setCustomTitle(textView2);
    builder.setView(linearLayout1);
    // Without cancel, back or outside taps cannot close the dialog, so the only ways out are its
    // two buttons.
    builder.setCancelable(false);
    // Positive runs the key check on the typed text; neutral copies the device id. AlertDialog
    // closes itself after either button runs its listener.
    builder.setPositiveButton(NAMA.positif, new KeyConfirmListener(key, context, builder));
    builder.setNeutralButton(NAMA.negatif, new CopyDeviceIdListener(context));
    if (!key.getText().toString().equals("")) {
      // The decoded key must consist of an expiry date and this device's id
      String xor = aaaa(key.getText().toString());
      // Decoded twice: str1 yields the date text and xor is later stripped of that date to leave
      // the device id.
      String str1 = aaaa(key.getText().toString());
      StringBuffer stringBuffer1 = new StringBuffer();
      StringBuffer stringBuffer2 = new StringBuffer();
      String str2 = StringDecoder.decodeChars(encodedStrings, 0x1ab640 ^ KeyStringDecoder.hashOf("\u06e3\u06e1\u06e1"), 0x1aba27 ^ KeyStringDecoder.hashOf("\u06e4\u06e2\u06e2"), 0x1ab6da ^ KeyStringDecoder.hashOf("\u06e2\u06e2\u06e0"));
      // Removes every copy of the device id, leaving the date text. With model M1, separator S and
      // serial X9, a decoded key D + "M1" + S + "X9" leaves D.
      String str3 = str1.replace(stringBuffer1.append(stringBuffer2.append(Build.MODEL).append(str2).toString()).append(getBuildSerial(context).toString()).toString(), "");
      String str4 = KeyStringDecoder.decodeShorts(encodedStrings, 0x1aaf18 ^ KeyStringDecoder.hashOf("\u06e1\u06e4\u06e1"), 0x1ac526 ^ KeyStringDecoder.hashOf("\u06e7\u06e0\u06e5"), 0x1abba2 ^ KeyStringDecoder.hashOf("\u06e5\u06e2\u06e0"));
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str4);
      Date date1 = null;
      try {
        // If parsing fails, date1 stays null and the user gets the dialog; parse reads from the
        // start of the text and may ignore trailing characters.
        date1 = simpleDateFormat.parse(str3);
      } catch (ParseException e) {
        e.printStackTrace();
      } 
      Date date2 = new Date();
      // The key is valid while now is at or before the parsed instant; an expired key shows the
      // dialog again so a new one can be typed.
      if (date1 != null && !date2.after(date1)) {
        // Removing the date text should leave exactly the device id; extra text in the key makes
        // the comparison below fail.
        String str5 = xor.replace(str3, "");
        StringBuffer stringBuffer3 = new StringBuffer();
        StringBuffer stringBuffer4 = new StringBuffer();
        String str6 = KeyStringDecoder.decodeShorts(encodedStrings, 0x1aba6f ^ KeyStringDecoder.hashOf("\u06e4\u06e5\u06e0"), 0xdc5f ^ KeyStringDecoder.hashOf("\u06e3\u06df"), 0x1abf8a ^ KeyStringDecoder.hashOf("\u06e4\u06e4\u06e0"));
        String str7 = stringBuffer3.append(stringBuffer4.append(Build.MODEL).append(str6).toString()).append(getBuildSerial(context).toString()).toString();
        // On a match the dialog is built but never shown; create().dismiss() only creates and
        // dismisses an unseen dialog, so the app carries on.
        if (str5.equals(str7)) {
          builder.create().dismiss();
        } else {
          builder.show();
        } 
      } else {
        builder.show();
      } 
    } else {
      builder.show();
    } 
  }
  
  // XORs each character with one of four constants, chosen by its position
  public static String aaaa(String ciphertext) {
    StringBuilder plaintext = new StringBuilder();
    char[] encryptedChars = ciphertext.toCharArray();
    for (int i = 0; i < encryptedChars.length; i++) {
      // The cast to char keeps only the low 16 bits of each constant, so the effective keys are
      // 0xa414, 0x02ef, 0xfc4d and 0xd336. At i = 5, 5 % 4 = 1 selects 0x02ef. XOR undoes itself,
      // so one pass both encodes and decodes.
      switch (i % 4) {
        case 0:
          plaintext.append((char) (encryptedChars[i] ^ 0x50e2a414));
          break;
        case 1:
          plaintext.append((char) (encryptedChars[i] ^ 0xc44102ef));
          break;
        case 2:
          plaintext.append((char) (encryptedChars[i] ^ 0x7763fc4d));
          break;
        default:
          plaintext.append((char) (encryptedChars[i] ^ 0x7868d336));
          break;
      } 
    } 
    return plaintext.toString();
  }
  
  /**
   * Copies this device's id to the clipboard, then shows a non-cancelable notice whose only button
   * ends the app.
   */
  static class CopyDeviceIdListener implements DialogInterface.OnClickListener {
    private final Context context;
    
    /**
     * A separate table from the outer class; offsets decoded here index into this array only.
     */
    private static final short[] encodedStrings = new short[] { 1434, 1429, 1424, 1417, 1435, 1430, 1432, 1419, 1437, 2060, 2051, 2054, 2079, 2061, 2048, 2062, 2077, 2059, 437, 440, 437 };
    
    CopyDeviceIdListener(Context context) {
      this.context = context;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
      Toast.makeText(this.context, NAMA.log, Toast.LENGTH_SHORT).show();
      // The service name comes from the table, and the result is cast to ClipboardManager.
      ClipboardManager clipboardManager = (ClipboardManager)this.context.getSystemService(KeyStringDecoder.decodeShorts(encodedStrings, 0xdc62 ^ KeyStringDecoder.hashOf("\u06e3\u06e5"), 0x1ab60f ^ KeyStringDecoder.hashOf("\u06e3\u06df\u06e2"), 0x1ac4b4 ^ KeyStringDecoder.hashOf("\u06e6\u06df\u06e6")));
      String label = KeyStringDecoder.decodeShorts(encodedStrings, 0x1aab92 ^ KeyStringDecoder.hashOf("\u06e0\u06e6\u06e1"), 0x1ab6eb ^ KeyStringDecoder.hashOf("\u06e3\u06e6\u06e5"), 0x1abe08 ^ KeyStringDecoder.hashOf("\u06e3\u06e2\u06e6"));
      String separator = StringDecoder.decodeChars(encodedStrings, 0x1ab25a ^ KeyStringDecoder.hashOf("\u06e2\u06df\u06e5"), 0x1abe27 ^ KeyStringDecoder.hashOf("\u06e5\u06e4\u06e3"), 0x1ac413 ^ KeyStringDecoder.hashOf("\u06e7\u06e3\u06e2"));
      // The copied id uses the same model + separator + serial layout that Start and
      // KeyConfirmListener strip from a key.
      clipboardManager.setPrimaryClip(ClipData.newPlainText(label, Build.MODEL + separator + LEMOT2.getBuildSerial(this.context).toString()));
      AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
      builder.setCancelable(false);
      builder.setTitle(NAMA.inf);
      builder.setMessage(NAMA.id);
      builder.setPositiveButton(NAMA.ok, new ExitAppListener());
      builder.create().show();
    }
    
    class ExitAppListener implements DialogInterface.OnClickListener {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // System.exit stops the whole process; the app does not return to the login dialog.
        System.exit(0);
      }
    }
  }
  
  // Uses a Settings.Secure value instead when Build.SERIAL equals an encoded marker value
  public static String getBuildSerial(Context context) {
    String s = Build.SERIAL;
    // Only an exact match with the decoded marker switches to the settings lookup; any other
    // serial is returned unchanged.
    String serialMarker = KeyStringDecoder.decodeShorts(encodedStrings, 0x1ac614 ^ KeyStringDecoder.hashOf("\u06e7\u06e7\u06e7"), 0x1aab00 ^ KeyStringDecoder.hashOf("\u06e0\u06e1\u06e8"), 0x1aae46 ^ KeyStringDecoder.hashOf("\u06e0\u06df\u06e3"));
    if(serialMarker.equals(s)) {
      try {
        ContentResolver contentResolver = context.getContentResolver();
        String settingName = KeyStringDecoder.decodeShorts(encodedStrings, 0x1aaf9b ^ KeyStringDecoder.hashOf("\u06e1\u06e7\u06e7"), 0x1ac547 ^ KeyStringDecoder.hashOf("\u06e7\u06e1\u06e7"), 0x1acedc ^ KeyStringDecoder.hashOf("\u06e7\u06e0\u06e3"));
        // If this lookup throws, the empty catch leaves s as Build.SERIAL, so the method still
        // returns a value.
        s = Settings.Secure.getString(contentResolver, settingName);
      } catch (Exception exception) {}
    }
    return s;
  }
  
  /**
   * Runs on the Login button: it checks the typed key the same way Start checks the stored one,
   * saves it on success, and otherwise shows a message that ends the process.
   */
  static class KeyConfirmListener implements DialogInterface.OnClickListener {
    private static final short[] encodedStrings = new short[] { 1740, 1729, 1740, 3136, 3136, 3083, 3177, 3177, 3083, 3165, 3165, 3165, 3165, 1547, 1542, 1547, 401, 398, 407, 2404, 2373, 2390, 2377, 2371, 2373, 2304, 2330 };
    
    private final Context context;
    
    private final EditText keyInput;
    
    private final AlertDialog.Builder builder;
    
    KeyConfirmListener(EditText keyInput, Context context, AlertDialog.Builder builder) {
      this.keyInput = keyInput;
      this.context = context;
      this.builder = builder;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
      String str1 = LEMOT2.aaaa(this.keyInput.getText().toString());
      String str2 = LEMOT2.aaaa(this.keyInput.getText().toString());
      StringBuffer stringBuffer1 = new StringBuffer();
      StringBuffer stringBuffer2 = new StringBuffer();
      String str3 = KeyStringDecoder.decodeShorts(encodedStrings, 0x1abdab ^ KeyStringDecoder.hashOf("\u06e5\u06e0\u06e6"), 0x1ac25c ^ KeyStringDecoder.hashOf("\u06e6\u06e8\u06e1"), 0x1ab429 ^ KeyStringDecoder.hashOf("\u06e2\u06e3\u06e6"));
      // Strips the device id from the decoded input so that only the expiry text is left to parse.
      String str4 = str2.replace(stringBuffer1.append(stringBuffer2.append(Build.MODEL).append(str3).toString()).append(LEMOT2.getBuildSerial(this.context).toString()).toString(), "");
      String str5 = StringDecoder.decodeChars(encodedStrings, 0x1ac52f ^ KeyStringDecoder.hashOf("\u06e7\u06e0\u06e5"), 0x1ac567 ^ KeyStringDecoder.hashOf("\u06e7\u06e2\u06e8"), 0x1ab66d ^ KeyStringDecoder.hashOf("\u06e4\u06e3\u06e8"));
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str5);
      Date date1 = null;
      try {
        date1 = simpleDateFormat.parse(str4);
      } catch (ParseException parseException) {
        parseException.printStackTrace();
      } 
      Date date2 = new Date();
      // An unparsable key or a date already past goes to the last branch; a date at or after now
      // goes on to the device check.
      if (date1 != null && !date2.after(date1)) {
        String str6 = str1.replace(str4, "");
        StringBuffer stringBuffer3 = new StringBuffer();
        StringBuffer stringBuffer4 = new StringBuffer();
        String str7 = KeyStringDecoder.decodeShorts(encodedStrings, 0x1aae88 ^ KeyStringDecoder.hashOf("\u06e1\u06df\u06e3"), 0x1ac525 ^ KeyStringDecoder.hashOf("\u06e7\u06e0\u06df"), 0x1abbe3 ^ KeyStringDecoder.hashOf("\u06e5\u06e1\u06e4"));
        // Rebuilds the device id from live values so that a key made for another device never
        // matches.
        String str8 = stringBuffer3.append(stringBuffer4.append(Build.MODEL).append(str7).toString()).append(LEMOT2.getBuildSerial(this.context).toString()).toString();
        if (str6.equals(str8)) {
          // Uses LEMOT2's static prefs, which is set only by Start, so this listener depends on
          // Start having run.
          SharedPreferences.Editor editor = LEMOT2.prefs.edit();
          String str = KeyStringDecoder.decodeShorts(encodedStrings, 0x1ac5f4 ^ KeyStringDecoder.hashOf("\u06e7\u06e6\u06e3"), 0x1aa705 ^ KeyStringDecoder.hashOf("\u06df\u06df\u06e6"), 0x1ab801 ^ KeyStringDecoder.hashOf("\u06e4\u06e0\u06e2"));
          // Saves the raw typed text rather than the decoded form, so Start can decode and check
          // it on the next launch; commit writes synchronously.
          editor.putString(str, this.keyInput.getText().toString()).commit();
          // The literal 0 is Toast.LENGTH_SHORT, and 1 below is Toast.LENGTH_LONG.
          Toast.makeText(this.context, NAMA.log, 0).show();
          // Creates a second dialog and dismisses it at once; the visible dialog has already been
          // closed by AlertDialog's button handling.
          this.builder.create().dismiss();
        } else {
          Toast.makeText(this.context, NAMA.fail, 1).show();
          Context context = this.context;
          AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
          builder1.setCancelable(false);
          builder1.setTitle(NAMA.inf);
          StringBuffer stringBuffer5 = new StringBuffer();
          String str9 = StringDecoder.decodeChars(encodedStrings, 0x1ac9b9 ^ KeyStringDecoder.hashOf("\u06e8\u06e6\u06e8"), 0x1aa7ab ^ KeyStringDecoder.hashOf("\u06df\u06e4\u06e8"), 0x1ac081 ^ KeyStringDecoder.hashOf("\u06e8\u06e6\u06df"));
          // The message is a decoded prefix, the device model and NAMA.infoKey, so the user sees
          // which model the key must match.
          builder1.setMessage(stringBuffer5.append(str9).append(Build.MODEL).append(NAMA.infoKey).toString());
          // The only button kills the process, so a wrong key cannot be retried without restarting
          // the app.
          builder1.setPositiveButton(NAMA.ok, new KillProcessListener());
          builder1.create().show();
        } 
      } else {
        // Same message and exit as the device-mismatch case, so the user cannot tell a bad date
        // from a wrong device.
        Toast.makeText(this.context, NAMA.fail, 1).show();
        Context context = this.context;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setCancelable(false);
        builder1.setTitle(NAMA.inf);
        StringBuffer stringBuffer5 = new StringBuffer();
        String str9 = StringDecoder.decodeChars(encodedStrings, 0x1ac9b9 ^ KeyStringDecoder.hashOf("\u06e8\u06e6\u06e8"), 0x1aa7ab ^ KeyStringDecoder.hashOf("\u06df\u06e4\u06e8"), 0x1ac081 ^ KeyStringDecoder.hashOf("\u06e8\u06e6\u06df"));
        builder1.setMessage(stringBuffer5.append(str9).append(Build.MODEL).append(NAMA.infoKey).toString());
        builder1.setPositiveButton(NAMA.ok, new KillProcessListener());
        builder1.create().show();
      } 
    }
    
    class KillProcessListener implements DialogInterface.OnClickListener {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Kills this app's own process by its pid.
        android.os.Process.killProcess(android.os.Process.myPid());
      }
    }
  }
  
  static class LongPressToastListener implements View.OnLongClickListener {
    private final Context context;
    
    private static final short[] encodedStrings = new short[] { 1605, 1638, 1646, 1632, 1639, 1577, 1602, 1612, 1616, 1577, 1643, 1648, 1577, 1627, 1632, 1651, 1634, 1632, 1577, 1627, 1632, 1651, 1640, 1637, 1645, 1632 };
    
    LongPressToastListener(Context context) {
      this.context = context;
    }
    
    @Override
    public boolean onLongClick(View view) {
      // The toast text is decoded anew on each long press from this class's own table.
      String message = KeyStringDecoder.decodeShorts(encodedStrings, 0xdcbc ^ KeyStringDecoder.hashOf("\u06e6\u06e2"), 0x1ac91d ^ KeyStringDecoder.hashOf("\u06e8\u06e1\u06e0"), 0x1abc2a ^ KeyStringDecoder.hashOf("\u06e4\u06e2\u06e1"));
      Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
      return false;
    }
  }
}

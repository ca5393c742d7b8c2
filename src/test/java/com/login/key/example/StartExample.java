package com.login.key.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.login.key.main.LEMOT2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

// The README's start command: runs ExampleActivity under Robolectric, which stands in for the
// device, and prints what comes up. Its name keeps it out of the test run.
@RunWith(RobolectricTestRunner.class)
public class StartExample {
  @Test
  public void start() {
    // Robolectric's device has no Android id of its own, as a real one has
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e7d1c0a9b3f2468");
    ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    EditText key = (EditText) ((ViewGroup) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).getChildAt(0);
    System.out.println("Dialog shown: " + dialog.isShowing() + ", cancelable: " + shadowOf(dialog).isCancelable());
    System.out.println("Title: " + ((TextView) shadowOf(dialog).getCustomTitleView()).getText());
    System.out.println("Key field: hint \"" + key.getHint() + "\", text \"" + key.getText() + "\"");
    System.out.println("Buttons: [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] [" + dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText() + "]");

    key.setText("not a key");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
    System.out.println("Login Now with a wrong key: toast \"" + ShadowToast.getTextOfLatestToast() + "\", dialog \"" + shadowOf(info).getTitle() + "\"");
    info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    System.out.println("Its OK ends the process: " + ShadowProcess.wasKilled(Process.myPid()));

    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    ShadowLooper.idleMainLooper();
    String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    info = ShadowAlertDialog.getLatestAlertDialog();
    System.out.println("Copy DEVICE ID: the clipboard holds Build.MODEL (" + copied.startsWith(Build.MODEL) + ") ... device id " + LEMOT2.getBuildSerial(activity) + " (" + copied.endsWith(LEMOT2.getBuildSerial(activity)) + "), dialog \"" + shadowOf(info).getTitle() + "\": " + shadowOf(info).getMessage());
  }
}

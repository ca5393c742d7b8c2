package com.login.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.login.key.example.ExampleActivity;
import com.login.key.main.LEMOT2;
import com.login.key.main.MAIN_SAVE;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

// Each job of the dialog, started as a host app starts it: ExampleActivity calls LEMOT2.Start.
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
  private Activity activity;
  private AlertDialog dialog;

  @Before
  public void startTheExampleApp() {
    // Robolectric's device has no Android id of its own, as a real one has
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e7d1c0a9b3f2468");
    activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    dialog = ShadowAlertDialog.getLatestAlertDialog();
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void startShowsTheLoginDialog() {
    assertTrue(dialog.isShowing());
    assertFalse(shadowOf(dialog).isCancelable());
    assertEquals(NAMA.title.toString(), ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
    EditText key = find(shadowOf(dialog).getView(), EditText.class);
    assertEquals(NAMA.textHint.toString(), key.getHint().toString());
    assertEquals("", key.getText().toString());
    assertEquals(NAMA.positif, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals(NAMA.negatif, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
  }

  @Test
  public void aWrongOrEmptyKeyFailsAndItsOkEndsTheProcess() {
    EditText key = find(shadowOf(dialog).getView(), EditText.class);
    for (String wrong : new String[] {"not a key", ""}) {
      ShadowToast.reset();
      key.setText(wrong);
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();
      assertEquals(NAMA.fail.toString(), ShadowToast.getTextOfLatestToast());
      AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(NAMA.inf, shadowOf(info).getTitle().toString());
      assertFalse(shadowOf(info).isCancelable());
      info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();
      assertTrue(ShadowProcess.wasKilled(Process.myPid()));
      ShadowProcess.clearKilledProcesses();
      dialog.show();
    }
  }

  @Test
  public void copyDeviceIdPutsItOnTheClipboard() {
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    ShadowLooper.idleMainLooper();
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    assertTrue(copied.startsWith(Build.MODEL));
    assertTrue(copied.endsWith(LEMOT2.getBuildSerial(activity)));
    AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(NAMA.inf, shadowOf(info).getTitle().toString());
    assertEquals(NAMA.id, shadowOf(info).getMessage().toString());
  }

  @Test
  public void aLongPressOnTheTitleShowsAToast() {
    shadowOf(dialog).getCustomTitleView().performLongClick();
    ShadowLooper.idleMainLooper();
    assertNotNull(ShadowToast.getLatestToast());
    assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
  }

  @Test
  public void aSavedValueIsReadBackThroughANewMainSave() {
    MAIN_SAVE.getSharedPreferences().edit().putString("saved", "value").commit();
    new MAIN_SAVE(activity);
    assertEquals("value", MAIN_SAVE.getSharedPreferences().getString("saved", null));
  }
}

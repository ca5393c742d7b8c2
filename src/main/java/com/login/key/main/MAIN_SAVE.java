/*
 * Builds a MAIN_ZZ instance as a shared static SharedPreferences, which exists only once the
 * constructor has run; the newest construction replaces the previous one.
 */
package com.login.key.main;

import android.content.Context;
import android.content.SharedPreferences;

public class MAIN_SAVE {
  private static SharedPreferences sharedPreferences;
  
  private Context context;
  
  public MAIN_SAVE(Context context) {
    this.context = context;
    sharedPreferences = new MAIN_ZZ(this.context);
  }
  
  public static SharedPreferences getSharedPreferences() {
    return sharedPreferences;
  }
  
  public static boolean isProVersion() {
    return true;
  }
}

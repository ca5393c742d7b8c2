/*
 * Holds the fixed texts and colour strings for the login-key dialogs as public static fields that
 * the dialog code reads directly, with no methods or state changes.
 */
package com.login.key;

public class NAMA {
    
public static String
infoKey= "\nLogin By Sample Team\n\nTelegram : t.me/sample_admin";
 public static CharSequence 
 textHint = "Enter the KEY here to login to the app",
 textHint2 = "Enter the DEVICE ID here to login to the app",
 textAdmin = "Enter the key to login in the application, if you don't have a key, please contact the admin ",
 title = "LOGIN KEY";

public static String positif = "Login Now",
        negatif = "Copy DEVICE ID";
        
public static CharSequence log = "Success Login";

public static String ok = "OK",
        inf = "Information";
    
public static CharSequence fail = "Failed Key!!";

/**
 * Colours use the #AARRGGBB form that Color.parseColor reads, so color1's leading 5B is the alpha
 * byte: a translucent black for hint text.
 */
public static String color1 = "#5B000000",
        red = "#FFFF0000",
        blue = "#FF0096FF";

public static String id = "Success Copy! Please Send To Admin";
}

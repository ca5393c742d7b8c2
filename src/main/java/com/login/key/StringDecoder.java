/*
 * Rebuilds strings from short tables by XORing each entry with one key value. Callers supply the
 * table, offset, length and key, computing each number as a constant XORed with a
 * KeyStringDecoder.hashOf result.
 */
package com.login.key;

import com.login.key.main.KeyStringDecoder;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
  public static boolean enabled;
  
  /**
   * Copies len entries starting at off, XORs each with n and keeps the low 16 bits as a char; with
   * n = 5, an entry of 70 becomes 67, which is 'C'. Any slice past the table's end throws.
   */
  public static String decodeChars(short[] c, int off, int len, int n) {
  	char[] dec = new char[len];
    for(int i=0;i<len;i++) {
      dec[i] = (char)(c[off + i] ^ n);
    }
    return new String(dec);
  }
  
  public static int mask() {
    int n = KeyStringDecoder.hashOf("\u06e6\u06e3\u06e0");
    return 0xffe53e30 ^ n;
  }
  
  public static String decodeHex(String hex) {
			String st = "";
			String key = "";
			for(int i=0; i < 15; i++) {
			    st += Integer.toHexString(i);
			    double random = Math.random() * 10;
			    key += (int) random ^ i;
			}

			ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
			while (hex.length() > 0) out.write(st.indexOf(hex.charAt(-2)) << 4 | st.indexOf(hex.charAt(-1)));

			byte[] bytes = out.toByteArray();

			int j = bytes.length;
			int l = key.length();

			for (int k = 0; k < j; k++) {
			    bytes[k] = ((byte)(bytes[k] ^ key.charAt(k % l)));
			}

			return new String(bytes); 
		}
}

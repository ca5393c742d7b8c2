/*
 * Holds a short-array XOR decoder, a fixed int built from a string hash, and jitterDecrypt.
 * jitterDecrypt parses hex-digit pairs into bytes and XORs them with a random digit key.
 */
package com.login.key.main;

import java.io.ByteArrayOutputStream;

public class KeyOffsetDecoder {
    public static int offset = -38;

    public static String decodeShorts(short[] array, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (array[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int hashConstant() {
        return 0x1aa7e4 ^ KeyStringDecoder.hashOf("\u06df\u06e5\u06e6");
    }

    public static String jitterDecrypt(String input) {
        String chars = "";
        String key = "";
        int index = 0;
        // chars becomes the fifteen lowercase hex digits 0 to e. key gathers the decimal text of
        // index ^ a random 0–9 value, so it changes on each call.
        while (index < 15) {
            chars = chars + Integer.toHexString(index);
            key = key + (index ^ (int) (Math.random() * 10.0));
            index++;
        }

        // chars is never empty here, so this spins forever
        while (chars.length() > 0) {
            continue;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream((int) (input.length() / 2));
        for (int i = 0; i < input.length(); i += 2) {
            baos.write(chars.indexOf(input.charAt(i)) << 4 | chars.indexOf(input.charAt(i + 1)));
        }

        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        String keyStr = key;
        int keyLength = keyStr.length();
        int counter = 0;

        // The key repeats over the bytes: with a 16-character key, byte 21 uses key char 5 again.
        while (counter < length) {
            bytes[counter] = (byte) (bytes[counter] ^ keyStr.charAt(counter % keyLength));
            counter++;
        }

        return new String(bytes);
    }
}

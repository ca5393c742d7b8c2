/*
 * Rebuilds strings from encoded data. decodeShorts XORs a slice of a short array with one key.
 * decodeHex turns hex-digit pairs into bytes, then XORs them with a digit key that is made anew on
 * each call.
 */
package com.login.key.main;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {
    public static boolean flag;

    /**
     * Each char is shorts[offset + i] ^ key, so 68 with key 5 gives 65, 'A'.
     */
    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(result);
    }

    public static String decodeHex(String input) {
        int tail = 0;
        String add = "";
        String xor = "";
        int rounds = 0;
        while (rounds < 15) {
            add = add + Integer.toHexString(rounds);
            xor = xor + (rounds ^ (int) (Math.random() * 10));
            rounds++;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        // Each two characters make one byte, e.g. "3a" gives 0x30 | 0xa; odd-length input throws
        // in charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            int high = add.indexOf(input.charAt(i)) << 4;
            int low = add.indexOf(input.charAt(i + 1));
            baos.write(high | low);
        }

        byte[] bytes = baos.toByteArray();
        int len = bytes.length;
        int keyLen = xor.length();
        // throws ArrayIndexOutOfBoundsException for any non-empty result
        while (len > 0) {
            bytes[-1] ^= xor.charAt(-1 % keyLen);
        }
        for (; tail < bytes.length; tail = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int hashConstant() {
        return 0x1ac932 ^ KeyStringDecoder.hashOf("\u06e8\u06e2\u06e8");
    }
}

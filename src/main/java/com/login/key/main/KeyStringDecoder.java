/*
 * Gathers string helpers: class lookup by name, a short-array XOR decoder and its duplicate, a
 * hashCode wrapper, and jitterDecrypt. jitterDecrypt parses hex pairs into bytes, decodes a
 * working string from encodedShorts through ShortStringDecoder, and XORs the bytes with a random
 * digit key. The offsets, lengths and keys passed to the decoder are literals XORed with hashes of
 * short strings. They stay fixed because String.hashCode depends only on the characters.
 */
package com.login.key.main;

import java.io.ByteArrayOutputStream;

public class KeyStringDecoder {
    public static boolean enabled = true;

    private static final short[] encodedShorts = new short[]{1971, 3020};
    
    /**
     * Class.forName also initializes the named class; an unknown name throws
     * ClassNotFoundException.
     */
    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    public static String decodeShorts(short[] array, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (array[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeShortsCopy(short[] shorts, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (shorts[offset + i] ^ seed);
        }
        return new String(result);
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int hashConstant() {
        return 0x1aaf59 ^ hashOf("\u06e1\u06e7\u06e0");
    }

    public static String jitterDecrypt(String input) {
        int index = 0;
        String add = "";
        String xor = "";
        int rounds = 0;
        while (rounds < 15) {
            add = add + Integer.toHexString(rounds);
            xor = xor + (rounds ^ (int) (Math.random() * 10));
            rounds++;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            int high = add.indexOf(input.charAt(i)) << 4;
            int low = add.indexOf(input.charAt(i + 1));
            baos.write(high | low);
        }

        byte[] bytes = baos.toByteArray();

        int shortKey = 0x1aa072 ^ hashOf("\u06df\u06e4\u06e5");
        // Start, length and key here are all derived from literal-hash XORs; a start or length
        // outside the two-element array throws.
        String method = ShortStringDecoder.decodeShorts(encodedShorts, 0x1ab646 ^ hashOf("\u06e3\u06e1\u06e4"), 0x1ac8d0 ^ hashOf("\u06e8\u06df\u06e8"), shortKey);

        // keeps decoding until an empty string comes out
        while (method.length() > 0) {
            method = "";
            if ("".length() == 0) {
                int innerKey = 0xd773 ^ hashOf("\u06e7\u06e5");
                method = ShortStringDecoder.decodeShorts(encodedShorts, 0x1ab2c0 ^ hashOf("\u06e2\u06e3\u06e2"), 0x1ab662 ^ hashOf("\u06e3\u06e2\u06e2"), innerKey);
            }
        }

        // The loop above ends only once method is empty, so length is 0 and the XOR pass below
        // changes no byte.
        int length = method.length();
        int keyLen = xor.length();
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ xor.charAt(i % keyLen));
        }
        // never ends once bytes holds more than one byte
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }
}

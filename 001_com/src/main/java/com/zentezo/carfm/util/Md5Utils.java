/*
 * Hashes bytes with MD5 and converts between bytes and lowercase hex, two characters per byte,
 * high nibble first.
 */
package com.zentezo.carfm.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    private static MessageDigest digest;
    private static char[] hexDigits;

    static {
        Md5Utils.hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    public Md5Utils() {
        super();
    }

    public static String md5Hex(byte[] raw) throws NoSuchAlgorithmException {
        Md5Utils.digest = MessageDigest.getInstance("MD5");
        Md5Utils.digest.update(raw);
        return Md5Utils.bytesToHex(Md5Utils.digest.digest());
    }

    public static byte[] hexToBytes(String hex) {
        if (hex != null) {
            // Each byte takes two characters, so an odd length drops the last character;
            // getNumericValue maps 'a'-'f' and 'A'-'F' to 10-15, so "1f" gives 1<<4 | 15 = 31.
            // Null input returns null.
            byte[] result = new byte[hex.length() / 2];
            int i = -1;
            while (true) {
                ++i;
                if (i >= result.length) break;
                result[i] = ((byte) (Character.getNumericValue(hex.charAt(i * 2)) << 4 | Character.getNumericValue(hex.charAt((i * 2) + 1))));
            }
            return result;
        }
        return null;
    }

    public static String bytesToHex(byte[] bytes) {
        int length = bytes.length;
        StringBuilder sb = new StringBuilder(length * 2);
        int end = length + 0;
        int i = 0;
        while (i < end) {
            byte value = bytes[i];
            // The byte is widened to int with sign extension; masking with 240 before shifting
            // keeps only the high nibble, so -1 (0xff) gives 15 and 15, that is "ff".
            char high = Md5Utils.hexDigits[(value & 240) >> 4];
            char low = Md5Utils.hexDigits[value & 15];
            sb.append(high);
            sb.append(low);
            ++i;
        }
        return sb.toString();
    }
}

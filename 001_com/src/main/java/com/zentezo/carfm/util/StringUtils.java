/*
 * Static string helpers: clock-style duration formatting, a bracketed decimal byte dump, and
 * null-or-empty checks.
 */
package com.zentezo.carfm.util;

import java.util.regex.Pattern;

public final class StringUtils {
    /**
     * Capturing group 1 holds a parenthesised run of ASCII letters, digits, CJK ideographs U+4E00
     * to U+9FBB, '!' or '?'; for example (Hi!) captures Hi!.
     */
    private static final Pattern pattern = Pattern.compile(
            "\\(([a-zA-Z0-9\u4e00-\u9fbb!\\?]+)\\)");

    /**
     * Minutes are not capped at 59: 3725 seconds gives 62:05.
     */
    public static String formatMinutesSeconds(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Each byte is written as unsigned decimal 0 to 255, padded only to two digits, so {5, -1}
     * gives [05,255]. Null or empty input gives the empty string.
     */
    public static String bytesToString(byte[] array) {
        String hexString = "";
        if (array != null && array.length > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (int i = 0; i < array.length; i++) {
                String s = Integer.toString((int) array[i] & 0x000000FF);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                sb.append(s);
                if (i < array.length - 1) {
                    sb.append(",");
                }
            }
            sb.append("]");
            hexString = sb.toString();
        }
        return hexString;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }

    /**
     * From one hour up the format is hours:minutes:seconds, so 3725 gives 01:02:05; below an hour
     * it is minutes:seconds.
     */
    public static String formatDuration(long seconds) {
        if (seconds >= 3600) {
            return String.format("%02d:%02d:%02d", +seconds / 3600, +seconds % 3600 / 60, +seconds % 60);
        }
        return StringUtils.formatMinutesSeconds(seconds);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() <= 0;
    }

    // 将null或空串转化为""
    public static String nullToEmpty(String str) {
        return isNullOrEmpty(str) ? "" : str;
    }
}

/*
 * values builds a new array on every call, in ascending order 1 to 4, so changing it affects no
 * other caller.
 */
package com.zentezo.carfm.views;

/**
 * Header button styles, numbered from 1.
 */
final class ButtonStyle {
    static final int DARK = 1;
    static final int BLUE = 2;
    static final int GREEN = 3;
    static final int BACK = 4;

    static int[] values() {
        return new int[] { DARK, BLUE, GREEN, BACK };
    }
}

/*
 * Declares two static native methods, rename and abcd, whose bodies come from native code.
 */
package com.zentezo.carfm.util;

public class NativeUtils {

	public native static boolean rename(String oldName, String newName);
	
	public native static int abcd(String signature);
}

/*
 * Static helpers that read sizes from the display metrics and resources, all in pixels.
 */
package com.zentezo.carfm.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.carfm.device.Logger;

import java.lang.reflect.Field;

public final class DisplayUtils {
	
	private static final Paint paint = new Paint();
	
	/**
	 * 获取标题栏高度
	 */
	public static int getActionBarHeight(Context context) {
		// Converts 60 dp to pixels, rounding to nearest: density 1.5 gives 90 + 0.5, truncated to
		// 90, and density 2.75 gives 165.
		return (int) (60 * context.getResources().getDisplayMetrics().density+ 0.5f); 
	}
	
	/**
	 * Returns null for a null or non-bitmap drawable and when scaling fails; the scaled copy uses
	 * filtering.
	 */
	public static Drawable scaleDrawable(Context context, Drawable drawable, int width, int height) {
		try {
			if (drawable != null && drawable instanceof BitmapDrawable) {
				Bitmap old = ((BitmapDrawable)drawable).getBitmap();
				Bitmap bitmap = Bitmap.createScaledBitmap(old, width, height, true);
				return new BitmapDrawable(context.getResources(), bitmap);
			}
		} catch (Exception e) {
			Logger.error(e);
		}
		return null;
	}
	
	/**
	 * 获取主内容view
	 */
	public static View getContentView(Activity activity) {
		// The first child of the content frame is the root of the activity's own layout.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
	
	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
	
	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
	
	/**
	 * 获取屏幕密度
	 */
	public static float getScreenDensity(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.density;
	}
	
	/**
	 * 获取statu bar高度，获取失败时返回0
	 */
	public static int getStatusBarHeight(final Context context) {
		int statusBarHeight = 0;
		try {
			// The resource id comes by reflection from the internal dimen class and is then turned
			// into pixels; any failure on the way leaves 0.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
		    Object obj = c.newInstance();
		    Field field = c.getField("status_bar_height");
		    int x = Integer.parseInt(field.get(obj).toString());
		    statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			Logger.error(e);
		}
		
		return statusBarHeight;
	}
}

/*
 * Shows short or long toasts through one shared Toast and maps pairs of error class and code to
 * string resources in showErrorToast. Every display goes through showToast, which creates the
 * toast on first use and reuses it afterwards, so a new message replaces the one on screen.
 */
package com.zentezo.carfm.util;

import android.content.Context;
import android.widget.Toast;

import com.zentezo.carfm.R;

public final class ToastUtils {

	/**
	 * Built from the first caller's application context and kept for the process; later calls
	 * reuse it, so showToast ignores any context passed after the first call.
	 */
	private static Toast toast = null;

	public static void showToast(Context context, String msg, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), msg, duration);
		} else {
			toast.setText(msg);
			toast.setDuration(duration);
		}
		toast.show();
	}

	public static void showLongToast(Context ctx, String msg) {
		// A null or empty message shows nothing.
		if (msg != null && msg.length() > 0) {
			showToast(ctx, msg, Toast.LENGTH_LONG);
		}
	}

	/**
	 * 显示错误提示
	 * @param ctx Context
	 * @param isLznet 是否按错误号细分提示
	 * @param errCls 错误类型
	 * @param errCode 错误号
	 */
	public static void showErrorToast(Context ctx, boolean isLznet, int errCls, int errCode) {
		// Class 1, and class 3 with code 2, fall through to the common error text. Class 3 with
		// code -1 shows the no-network text. Class 4 with codes 249 to 255 shows a specific text
		// only when isLznet is true. Every other combination shows nothing.
		if (ctx == null) {
			return;
		}
		switch (errCls) {
			case 1:
			{
				break;
			}
			case 3:
			{
				if (errCode == -1) {
					ToastUtils.showShortToast(ctx, ctx.getResources().getString(R.string.network_not_available));
					return;
				}
				if (errCode == 2) {
					break;
				}
				return;
			}
			case 4:
			{
				if (isLznet) {
					switch (errCode) {
						case 249:
						{
							showShortToast(ctx, ctx.getResources().getString(R.string.network_error_parameter));
							return;
						}
						case 250:
						{
							showShortToast(ctx, ctx.getResources().getString(R.string.network_invaild_permissions));
							return;
						}
						case 251:
						{
							showShortToast(ctx, ctx.getResources().getString(R.string.network_invaild_auth));
							return;
						}
						case 252:
						{
							showShortToast(ctx, ctx.getResources().getString(R.string.network_session_timeout));
							return;
						}
						case 253:
						{
							showShortToast(ctx, ctx.getResources().getString(R.string.network_internal));
							return;
						}
						case 254:
						{
							showShortToast(ctx, ctx.getResources().getString(R.string.network_unknown));
							return;
						}
						case 255:
						{
							showShortToast(ctx, ctx.getResources().getString(R.string.network_busy));
							return;
						}
						default:
						{
							return;
						}
					}
				}
				// With isLznet false, class 4 shows no toast at all.
				return;
			}
			default:
			{
				return;
			}
		}
		// Common error.
		ToastUtils.showShortToast(ctx, ctx.getResources().getString(R.string.error_common));
	}

	public static void showShortToast(Context ctx, String msg) {
		if (msg != null && msg.length() > 0) {
			showToast(ctx, msg, Toast.LENGTH_SHORT);
		}
	}
}

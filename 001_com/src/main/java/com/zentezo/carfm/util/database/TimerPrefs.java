/*
 * Static helpers over the app's private shared preferences for the timer. resetTimer zeroes the
 * last time, last position and time left in one commit, and getTimerLastPosition returns the
 * stored position, or 0 if none was stored.
 */
package com.zentezo.carfm.util.database;

import android.content.SharedPreferences;

import com.zentezo.carfm.AppContext;

public final class TimerPrefs {
	private static SharedPreferences getPreferences() {
		return AppContext.getAppContext().getSharedPreferences(AppContext.getPreferencesName(), 0);
	}

	public static void resetTimer() {
		SharedPreferences.Editor editor = TimerPrefs
				.getPreferences().edit();
		editor.putLong("timer_last_time", 0L);
		editor.putInt("timer_last_position", 0);
		editor.putLong("timer_left_time", 0L);
		editor.commit();
	}

	public static int getTimerLastPosition() {
		return TimerPrefs.getPreferences().getInt("timer_last_position", 0);
	}
}

/*
 * Shows update download progress as a notification and, once the download is done, lets a tap
 * start the install. Every state uses id 12292, so progress, completion and failure replace one
 * another. Each update rebuilds the Notification through setLatestEventInfo, which carries over
 * its flags, ticker text and time.
 */
package com.zentezo.carfm.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.device.Logger;

/**
 * 稍后安装通知
 * 
 */
final class NotificationProgressListener implements ProgressListener {

	final AppUpdater owner;
	/**
	 * 通知
	 */
	private Notification notification;
	private String url;
	
	public NotificationProgressListener(AppUpdater owner, String url) {
		this.owner = owner;
		// This first Notification only supplies the ticker text and timestamp that every rebuilt
		// one copies.
		notification = new Notification(R.drawable.notification, owner.activity.getString(R.string.aa_notification_progress, owner.activity.getString(R.string.app_name_fm)), System.currentTimeMillis());
		this.url = url;
	}

	@Override
	public void onFailure() {
		// Failure gets an auto-cancel notification with no tap action.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		CharSequence contentTitle = owner.activity.getString(R.string.aa_notification_progress, owner.activity.getString(R.string.app_name_fm));
		CharSequence contentText = owner.activity.getString(R.string.aa_updatedialog_failed);
		setLatestEventInfo(contentTitle, contentText, null);
		owner.notificationManager.notify(12292, notification);
	}

	@Override
	public void onProgress(float progress) {
		Logger.debug("UpdateVersionUtil.onProgressChanged progress = %s", progress);
		// Below 1 the notification is ongoing and opens the launcher activity; the percent is
		// truncated, so 0.456 shows 45%.
		if (progress < 1) {
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			Intent intent = EntryPointActivity.createLauncherIntent(owner.activity);
			PendingIntent pendingIntent = PendingIntent.getActivity(owner.activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			CharSequence contentTitle = owner.activity.getString(R.string.aa_notification_progress, owner.activity.getString(R.string.app_name_fm));
			CharSequence contentText = owner.activity.getString(R.string.aa_updatedialog_progress, String.valueOf((int) (progress * 100) + "%"));
			setLatestEventInfo(contentTitle, contentText, pendingIntent);
		}
		else {
			// At 1 or more it becomes auto-cancel, and tapping it launches
			// AppUpdater.createInstallIntent for url.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			Intent intent = AppUpdater.createInstallIntent(url);
			PendingIntent pendingIntent = PendingIntent.getActivity(owner.activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			CharSequence contentTitle = owner.activity.getString(R.string.aa_notification_progress, owner.activity.getString(R.string.app_name_fm));
			CharSequence contentText = owner.activity.getString(R.string.aa_updatedialog_done);
			setLatestEventInfo(contentTitle, contentText, pendingIntent);
		}
		owner.notificationManager.notify(12292, notification);
	}

	/**
	 * Notification.setLatestEventInfo is gone from the SDK: the same content through a Builder on
	 * the update channel, keeping the flags set before.
	 */
	private void setLatestEventInfo(CharSequence contentTitle, CharSequence contentText, PendingIntent intent) {
		// The "update" channel is registered on every call, with the title as its name and low
		// importance.
		owner.notificationManager.createNotificationChannel(new NotificationChannel("update", contentTitle, NotificationManager.IMPORTANCE_LOW));
		// Builder.build starts from fresh flags, so the ongoing or auto-cancel flag set by the
		// caller is saved here and put back afterwards; without this the notification would lose
		// it.
		int flags = notification.flags;
		notification = new Notification.Builder(owner.activity, "update").setSmallIcon(R.drawable.notification)
				.setTicker(notification.tickerText).setWhen(notification.when)
				.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(intent).build();
		notification.flags = flags;
	}
}

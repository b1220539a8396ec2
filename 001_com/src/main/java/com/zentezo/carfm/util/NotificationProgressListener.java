package com.zentezo.carfm.util;

import android.app.Notification;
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
		notification = new Notification(R.drawable.notification, owner.activity.getString(R.string.aa_notification_progress, owner.activity.getString(R.string.app_name_fm)), System.currentTimeMillis());
		this.url = url;
	}

	@Override
	public void onFailure() {
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		CharSequence contentTitle = owner.activity.getString(R.string.aa_notification_progress, owner.activity.getString(R.string.app_name_fm));
		CharSequence contentText = owner.activity.getString(R.string.aa_updatedialog_failed);
		notification.setLatestEventInfo(owner.activity, contentTitle, contentText, null);
		owner.notificationManager.notify(12292, notification);
	}

	@Override
	public void onProgress(float progress) {
		Logger.debug("UpdateVersionUtil.onProgressChanged progress = %s", progress);
		if (progress < 1) {
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			Intent intent = EntryPointActivity.createLauncherIntent(owner.activity);
			PendingIntent pendingIntent = PendingIntent.getActivity(owner.activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			CharSequence contentTitle = owner.activity.getString(R.string.aa_notification_progress, owner.activity.getString(R.string.app_name_fm));
			CharSequence contentText = owner.activity.getString(R.string.aa_updatedialog_progress, String.valueOf((int) (progress * 100) + "%"));
			notification.setLatestEventInfo(owner.activity, contentTitle, contentText, pendingIntent);
		}
		else {
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			Intent intent = AppUpdater.createInstallIntent(url);
			PendingIntent pendingIntent = PendingIntent.getActivity(owner.activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			CharSequence contentTitle = owner.activity.getString(R.string.aa_notification_progress, owner.activity.getString(R.string.app_name_fm));
			CharSequence contentText = owner.activity.getString(R.string.aa_updatedialog_done);
			notification.setLatestEventInfo(owner.activity, contentTitle, contentText, pendingIntent);
		}
		owner.notificationManager.notify(12292, notification);
	}
}

/*
 * Builds the ongoing player notification: newNotification supplies a bare Notification, tied to a
 * channel on API 26 and up, and buildNotification fills its layouts. On ICS and later
 * bindRemoteViews fills the small layout, and on Jelly Bean also the big one, with cover, texts,
 * play or pause icon and button broadcasts; earlier versions get a text-only layout from
 * setWithoutImageRemoteViews. Button taps go as broadcasts to
 * PlayerStateReceiver.NotificationReceiver carrying the button's view id, and a tap on the body
 * opens EntryPointActivity's launcher intent.
 */
package com.zentezo.carfm.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.audioengine.PlayerStateReceiver;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.PlayingProgramData;

public final class NotificationUtils {

    private static void bindClickIntent(Context context, RemoteViews views, int id) {
        // The view id serves as both the request code and the "id" extra; extras alone do not make
        // PendingIntents distinct, so without a separate request code the four buttons would share
        // one PendingIntent. FLAG_ONE_SHOT makes each usable for a single send.
        views.setOnClickPendingIntent(id, PendingIntent.getBroadcast(context, id, new Intent(context, PlayerStateReceiver.NotificationReceiver.class).putExtra("id", id), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
    }

    private static void bindRemoteViews(Context context, RemoteViews view, PlayingProgramData data, int state) {
        // The icon and the formatted text1 and text2 lines are set only from Jelly Bean on; before
        // that the cover is skipped and description and summary share the second line.
        boolean version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        Bitmap iconBmp;
        if (data == null) {
            if (version) {
                view.setImageViewResource(R.id.notification_icon, R.drawable.notify_without_image_icon);
            }
            view.setTextViewText(R.id.notification_program_name, context.getString(R.string.global_running_service));
            view.setTextViewText(R.id.notification_title, "");
            view.setTextViewText(R.id.notification_text2, "--------------------------");
        } else {
            if (version) {
                if (StringUtils.isEmpty(data.coverUrl)) {
                    view.setImageViewResource(R.id.notification_icon, R.drawable.notify_without_image_icon);
                } else {
                    try {
                        // coverUrl is decoded as a local file path; a failed or null decode leaves
                        // the icon as the layout has it.
                        iconBmp = BitmapFactory.decodeFile(data.coverUrl);
                    } catch (Throwable throwable) {
                        Logger.logException(throwable);
                        iconBmp = null;
                    }
                    if (iconBmp != null) {
                        view.setImageViewBitmap(R.id.notification_icon, iconBmp);
                    }
                }
            }
            view.setTextViewText(R.id.notification_program_name, "FM" + data.programName);
            view.setTextViewText(R.id.notification_title, data.title);
            if (version) {
                view.setTextViewText(R.id.notification_text1, context.getString(R.string.global_singer, data.summary));
                view.setTextViewText(R.id.notification_text2, context.getString(R.string.global_description, data.description));
            } else {
                view.setTextViewText(R.id.notification_text2, data.description + "-" + data.summary);
            }
        }

        // States 0, 2 and 3 show the play icon and every other state the pause icon.
        if (state == 3 || state == 2 || state == 0) {
            view.setImageViewResource(R.id.noti_btn_play, R.drawable.notify_play);
        } else {
            view.setImageViewResource(R.id.noti_btn_play, R.drawable.notify_pause);
        }
        bindClickIntent(context, view, R.id.noti_btn_rwd);
        bindClickIntent(context, view, R.id.noti_btn_fwd);
        bindClickIntent(context, view, R.id.noti_btn_play);
        bindClickIntent(context, view, R.id.noti_btn_close);
        // With no program data both play and forward are disabled; otherwise they follow canPlay
        // and canDownload. Rewind and close keep the layout's enabled state.
        view.setBoolean(R.id.noti_btn_play, "setEnabled", data != null ? data.canPlay : false);
        view.setBoolean(R.id.noti_btn_fwd, "setEnabled", data != null ? data.canDownload : false);
    }

    /**
     * From API 26 a notification shows only on a channel. The channel is created (again) with the
     * app's name and the given importance, and the notification is built on it.
     */
    public static Notification newNotification(Context context, String channel, int importance) {
        // Below API 26 the channel and importance are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new Notification();
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel(channel, context.getString(R.string.app_name), importance));
        return new Notification.Builder(context, channel).build();
    }

    public static Notification buildNotification(Context context, PlayingProgramData data, int state) {
        // All player notifications share the "player" channel at low importance; re-creating the
        // existing channel on each build leaves its importance as first set.
        Notification notification = newNotification(context, "player", NotificationManager.IMPORTANCE_LOW);
        notification.icon = R.drawable.notification_icon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_small);
            bindRemoteViews(context, notification.contentView, data, state);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // 2 is Notification.PRIORITY_MAX. The big view is a separate RemoteViews bound on
                // its own with the same data and state.
                notification.priority = 2;
                notification.bigContentView = new RemoteViews(context.getPackageName(),R.layout.notification_big);
                bindRemoteViews(context, notification.bigContentView, data, state);
            }
        } else {
            notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notification);
            setWithoutImageRemoteViews(notification.contentView, data, context);
        }
        // Assignment replaces any flags already set; ongoing plus no-clear keeps the notification
        // from being swiped or cleared away.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds,
        // replacing its extras with the new launcher intent's.
        notification.contentIntent = PendingIntent.getActivity(context, 0, EntryPointActivity.createLauncherIntent(context), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
       return notification;
    }

    /**
     * Fills the pre-ICS layout, where no icon or buttons are set; with no data the title is
     * blanked and both detail lines show dashes.
     */
    private static void setWithoutImageRemoteViews(RemoteViews remoteViews, PlayingProgramData data, Context context) {
        if (data == null) {
            remoteViews.setTextViewText(R.id.notification_program_name, context.getString(R.string.global_running_service));
            remoteViews.setTextViewText(R.id.notification_title, "");
            remoteViews.setTextViewText(R.id.notification_text1, "--------------------------");
            remoteViews.setTextViewText(R.id.notification_text2, "--------------------------");
        } else {
            remoteViews.setTextViewText(R.id.notification_program_name, "FM" +data.programName);
            remoteViews.setTextViewText(R.id.notification_title, data.title);
            remoteViews.setTextViewText(R.id.notification_text1, context.getString(R.string.global_singer, data.summary));
            remoteViews.setTextViewText(R.id.notification_text2, context.getString(R.string.global_description, data.description));
        }
    }
}

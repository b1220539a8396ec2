/*
 * Runs the app's update check and the start of the update download. checkVersion registers this
 * object for op 10 and sends a GroupDataAltScene, and onResponse reads the parsed latest-version
 * reply. A reply with no newer version records the running build as current. A reply offering one
 * with a download URL shows a dialog with the version name and description. Confirming the dialog
 * runs DownloadStartRunnable, which hands the URL to a DownloadThread, and declining runs
 * PostUpdateRunnable. The helper classes read this object's activity and updateType fields
 * directly, so those fields stay package-visible.
 */
package com.zentezo.carfm.util;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.activities.BaseActivity;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.dialog.DialogShower;
import com.zentezo.carfm.dialog.RunnableClickListener;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.ResponseListener;
import com.zentezo.carfm.network.groupdata.GroupDataAltScene;
import com.zentezo.carfm.network.response.LatestVersionParser;
import com.zentezo.carfm.proto.VersionInfo;

import java.io.File;

public final class AppUpdater implements ResponseListener {
    /**
     * Screen that hosts the dialogs, toasts and intents; the download helper classes reach it
     * through this field.
     */
    BaseActivity activity;
    /**
     * Read later by DownloadThread and PostUpdateRunnable to choose notification or dialog
     * progress, and whether declining exits the app.
     */
    int updateType;
    NotificationManager notificationManager;
    /**
     * The request in flight. onResponse ignores any reply whose scene is not this object and
     * clears the field on the first match, so a repeated reply for the same request is dropped.
     */
    private GroupDataAltScene task;

    /**
     * The update check of a screen: updateType is the config key 26 value the check was started
     * for (16 optional: the download shows in notification 12292; 17 forced: in a dialog, and
     * declining leaves the app).
     */
    public AppUpdater(BaseActivity activity, int updateType) {
        this.activity = activity;
        this.updateType = updateType;
        this.notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Asks the server for the latest version (op 10); the answer comes to onResponse. */
    public final void checkVersion() {
        // Each call makes a new scene, so a reply to an earlier call no longer matches the field
        // and is ignored.
        this.task = new GroupDataAltScene();
        // Registering before sending routes the op 10 reply to onResponse.
        LizhiFMCore.instance.networkManager.addListener(10, this);
        LizhiFMCore.instance.networkManager.send(this.task);
    }

    /**
     * Builds the intent that reopens EntryPointActivity from an update notification, tagged by the
     * two extras with the update type i (for example 16 or 17). The extra keys must be read back
     * with exactly this spelling.
     */
    public static Intent createUpdateIntent(Context context, int i) {
        Intent intent = new Intent(context, EntryPointActivity.class);
        intent.addFlags(268435456);
        intent.addFlags(67108864);
        intent.addFlags(536870912);
        intent.putExtra("nofification_type", "update_nofification");
        intent.putExtra("update_type", i);
        return intent;
    }

    public static Intent createInstallIntent(String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.fromFile(new File(str)));
        // setDataAndType sets the file URI and the package-archive MIME type together, which the
        // system installer needs. Calling setData and setType separately would make each clear the
        // other.
        intent.setDataAndType(Uri.fromFile(new File(str)), "application/vnd.android.package-archive");
        return intent;
    }

    @Override
    public final void onResponse(int i, int i2, String result, BaseScene scene) {
        String versionName;
        if (this.task == scene) {
            this.task = null;
            // Dismisses the activity's progress dialog before any result is shown.
            this.activity.dismissDialog();
            if (i == 0 || i == 4) {
                GroupDataAltScene taskj = (GroupDataAltScene) scene;
                LatestVersionParser messageFromTask;
                // Without a request there is no codec to read, so the reply is dropped with
                // nothing shown.
                if (taskj.request != null) {
                    messageFromTask = (LatestVersionParser) taskj.request.getCodec();
                    // Status 0 means no newer version and 1 means one is offered; any other status
                    // shows nothing.
                    switch (messageFromTask.message.status) {
                        case 0:
                            // Clearing key 26 and storing the running version code in key 28 marks
                            // the installed build as current. Listeners of newAppVersionChanged
                            // are then told, and a toast confirms.
                            LizhiFMCore.instance.configStore.put(26, Integer.valueOf(0));
                            LizhiFMCore.instance.configStore.put(28, Integer.valueOf(AppInfoUtils.getVersionCode(com.zentezo.carfm.AppContext.getAppContext())));
                            LizhiFMCore.instance.eventBus.postNotification("newAppVersionChanged", null);
                            ToastUtils.showShortToast(this.activity, this.activity.getString(2131165382));
                            return;

                        case 1:
                            VersionInfo versionInfo = messageFromTask.message.versionInfo;
                            String str3;
                            // Protobuf string fields hold either a String or a ByteString. The
                            // bytes are decoded, and when they are valid UTF-8 the String is
                            // cached back so later reads skip decoding; invalid bytes still give a
                            // decoded string for this call.
                            Object obj = versionInfo.apkUrl;
                            if (obj instanceof String) {
                                str3 = (String) obj;
                            } else {
                                com.google.protobuf.ByteString dVar = (com.google.protobuf.ByteString) obj;
                                String d = dVar.toStringUtf8();
                                if (dVar.isValidUtf8()) {
                                    versionInfo.apkUrl = d;
                                }
                                str3 = d;
                            }

                            // Same decode-and-cache step for the description, reusing the result
                            // parameter to hold it.
                            Object obj1 = versionInfo.description;
                            if (obj1 instanceof String) {
                                result = (String) obj1;
                            } else {
                                com.google.protobuf.ByteString dVar = (com.google.protobuf.ByteString) obj1;
                                result = dVar.toStringUtf8();
                                if (dVar.isValidUtf8()) {
                                    versionInfo.description = result;
                                }
                            }

                            Object obj2 = versionInfo.versionName;
                            if (obj2 instanceof String) {
                                versionName = (String) obj2;
                            } else {
                                com.google.protobuf.ByteString dVar = (com.google.protobuf.ByteString) obj2;
                                versionName = dVar.toStringUtf8();
                                if (dVar.isValidUtf8()) {
                                    versionInfo.versionName = versionName;
                                }
                            }

                            // A null or empty URL leaves nothing to download, so no dialog is
                            // shown.
                            if (!StringUtils.isEmpty(str3)) {
                                String string = this.activity.getString(2131165383);
                                // The heading is a fixed prefix, then the version name, then a
                                // fixed suffix, so the server's version name sits between two
                                // resource strings.
                                String str4 = this.activity.getString(2131165384) + versionName + this.activity.getString(2131165385);
                                String string1 = this.activity.getString(2131165197);
                                // The negative button runs PostUpdateRunnable and the positive
                                // button starts the download; each RunnableClickListener gets the
                                // dialog along with its runnable.
                                PostUpdateRunnable postUpdateRunnable = new PostUpdateRunnable(this);
                                String string2 = this.activity.getString(2131165198);
                                DownloadStartRunnable downloadStartRunnable = new DownloadStartRunnable(this, str3);
                                Dialog dialog = new Dialog(this.activity, 2131427330);
                                dialog.setContentView(2130903063);
                                ((TextView) dialog.findViewById(2131361888)).setText(string);
                                ((TextView) dialog.findViewById(2131361943)).setText(str4);
                                ((TextView) dialog.findViewById(2131361944)).setText(result);
                                ((Button) dialog.findViewById(2131361891)).setText(string2);
                                ((Button) dialog.findViewById(2131361891))
                                        .setOnClickListener(new RunnableClickListener(downloadStartRunnable, dialog));
                                ((Button) dialog.findViewById(2131361890)).setText(string1);
                                ((Button) dialog.findViewById(2131361890))
                                        .setOnClickListener(new RunnableClickListener(postUpdateRunnable, dialog));
                                new DialogShower(this.activity, dialog).show();
                                return;
                            }
                            return;

                        default:
                    }
                }
                return;
            }
            // Reached only for results other than 0 and 4, because every success path returns
            // earlier.
            ToastUtils.showErrorToast(this.activity, true, i, i2);
        }
    }
}

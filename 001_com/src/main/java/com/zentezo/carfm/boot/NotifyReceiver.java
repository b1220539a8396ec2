/*
 * Takes internal broadcasts carrying network pushes, download results and upload results, and
 * handles them inside NotifyService rather than in the receiver. onReceive copies every extra into
 * a service start. handleIntent then branches on the option-type extra and, for network pushes, on
 * the opcode extra written by CoreService.onData. A push can log the user out, store a sync
 * selector or send sync requests through the shared network manager. Download and upload results
 * update their DAOs or post event-bus notifications. The static helpers open the entry or main
 * screen and register the one shared sync-scene listener for scene 128.
 */
package com.zentezo.carfm.boot;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.AppLifecycle;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Download;
import com.zentezo.carfm.model.Upload;
import com.zentezo.carfm.network.ListenerRegistry;
import com.zentezo.carfm.network.groupdata.LocalProxyScene;
import com.zentezo.carfm.network.groupdata.ReceiveRequest;
import com.zentezo.carfm.network.response.SyncSceneResponse;
import com.zentezo.carfm.proto.GoodbyeMessage;
import com.zentezo.carfm.proto.SelectorMessage;
import com.zentezo.carfm.util.AppUpdater;
import com.zentezo.carfm.util.ToastUtils;
import com.zentezo.carfm.util.WakeLockManager;
import com.zentezo.carfm.util.database.DownloadDao;
import com.zentezo.carfm.util.database.UploadDao;
import java.io.File;

/**
 * 后台通知
 */
public class NotifyReceiver extends BroadcastReceiver {

    /**
     * The NOTIFY_KEY names below are aliases of these, so a sender and a reader using either name
     * refer to the same extra.
     */
    static final String INTENT_KEY_UIN = "notify_uin";
    static final String INTENT_KEY_SKEY = "notify_skey";

    // offline command syncnotify
    static final String INTENT_KEY_NOTIFY_KEY_SKEY = INTENT_KEY_SKEY;
    /**
     * Opcode of a network push; handleIntent reads 0 when it is missing, and 0 matches no case.
     */
    static final String INTENT_KEY_NOTIFY_KEY_RESP_TYPE = "notify_respType";
    /**
     * Raw push payload; each opcode branch checks it in its own way before use.
     */
    static final String INTENT_KEY_NOTIFY_KEY_RESP_BUF = "notify_respBuf";
    static final String INTENT_KEY_NOTIFY_KEY_UIN = INTENT_KEY_UIN;

    // offline command name
    static final String INTENT_KEY_OPTION_TYPE = "notify_option_type";

    // offline command type
    // 网络推包
    static final int INTENT_OPTION_NOTIFY_NETWORK = 2;

    // 下载的Service里面回调过来的信息
    static final int INTENT_OPTION_DOWNLOAD = 3;

    // 上传的Service里面回调过来的信息
    static final int INTENT_OPTION_UPLOAD = 4;

    /**
     * A single instance for the whole class, so registerSyncListener can find and remove the very
     * object it added before.
     */
    private static SceneEndListener syncListener;

    static {
        syncListener = new SceneEndListener();
    }

    public static void registerSyncListener() {
        // The listener list for scene 128 may not exist before the first registration, hence the
        // null check. Removal is by this one shared object, so any number of calls leaves one copy
        // registered.
        ListenerRegistry networkManager = LizhiFMCore.instance.networkManager;
        // 先移除已注册的监听，避免重复
        if (networkManager.sceneListeners.get(128) != null) {
            networkManager.sceneListeners.get(128).remove(syncListener);
        }
        LizhiFMCore.instance.networkManager.addListener(128, syncListener);
    }

    // 根据应用状态打开主界面或入口界面
    static void showEntryActivity() {
        // When AppLifecycle reports stopped, MainActivity opens with can_finish=false; otherwise
        // EntryPointActivity opens with can_finish=true. NEW_TASK is required because the start
        // comes from the application context. CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance rather than stacking another.
        Intent intent =
                new Intent(AppContext.getAppContext(),
                        AppLifecycle.getInstance().stopped
                                ? MainActivity.class
                                : EntryPointActivity.class);
        intent.putExtra("can_finish",
                !AppLifecycle.getInstance().stopped);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getAppContext().startActivity(intent);
    }

    // 有新版本时打开更新提示
    static void onNewVersionFound() {
        AppContext.getAppContext().startActivity(
                AppUpdater.createUpdateIntent(AppContext.getAppContext(), 16));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("onReceive");
        if (intent != null) {
            // Only the extras are copied, not the action, so the service sees the same option type
            // and payload. A null intent is dropped.
            Intent i = new Intent(context, NotifyService.class);
            i.putExtras(intent);
            context.startService(i);
        }
    }

    public static class NotifyService extends Service {

        /**
         * Kept for platforms that call onStart directly. onStartCommand below is overridden
         * without calling super, which bypasses the platform's default route into onStart, so each
         * start is handled once.
         */
        @Override
        public void onStart(Intent intent, int startId) {
            handleIntent(intent);
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            handleIntent(intent);
            // If the process is killed, the service is not recreated for starts that were already
            // delivered.
            return START_NOT_STICKY;
        }

        private void handleIntent(Intent receiveIntent) {
            if (receiveIntent == null) {
                Logger.info("receiveImp receiveIntent == null");
                return;
            }

            // Binds the remote network service only when none is attached, so the sends in the
            // branches below have a service to go through.
            if (LizhiFMCore.instance.networkManager.service == null) {
                LizhiFMCore.instance.networkManager.bindRemoteService(true);
            }

            // A missing option type reads as 0 and ends in the default branch.
            int type = receiveIntent.getIntExtra(NotifyReceiver.INTENT_KEY_OPTION_TYPE, 0);
            Logger.error("kailong NotifyReceiver type=%s", type);
            switch (type) {
                // Type 1 has no named constant. It holds a 2 s wake lock and, only for a logged-in
                // account, sends ReceiveRequest(1) followed by a LocalProxyScene whose
                // NotifyCallback holds this service.
                case 1:
                    WakeLockManager.acquireWakeLock(2000l);
                    receiveIntent.getByteArrayExtra(NotifyReceiver.INTENT_KEY_NOTIFY_KEY_RESP_BUF);
                    Logger.debug("dealWithLooper");
                    if (LizhiFMCore.getAccountStorage().accountStorage.isLoggedIn()) {
                        LizhiFMCore.instance.networkManager.send(new ReceiveRequest(1));
                        LizhiFMCore.instance.networkManager.send(
                                new LocalProxyScene(new NotifyCallback(this)));
                    } else {
                        Logger.debug("receiveImp but not session");
                    }
                    break;

                // Pushes relayed by CoreService.onData; the 2 s wake lock keeps the device up
                // while one is handled.
                case NotifyReceiver.INTENT_OPTION_NOTIFY_NETWORK:
                    WakeLockManager.acquireWakeLock(2000l);
                    int opcode = receiveIntent
                            .getIntExtra(NotifyReceiver.INTENT_KEY_NOTIFY_KEY_RESP_TYPE, 0);
                    byte[] data = receiveIntent
                            .getByteArrayExtra(NotifyReceiver.INTENT_KEY_NOTIFY_KEY_RESP_BUF);

                    String key = receiveIntent.getStringExtra(NotifyReceiver.INTENT_KEY_NOTIFY_KEY_SKEY);
                    Logger.debug("dealWithNotify op=%s,s=%s", opcode, key);

                    switch (opcode) {
                        case 7:
                            try {
                                Logger.info("push goodbye");
                                GoodbyeMessage message = GoodbyeMessage.parseFrom(data);
                                // Bit 0 of bitField marks whether reason is present; without it
                                // the message is ignored. Reasons 1 and 4 are only logged.
                                boolean isSet = (message.bitField & 0x01) == 0x01;
                                if (isSet) {
                                    switch (message.reason) {
                                        case 1:
                                            Logger.info("push goodbye,reason=system maintenance or upgrades");
                                            break;
                                        case 2:
                                            Logger.info("Push GoodBye, reason=login in other phone");
                                            // The toast shows only while the app is stopped, but
                                            // logout and the screen change happen either way.
                                            // showEntryActivity reads the stopped flag again, so a
                                            // stopped app lands on MainActivity.
                                            if (AppLifecycle.getInstance().stopped) {
                                                ToastUtils.showLongToast(
                                                        AppContext.getAppContext(),
                                                        AppContext.getAppContext()
                                                                .getString(R.string.offline_other_phone));
                                            }
                                            LizhiFMCore.logout();
                                            NotifyReceiver.showEntryActivity();
                                            break;
                                        case 3:
                                            Logger.info(
                                                    "Push GoodBye, reson=your account has been frozen");
                                            // Same sequence as reason 2, with the frozen-account
                                            // message.
                                            if (AppLifecycle.getInstance().stopped) {
                                                ToastUtils.showLongToast(
                                                        AppContext.getAppContext(),
                                                        AppContext.getAppContext()
                                                                .getString(R.string.offline_freeze));
                                            }
                                            LizhiFMCore.logout();
                                            NotifyReceiver.showEntryActivity();
                                            break;
                                        case 4:
                                            Logger.info("Push GoodBye, reson=Noop exception");
                                            break;
                                    }
                                }
                            } catch (Exception e) {
                                // 解析失败时忽略该推送
                            }
                            break;

                        // Opcodes 128 and 130 share this handling. With no payload the selector is
                        // 9 and the reason 1; with a payload the selector is parsed from it and
                        // the reason becomes 2. A null buffer, for example, stores 9 (if logged
                        // in) and sends ReceiveRequest(1).
                        case 128:
                        case 130:
                            Logger.debug("dkpush on sync notify, notify=%s", data != null);
                            try {
                                long selectorId;
                                int reasonId = 1;
                                if (data == null) {
                                    selectorId = 9L;
                                } else {
                                    SelectorMessage selectorMsg = SelectorMessage.parseFrom(data);
                                    selectorId = selectorMsg.selector;
                                }
                                if (data != null) {
                                    reasonId = 2;
                                }
                                Logger.debug("dealWithSelector, selector = %d", selectorId);

                                // A parsed selector of 0 sends nothing. The selector is stored
                                // under key 17 only for a logged-in account, but the request is
                                // sent either way.
                                if (selectorId != 0L) {
                                    if (LizhiFMCore.getAccountStorage().accountStorage.isLoggedIn()) {
                                        LizhiFMCore.getAccountStorage().accountStorage.put(17, selectorId);
                                    }

                                    LizhiFMCore.instance.networkManager
                                            .send(new ReceiveRequest(reasonId));
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Reached only for a payload that fails to parse; it is logged and
                                // the push is dropped.
                                Logger.exception(e);
                            }
                            break;

                        case 129:
                            // A payload that DeviceUtils.isEmpty reports as empty, or one shorter
                            // than 9 bytes, is logged and dropped. An 8-byte buffer, for example,
                            // never reaches parse.
                            if (!DeviceUtils.isEmpty(data) && data.length >= 9) {
                                SyncSceneResponse response = new SyncSceneResponse();
                                response.parse(data);
                                Logger.debug("bufToResp using protobuf ok");
                                LizhiFMCore.instance.networkManager.send(
                                        new ReceiveRequest(response));
                            } else {
                                Logger.debug("dkpush dealWithNotify respBuf error ");
                            }
                            break;
                    }
                    break;

                case NotifyReceiver.INTENT_OPTION_DOWNLOAD:
                    // This "type" extra is separate from the option type and picks the download
                    // event.
                    int what = receiveIntent.getIntExtra("type", 0);
                    switch (what) {
                        case 1:
                            boolean isException = receiveIntent.getBooleanExtra("exception", false);
                            Logger.error("download exception: %s", isException);
                            // Case 1 with no download parcel does nothing. On an exception, a
                            // program absent from programCache has its download rows deleted,
                            // while a cached one is saved with status 4. Without an exception the
                            // download is saved as received.
                            Download download = receiveIntent.getParcelableExtra("download");
                            DownloadDao downloadDao = LizhiFMCore.getAccountStorage().downloadDao;
                            if (download != null) {
                                if (isException) {
                                    if (LizhiFMCore.getAccountStorage().programCache
                                            .getProgram(download.programId) == null) {
                                        // 本地没有该节目时删除下载记录
                                        long programId = download.programId;
                                        Logger.error("deleteDownload programId = " + programId);
                                        // Listeners are told only when at least one row was
                                        // deleted and a listener collection exists.
                                        if (downloadDao.database.delete("downloads", "program_id = " + programId) > 0
                                                && downloadDao.listeners != null) {
                                            downloadDao.notifyChanged(programId);
                                        }
                                    } else {
                                        // 更改下载状态
                                        download.downloadStatus = 4;
                                        downloadDao.saveDownload(download);
                                    }
                                } else {
                                    downloadDao.saveDownload(download);
                                }
                            }
                            break;

                        case 2:
                            // Cases 2 and 3 only post an event-bus notification with no payload;
                            // other type values are ignored.
                            LizhiFMCore.instance.eventBus.postNotification("downloadProgramIOError", null);
                            break;

                        case 3:
                            LizhiFMCore.instance.eventBus.postNotification("downloadProgramNetworkError", null);
                            break;
                    }
                    break;

                case NotifyReceiver.INTENT_OPTION_UPLOAD:
                    int upwhat = receiveIntent.getIntExtra("type", 0);
                    switch (upwhat) {
                        case 1:
                            UploadDao uploadDao = LizhiFMCore.getAccountStorage().uploadDao;
                            // _id reads as -1 when absent. A null lookup breaks out of the inner
                            // switch without touching the database.
                            Upload upload = uploadDao.findUpload(receiveIntent.getLongExtra("_id", -1L));
                            if (upload == null) {
                                Logger.debug("updateUploadFromPropFile...   return");
                                break;
                            }
                            // 从属性文件重新读取上传信息后写回数据库
                            if (upload.loadFromFile(new File(
                                    LizhiFMCore.getAccountStorage().getUploadDir() +
                                            upload.createTime + ".prop"))) {
                                // Reached only when loadFromFile succeeds on the path made from
                                // the upload directory, createTime and ".prop"; createTime 42, for
                                // example, gives the directory followed by 42.prop. Only fields
                                // that are non-zero or non-null after loading are written, so a
                                // zero never overwrites a stored value. time_out is always
                                // written.
                                ContentValues cv = new ContentValues();
                                if (upload.programId != 0L) {
                                    cv.put("program_id", Long.valueOf(upload.programId));
                                }
                                if (upload.currentSize != 0) {
                                    cv.put("current_size", Integer.valueOf(upload.currentSize));
                                }
                                if (upload.uploadStatus != 0) {
                                    cv.put("upload_status", Integer.valueOf(upload.uploadStatus));
                                }
                                if (upload.jockey != 0L) {
                                    cv.put("jockey", Long.valueOf(upload.jockey));
                                }
                                if (upload.radioId != 0L) {
                                    cv.put("radio_id", Long.valueOf(upload.radioId));
                                }
                                if (upload.albumIds != null) {
                                    cv.put("album_ids", UploadDao.joinIds(upload.albumIds));
                                }
                                cv.put("time_out", Long.valueOf(upload.timeout));
                                // Listeners hear about the change only when a row was updated, a
                                // listener collection exists and the upload's jockey equals the
                                // logged-in uid.
                                if (uploadDao.database.update("uploads", cv, "_id=" + upload.id) > 0
                                        && uploadDao.listeners != null
                                        && upload.jockey == LizhiFMCore.getAccountStorage().accountStorage.uid) {
                                    Logger.info("[replaceUpload...]" + upload);
                                    uploadDao.notifyListeners();
                                }
                            }
                            break;
                        case 2:
                            // Cases 2 and 3 only post an event-bus notification with no payload.
                            LizhiFMCore.instance.eventBus.postNotification("uploadProgramError", null);
                            break;
                        case 3:
                            LizhiFMCore.instance.eventBus.postNotification("uploadProgramSessionTimeOut", null);
                            break;
                        // The message string comes from this service's resources; type values
                        // above 4 fall to default and are ignored.
                        case 4:
                            // IO异常
                            ToastUtils.showLongToast(AppContext.getAppContext(),
                                    getResources().getString(R.string.sd_card_error));
                            break;

                        default:
                            break;
                    }

                    break;

                default:
                    // Any option type other than 1 to 4 ends here and is only logged.
                    Logger.error("invald opCode:%d", type);
            }
        }

        @Override
        public IBinder onBind(Intent arg0) {
            // Start-only service; binding is refused by returning null.
            return null;
        }
    }
}

package com.zentezo.carfm.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.activities.AppLifecycle;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.ListenerRegistry;

/**
 * 后台通知
 */
public class NotifyReceiver extends BroadcastReceiver {

    static final String INTENT_KEY_UIN = "notify_uin";
    static final String INTENT_KEY_SKEY = "notify_skey";

    // offline command syncnotify
    static final String INTENT_KEY_NOTIFY_KEY_SKEY = INTENT_KEY_SKEY;
    static final String INTENT_KEY_NOTIFY_KEY_RESP_TYPE = "notify_respType";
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

    private static SceneEndListener syncListener;

    static {
        syncListener = new SceneEndListener();
    }

    public static void registerSyncListener() {
        ListenerRegistry networkManager = LizhiFMCore.instance.networkManager;
        // 先移除已注册的监听，避免重复
        if (networkManager.sceneListeners.get(128) != null) {
            networkManager.sceneListeners.get(128).remove(syncListener);
        }
        LizhiFMCore.instance.networkManager.addSceneListener(128, syncListener);
    }

    // 根据应用状态打开主界面或入口界面
    static void showEntryActivity() {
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

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("onReceive");
        if (intent != null) {
            Intent i = new Intent(context, NotifyReceiver$NotifyService.class);
            i.putExtras(intent);
            context.startService(i);
        }
    }

}

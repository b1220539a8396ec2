/*
 * Handles the end of a network scene in two steps. On every response it first limits stat reports
 * to one per hour, using a timestamp kept in the account store when logged in and in the config
 * store otherwise. Then, only for errType 4, it reads the sync rcode and reacts: 16 and 17 store
 * version info and may prompt an update, 72 and 100 log out, 999999 exits the app, and 3, 4, 6 and
 * 9 are logged.
 */
package com.zentezo.carfm.boot;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.activities.AppLifecycle;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.modelstat.StatScene;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.ResponseListener;
import com.zentezo.carfm.network.groupdata.ReceiveRequest;
import com.zentezo.carfm.network.response.SyncSceneResponse;
import com.zentezo.carfm.util.AppInfoUtils;
import com.zentezo.carfm.util.AppUpdater;
import com.zentezo.carfm.util.ToastUtils;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.R;

public final class SceneEndListener implements ResponseListener {

    @Override
    public final void onResponse(int errType, int errCode, String errMsg, BaseScene scene) {
        Logger.info("NotifyReceiver sceneEnd errType = %s, errCode = %s, scene = %s", errType, errCode, scene);
        // The timestamp lives in whichever store is active, so logged-in and logged-out states
        // keep separate last-report times.
        AccountStorage storage = LizhiFMCore.getAccountStorage().accountStorage;
        if (!storage.isLoggedIn()) {
            storage = LizhiFMCore.instance.configStore;
        }
        // key 23: time of the last stat report, in seconds
        long lastStatTime = (Long) storage.getOrDefault(23, 0L);
        long currentTimeSeconds = DeviceUtils.currentTimeSeconds();

        Logger.info("check expired now:%d second:%d sub:%d", currentTimeSeconds, lastStatTime, currentTimeSeconds
                - lastStatTime);
        // Seconds are compared: with a last time of 1000 and now 4700 the gap is 3700, above 3600,
        // so the branch runs.
        if (currentTimeSeconds - lastStatTime > 60 * 60) { // 测试的话 这里可以修改一下
            // The timestamp is written even when logged out, yet the report below is sent only for
            // a logged-in user.
            storage.put(23, currentTimeSeconds);

            if (LizhiFMCore.getAccountStorage().accountStorage.isLoggedIn())
                LizhiFMCore.instance.networkManager.send(new StatScene());
        }

        Logger.info("watch dog checkpoint");

        if (errType == 4) {
            ReceiveRequest syncScene = (ReceiveRequest) scene;
            // The casts assume an errType 4 scene is a ReceiveRequest whose codec is a
            // SyncSceneResponse.
            int rcode = ((SyncSceneResponse) syncScene.request.getCodec()).message.rcode;

            Logger.info("NotifyReceiver sync end rcode = %s", rcode);
            switch (rcode) {
            case 3:
            case 4:
            case 6:
            case 9:
                Logger.error("error sync end: rcode = %s", rcode);
                break;
            case 16:
            case 17:
                // store rcode
                LizhiFMCore.instance.configStore.put(26, rcode);
                LizhiFMCore.instance.configStore.put(28, AppInfoUtils.getVersionCode(AppContext.getAppContext()));
                // update version text
                LizhiFMCore.instance.eventBus.postNotification("newAppVersionChanged", null);

                if (rcode != 16) {// broken
                    if (AppLifecycle.getInstance().stopped) {
                        AppContext.getAppContext().startActivity(AppUpdater.createUpdateIntent(AppContext.getAppContext(), rcode));
                    }
                } else {  // optional
                    // Key 27 holds milliseconds, unlike key 23 above, so it is compared with
                    // System.currentTimeMillis; the prompt fires only when the app is not stopped
                    // and over 24 hours have passed.
                    final long lastCheckTime = (Long) LizhiFMCore.instance.configStore.getOrDefault(27, 0L);
                    // 24 hours
                    if (!AppLifecycle.getInstance().stopped && System.currentTimeMillis() - lastCheckTime > 24 * 60 * 60 * 1000) {
                        // store current time
                        LizhiFMCore.instance.configStore.put(27, System.currentTimeMillis());
                        NotifyReceiver.onNewVersionFound();
                    }
                }

                break;

            case 72:
            case 100:
                int toastMsgId = rcode == 100 ? R.string.account_login_in_other : R.string.account_not_login_long_time;

                // The toast appears only while the lifecycle reports stopped; logout and the entry
                // screen follow in every case.
                if (AppLifecycle.getInstance().stopped) {
                    ToastUtils.showLongToast(AppContext.getAppContext(), AppContext.getAppContext().getString(toastMsgId));
                }

                LizhiFMCore.logout();
                NotifyReceiver.showEntryActivity();
                break;

            case 999999:
                AppLifecycle.exitApp(AppContext.getAppContext());
                break;

            default:
                break;
            }
        }
    }
}

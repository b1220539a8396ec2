/*
 * Handles the link to the core service. On connect, it wraps the binder as an AccountService and
 * publishes it on LizhiFMCore. It then hooks the session listener, brings the service's account
 * info in line with the local login, starts the network manager and gives the image downloader the
 * cache service. If the upload or download service is idle, it resets their stored rows to paused.
 * On disconnect, it pauses downloads, resets the network manager and asks the owner to bind again.
 */
package com.zentezo.carfm.bootstrap;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.AccountService;
import com.zentezo.carfm.network.AccountServiceProxy;
import com.zentezo.carfm.network.ListenerRegistry;
import com.zentezo.carfm.network.ipc.DispatcherStub;
import com.zentezo.carfm.network.ipc.LabeledValue;
import com.zentezo.carfm.util.BugsnagReporter;
import com.zentezo.carfm.util.database.AccountStorage;
import com.zentezo.carfm.util.database.UploadDao;

import junit.framework.Assert;

final class CoreServiceConnection implements ServiceConnection {
    final AppInitializer owner;

    CoreServiceConnection(final AppInitializer appInitializer) {
        this.owner = appInitializer;
    }

    @Override
    public final void onServiceConnected(final ComponentName name,
                                         final IBinder service) {
        Logger.debug("onServiceConnected");
        if (service == null) {
            Assert.assertTrue("WorkerProfile onServiceConnected binder == null", false);
            BugsnagReporter.reportMessage("WorkerProfile onServiceConnected binder == null , it will result in accInfo being null");
        }
        AccountService accountService = new AccountServiceProxy(
                DispatcherStub.asInterface(service));
        LizhiFMCore.instance.accountService = accountService;

        // A failure while adding the session listener is logged so the rest of the setup still
        // runs.
        try {
            if (LizhiFMCore.instance.accountService != null
                    && LizhiFMCore.instance.accountService.getSessionService() != null) {
                LizhiFMCore.instance.accountService.getSessionService().addListener(
                        LizhiFMCore.instance.sessionManager);
            }
        } catch (Exception e1) {
            Logger.exception(e1);
        }
        if (LizhiFMCore.instance.accountService != null) {
            LabeledValue info = LizhiFMCore.instance.accountService.getAccountInfo();
            if (info != null) {
                AccountStorage storage = LizhiFMCore.getAccountStorage().accountStorage;
                if (storage.isLoggedIn()) {
                    // Remote account info follows the local login. When logged in with a different
                    // uid, it takes the label from storage key 14 and the local uid; when logged
                    // out, it is cleared to an empty label and 0.
                    if (info.getValue() != storage.uid) {
                        info.setLabel((String) storage
                                .get(14));
                        info.setValue(storage.uid);
                    }
                } else {
                    Logger.debug("need to clear acc info");
                    info.setLabel("");
                    info.setValue(0L);
                }
            }
        }
        ListenerRegistry networkManager = LizhiFMCore.instance.networkManager;
        networkManager.service = accountService;
        if (networkManager.service != null) {
            networkManager.start();
        }
        // The cache service is fetched from the new service without a null check on its result.
        LizhiFMCore.instance.imageDownloader.service = accountService
                .getCacheService();
        LizhiFMCore.getAccountStorage();
        AccountService connectedService = LizhiFMCore.instance.accountService;
        if (connectedService != null && connectedService.getUploadService() != null) {
            try {

                // Upload rows in status 1 or 2 are set to 4 only when the upload service reports
                // it is not uploading.
                boolean isPauseUpload = !connectedService.getUploadService().isUploading();
                Logger.debug("AccountStorage [init] uploading isPaused:" + isPauseUpload);
                if (isPauseUpload) {
                    //reset upload status to pause
                    UploadDao uploadDao = LizhiFMCore.getAccountStorage().uploadDao;
                    ContentValues values = new ContentValues();
                    values.put("upload_status", Integer.valueOf(4));
                    uploadDao.database.update("uploads", values, "upload_status = 2 or upload_status = 1");
                }
                // This check shares the try with the upload reset, so an exception there skips the
                // download reset too.
                if (connectedService.getDownloadService() != null) {
                    boolean isPaused = connectedService.getDownloadService().isPaused();
                    Logger.debug("AccountStorage [init] downloading isPaused:" + isPaused);
                    if (isPaused) {
                        //reset download status to pause
                        LizhiFMCore.getAccountStorage().downloadDao.pauseActive();
                    }
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        Logger.debug("onServiceDisconnected");

        // Active downloads are paused in the local database right away, since the service link is
        // gone.
        LizhiFMCore.instance.database.downloadDao.pauseActive();

        // The network manager is reset before rebinding; the next onServiceConnected gives it the
        // new service and starts it again.
        LizhiFMCore.instance.networkManager.reset();
        this.owner.bindCoreService(AppContext.getAppContext());
    }

}

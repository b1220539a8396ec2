/*
 * Background service that owns the AutoAuth binder given to clients, fills the shared
 * ServiceLocator and relays network events. onCreate must run first. It fills ServiceLocator,
 * builds or resets autoAuth and points its callbacks back here, schedules a repeating wake-up
 * alarm and records the current connectivity. After that, AutoAuth calls setEnabled on
 * connectivity changes and onData for each received packet, and each packet goes out as a
 * broadcast to NotifyReceiver. onDestroy closes the connection, cancels the alarm and kills the
 * whole process.
 */
package com.zentezo.carfm.boot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.device.ErrorReporter;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.ipc.AutoAuth;
import com.zentezo.carfm.network.ipc.DataCallback;
import com.zentezo.carfm.network.ipc.EnableCallback;
import com.zentezo.carfm.network.ipc.FlagHolder;
import com.zentezo.carfm.network.ipc.NetworkEventService;
import com.zentezo.carfm.network.ipc.ServiceLocator;
import com.zentezo.carfm.network.ipc.SessionHolder;
import com.zentezo.carfm.modelstat.ModelStat;
import com.zentezo.carfm.util.WakeLockManager;
import com.tracker.sdk.ServiceTracker;

/**
 * 后台消息监听
 */
public class CoreService extends Service implements EnableCallback,
        DataCallback {

    /**
     * Installed as ServiceLocator's dispatcher in onCreate; onDestroy reports event 10002 through
     * it before shutting down.
     */
    public ModelStat statModel = new ModelStat();

    /**
     * Becomes autoAuth.authInfo in onCreate; onData copies its value and label into every relayed
     * broadcast.
     */
    public SessionHolder sessionHolder = new SessionHolder();

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info("onBind~~~ threadID:%s", Thread.currentThread());

        // autoAuth is assigned in onCreate, which the platform runs before onBind, so it is set by
        // the time a client binds.
        return autoAuth.asBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.info("onUnbind~~~ threadID:%s", Thread.currentThread());

        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        Logger.info("onRebind~~~ threadID:%s", Thread.currentThread());
        super.onRebind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.info("onStart~~~threadID:%s", Thread.currentThread());
        super.onStart(intent, startId);
    }

    @Override
    public void onCreate() {
        Logger.debug("create CoreService Service");

        CoreAlarmCallback alarmCallBack = new CoreAlarmCallback(this);
        ErrorReporter.setCallback(alarmCallBack);

        // 初始化网络事件监听Service
        ServiceLocator.getInstance().networkEventService = new NetworkEventService();
        // 设置数据监听器
        ServiceLocator.getInstance().dataListener = this;

        // 设置socket开关管理器
        ServiceLocator.getInstance().flagHolder = new FlagHolder();

        // 设置数据统计Model
        ServiceLocator.getInstance().dispatcher = statModel;

        // 统一的mainhandler设置
        ServiceLocator.getInstance().handler = new Handler();

        if (autoAuth == null) {
            Logger.debug("autoAuth is null and new one");
            autoAuth = new AutoAuth(getMainLooper());
        } else {
            Logger.debug("autoAuth is not null and reset");
            try {
                autoAuth.reset();
            } catch (RemoteException e) {
                Logger.exception(e);
            }
        }

        // Routes AutoAuth's enable notifications to setEnabled and its connection data to onData,
        // and gives it the session that supplies the uin and skey extras.
        autoAuth.enableCallback = this;
        autoAuth.connection.callback = this;
        autoAuth.authInfo = sessionHolder;

        // 启动保活AlarmManger
        Context context = AppContext.getAppContext();
        // Any earlier alarm is cancelled first so that repeated service creation leaves one
        // repeating alarm; FLAG_CANCEL_CURRENT below also replaces any existing matching
        // PendingIntent.
        LZReceivers.AlarmReceiver.cancelAlarm(context);
        Logger.debug("keep awaker");
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            Logger.debug("keep awaker failed, null am");
        } else {
            final Intent intent = new Intent(context, LZReceivers.AlarmReceiver.class);
            final PendingIntent pending =
                    PendingIntent
                            .getBroadcast(context, 0,
                                    intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // The first alarm fires 15 minutes from now, then one every 15 * 60 * 1000 = 900000
            // ms. RTC_WAKEUP wakes the device for each one.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 15
                    * 60 * 1000, 15 * 60 * 1000, pending);
        }

        // 设置初始连网状态
        ConnectivityManager connMgr;
        connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getActiveNetworkInfo();

        // The initial flags mirror setEnabled: connected gives enabled=true and state 1, while
        // anything else, including no active network, gives false and 0. Unlike setEnabled(true),
        // this starts no wake lock and no ready check.
        boolean enabledState = info != null && info.getState() == NetworkInfo.State.CONNECTED;
        
        if (enabledState) {
        	ServiceLocator.getInstance().flagHolder.enabled = true;
        	ServiceLocator.getInstance().networkEventService.setState(1);
        } else {
        	ServiceLocator.getInstance().flagHolder.enabled = false;
        	ServiceLocator.getInstance().networkEventService.setState(0);
        }

        ServiceTracker.track(this.toString());
    }

    @Override
    public void onDestroy() {
        Logger.info("onDestroy~~~ threadID:%s", Thread.currentThread());

        // Reported first, while statModel and the connection are still alive.
        statModel.dispatch(10002, 0, null, null);

        super.onDestroy();

        Logger.info("[COMPLETE EXIT]");

        autoAuth.connection.close();
        try {
            LZReceivers.AlarmReceiver.cancelAlarm(getApplicationContext());
            LZReceivers.AlarmReceiver.stopAlarm(getApplicationContext());
        } catch (Exception e) {
        }

        // Killing the process also ends everything else running in it. Failures while cancelling
        // the alarm are swallowed so that they cannot keep this line from running.
        Process.killProcess(Process.myPid());
    }

    public AutoAuth autoAuth;

    @Override
    public final void onData(int opcode, byte[] pack) {
        // Runs once per packet. Option type 2 sends the intent to NotifyReceiver's network branch,
        // and these extra keys are the ones that branch reads. The broadcast goes to
        // BroadcastSender on the handler created in onCreate after a 100 ms delay, so it runs on
        // that handler's thread, not the caller's.
        Intent passIntent = new Intent(this, NotifyReceiver.class);
        passIntent.putExtra(NotifyReceiver.INTENT_KEY_OPTION_TYPE,
                NotifyReceiver.INTENT_OPTION_NOTIFY_NETWORK);
        passIntent.putExtra(NotifyReceiver.INTENT_KEY_NOTIFY_KEY_UIN, autoAuth.authInfo.getValue());
        passIntent.putExtra(NotifyReceiver.INTENT_KEY_NOTIFY_KEY_RESP_TYPE, opcode);
        passIntent.putExtra(NotifyReceiver.INTENT_KEY_NOTIFY_KEY_RESP_BUF, pack);
        passIntent.putExtra(NotifyReceiver.INTENT_KEY_NOTIFY_KEY_SKEY, autoAuth.authInfo.getLabel());

        Logger.debug("notify broadcast:%s,op=%d", passIntent.getComponent(), opcode);
        ServiceLocator.getInstance().handler.postDelayed(new BroadcastSender(this, passIntent), 100l);
    }

    /**
     * Idle until the network reports connected; setEnabled(true) starts it with a 7000 ms delay.
     */
    public DelayedRunner readyChecker = new DelayedRunner(
            new ReadyCheckCallback(this), false);

    @Override
    public final void setEnabled(boolean isEnabled) {
        if (isEnabled) {
            Logger.info("[NETWORK CONNECTED]");

            ServiceLocator.getInstance().flagHolder.enabled = true;
            ServiceLocator.getInstance().networkEventService.setState(1);
            // The 14000 ms wake lock is twice the 7000 ms ready-check delay. The device stays
            // awake until the check starts and for as long again after it.
            WakeLockManager.acquireWakeLock(14000l);

            Logger.info("checking ready, start in 7000ms");
            readyChecker.start(7000l);
        }else {
            Logger.info("[NETWORK LOST]");

            ServiceLocator.getInstance().flagHolder.enabled = false;
            ServiceLocator.getInstance().networkEventService.setState(0);
        }
    }
}

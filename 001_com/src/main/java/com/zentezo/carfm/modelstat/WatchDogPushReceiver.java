/*
 * Turns broadcast intents into stat records and hands them to the dispatcher held by
 * ServiceLocator. The int extra named type chooses the path: 1 builds a RealTimeStat, 2 resets the
 * dispatcher, 3 does nothing, and 4 and 5 build player contexts from the extras. Any other value
 * is ignored. Each path skips its work when no dispatcher is registered, so broadcasts that arrive
 * before one exists are dropped.
 */
package com.zentezo.carfm.modelstat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentezo.carfm.audioengine.PlayerContext;
import com.zentezo.carfm.audioengine.PlayerNetworkContext;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.ipc.ServiceLocator;
import com.zentezo.carfm.net.heartbeat.HostAddress;
import com.zentezo.carfm.net.heartbeat.RealTimeStat;

import java.net.InetAddress;

/**
 * Forwards statistics reports received by broadcast to the dispatcher.
 */
public class WatchDogPushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// A missing type extra reads as 0, which matches no branch.
		int type = intent.getIntExtra("type", 0);
		Logger.log("onReceive type:%d", type);
		if (type == 1) {

			RealTimeStat rt = new RealTimeStat();
			rt.rtType = intent.getIntExtra("rtType", 0);
			rt.beginTime = intent.getLongExtra("beginTime", 0);
			rt.endTime = intent.getLongExtra("endTime", 0);

			boolean isSend = intent.getBooleanExtra("isSend", false);

			// The single dataLen extra fills either the sent length or the received length,
			// depending on isSend; the other length keeps its default.
			if (isSend) {
				rt.sendDataLen = intent.getLongExtra("dataLen", 0);
			} else {
				rt.receiveDataLen = intent.getLongExtra("dataLen", 0);
			}

			// Records with an unset type or timestamp, or with a span that is not positive, are
			// logged and dropped; for example, begin 1000 and end 1000 give a span of 0 and are
			// rejected.
			if (rt.rtType == 0 || rt.beginTime == 0 || rt.endTime == 0
					|| rt.endTime - rt.beginTime <= 0) {
				Logger.log("onRecv: rtType:%d begin:%d end:%d", rt.rtType,
						rt.beginTime, rt.endTime);
				return;
			}

            // Real-time stats are dispatched with code 10401.
            if (ServiceLocator.getInstance().dispatcher != null)
                ServiceLocator.getInstance().dispatcher.dispatch(10401,
                        0, null, rt);

		} else if (type == 2) {

            // Without a dispatcher there is nothing to reset.
            ModelStat stat = ServiceLocator.getInstance().dispatcher;
			if (stat != null)
				stat.reset();

		} else if (type == 3) {

		} else if (type == 4) {
			PlayerContext ctx = new PlayerContext();
			// This branch needs the intent to carry extras, because getExtras returns null when
			// there are none.
			Bundle bundle = intent.getExtras();
			ctx.time = bundle.getLong("time");
			// The address is optional: without an ip extra, ctx.ip stays unset and the port is not
			// read. This typed getSerializable overload is available from Android API 33 on.
			InetAddress s = bundle.getSerializable("ip", InetAddress.class);
			if (s != null)
				ctx.ip = new HostAddress(s, bundle.getInt("port"), 1);
			ctx.netType = bundle.getInt("netType");
			ctx.ifSuc = bundle.getInt("ifSuc");
			ctx.cost = bundle.getInt("cost");
			ctx.aliveTime = bundle.getInt("aliveTime");
			ctx.errType = bundle.getInt("errType");
			ctx.errCode = bundle.getInt("errCode");
			ctx.id = bundle.getLong("id");
			ctx.playType = bundle.getInt("playType");
			ctx.rate = bundle.getInt("rate");
			ctx.cdn = bundle.getString("cdn");
			ctx.retry = bundle.getInt("retry");
			ctx.interruptCount = bundle.getInt("interruptCount");

            if (ServiceLocator.getInstance().dispatcher != null)
                ServiceLocator.getInstance().dispatcher.dispatch(
                        10201, -1, null, ctx);
		} else if (type == 5) {
			PlayerNetworkContext ctx = new PlayerNetworkContext();
			Bundle bundle = intent.getExtras();
			// Reads the same extras as type 4 but maps them onto different fields: time becomes
			// startTime and ifSuc becomes resultFlag. It skips playType, retry and interruptCount
			// and adds downloadSize.
			ctx.startTime = bundle.getLong("time");
			InetAddress s = bundle.getSerializable("ip", InetAddress.class);
			if (s != null)
				ctx.address = new HostAddress(s, bundle.getInt("port"), 1);
			ctx.netType = bundle.getInt("netType");
			ctx.resultFlag = bundle.getInt("ifSuc");
			ctx.cost = bundle.getInt("cost");
			ctx.aliveTime = bundle.getInt("aliveTime");
			ctx.errType = bundle.getInt("errType");
			ctx.errCode = bundle.getInt("errCode");
			ctx.id = bundle.getLong("id");
			ctx.rate = bundle.getInt("rate");
			ctx.cdn = bundle.getString("cdn");
			ctx.downloadSize = bundle.getInt("downloadSize");

            // Network contexts are dispatched with code 10202, while the player contexts in branch
            // 4 use 10201.
            if (ServiceLocator.getInstance().dispatcher != null)
                ServiceLocator.getInstance().dispatcher.dispatch(
                        10202, -1, null, ctx);
		}
	}
}

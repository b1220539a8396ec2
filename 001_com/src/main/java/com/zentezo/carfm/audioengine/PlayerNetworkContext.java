package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.net.heartbeat.HostAddress;

/**
 * Like PlayerContext but adds onDemand and lacks playType and interruptCount. toString leaves out
 * retry, costRecorded and onDemand.
 */
public final class PlayerNetworkContext {
	public long time;

	public HostAddress ip;

	public int netType;

	public int ifSuc;

	public int cost;

	public int aliveTime;

	public int errType;

	public int errCode;

	public long id;

	public String cdn;

	public int rate;

	public int retry;

	public boolean costRecorded;

	public boolean onDemand;
	public int downloadSize;

	@Override
	public final String toString() {
		return "PlayerNetworkContext [time=" + time + ", ip=" + ip + ", netType="
				+ netType + ", ifSuc=" + ifSuc + ", cost=" + cost + ", aliveTime=" + aliveTime
				+ ", errType=" + errType + ", errCode=" + errCode + ", id=" + id + ", cdn="
				+ cdn + ", rate=" + rate + "]";
	}
}

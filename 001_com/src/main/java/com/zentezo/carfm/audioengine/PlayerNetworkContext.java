package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.net.heartbeat.HostAddress;

/**
 * Like PlayerContext but adds reportEnabled and downloadSize and lacks playType and interruptCount.
 * toString leaves out retry, reported, reportEnabled and downloadSize.
 */
public final class PlayerNetworkContext {
	public long startTime;

	public HostAddress address;

	public int netType;

	public int resultFlag;

	public int cost;

	public int aliveTime;

	public int errType;

	public int errCode;

	public long id;

	public String cdn;

	public int rate;

	public int retry;

	public boolean reported;

	public boolean reportEnabled;

	public int downloadSize;

	@Override
	public final String toString() {
		return "PlayerNetworkContext [time=" + startTime + ", ip=" + address + ", netType="
				+ netType + ", ifSuc=" + resultFlag + ", cost=" + cost + ", aliveTime=" + aliveTime
				+ ", errType=" + errType + ", errCode=" + errCode + ", id=" + id + ", cdn="
				+ cdn + ", rate=" + rate + "]";
	}
}

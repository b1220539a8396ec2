/*
 * Mutable record of one play session's statistics, filled by AbstractPlayer and sent as broadcast
 * extras by its reportStat; toString prints every field except costRecorded.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.net.heartbeat.HostAddress;

public final class PlayerContext {

	public long time;

	public HostAddress ip;

	public int netType;

	public int ifSuc;

	public int cost;

	/**
	 * Stops cost from being overwritten once the first arrival at state 0 has set it.
	 */
	public boolean costRecorded;

	public int aliveTime;

	public int errType;

	public int errCode;

	public long id;

	public int playType;

	public int rate;

	public String cdn;

	public int retry;

	public int interruptCount;

	@Override
	public final String toString() {
		return "PlayerContext [time=" + time + ", ip=" + ip + ", netType="
				+ netType + ", ifSuc=" + ifSuc + ", cost=" + cost + ", aliveTime=" + aliveTime
				+ ", errType=" + errType + ", errCode=" + errCode + ", id=" + id
				+ ", playType=" + playType + ", rate=" + rate + ", cdn=" + cdn + ", retry="
				+ retry + ", interruptCount=" + interruptCount + "]";
	}

}

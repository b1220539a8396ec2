/*
 * A mutable record of one transfer. ModelStat reads it, taking endTime minus beginTime as the cost
 * and the two lengths added together as the size.
 */
package com.zentezo.carfm.net.heartbeat;

/**
 * One real-time transfer measure (stat 10401): its type, span in ms and the bytes sent or
 * received.
 */
public final class RealTimeStat {
    public int rtType;
    public long beginTime;
    public long endTime;
    public long sendDataLen;
    public long receiveDataLen;
}

/*
 * Serializes one outgoing frame into a byte array, ready to be sent in a single stream write.
 */
package com.zentezo.carfm.net.ipc.heartbeat;

import java.nio.ByteBuffer;

/**
 * One frame of a long connection, in either direction (ResponsePacket reads it). Big-endian: an
 * 11-byte header - int length (header and body), u16 cmd, int seq, byte flags (bit 0: a reply is
 * wanted) - then the body. A reply echoes seq and cmd; the server's pushes carry seq 0, and
 * frames nobody waits for seq -1.
 */
public final class RequestPacket {

    public static final int HEADER_SIZE = 11;

    private final int seq;
    private final int cmd;
    private final byte[] body;
    private final boolean needResp;

    public RequestPacket(int seq, int cmd, byte[] body, boolean needResp) {
        this.seq = seq;
        this.cmd = cmd;
        this.body = body;
        this.needResp = needResp;
    }

    public final byte[] toBytes() {
        // ByteBuffer is big-endian by default, matching the DataInputStream reads in
        // ResponsePacket.
        ByteBuffer frame = ByteBuffer.allocate(HEADER_SIZE + body.length);
        frame.putInt(HEADER_SIZE + body.length);
        // cmd is cut to 16 bits and ResponsePacket reads it back unsigned, so values 0 to 65535
        // survive the round trip.
        frame.putShort((short) cmd);
        frame.putInt(seq);
        frame.put((byte) (needResp ? 1 : 0));
        // body must not be null. A 5-byte body gives a 16-byte frame whose length field says 16.
        frame.put(body);
        return frame.array();
    }
}

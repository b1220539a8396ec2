/*
 * Parses one frame from a blocking stream into the header fields and a freshly allocated body
 * array.
 */
package com.zentezo.carfm.net.ipc.heartbeat;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads one frame in RequestPacket's layout.
 */
public final class ResponsePacket {

    public static final class Header {
        public int cmd;
        public int seq;
        public boolean needResp;
    }

    public final Header header = new Header();
    public byte[] body;

    /**
     * Blocks until a whole frame is read. Returns false for a length shorter than the header;
     * a closed stream throws.
     */
    public final boolean read(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < RequestPacket.HEADER_SIZE) {
            return false;
        }
        header.cmd = in.readUnsignedShort();
        header.seq = in.readInt();
        header.needResp = (in.readByte() & 1) != 0;
        // The body size is length minus 11, so a length of 16 gives 5 bytes, and a length of
        // exactly 11 gives an empty body.
        body = new byte[length - RequestPacket.HEADER_SIZE];
        // readFully waits until the whole body has arrived, so a frame split across network reads
        // is still read in full.
        in.readFully(body);
        return true;
    }
}

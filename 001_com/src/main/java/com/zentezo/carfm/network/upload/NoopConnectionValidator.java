/*
 * Validates a freshly connected upload socket by writing one fixed request packet and reading one
 * response packet. The connection counts as valid only when the read succeeds and the reply header
 * echoes seq 32767 and cmd 0x7f00, which equals 32512, the same two numbers the request was built
 * from; any exception is logged and yields false.
 */
package com.zentezo.carfm.network.upload;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.net.ipc.heartbeat.ConnectionValidator;
import com.zentezo.carfm.net.ipc.heartbeat.RequestPacket;
import com.zentezo.carfm.net.ipc.heartbeat.ResponsePacket;

import java.io.DataInputStream;
import java.net.Socket;

import junit.framework.Assert;

/**
 * 发送空操作包验证连接，要求服务器回复相同的包头。
 */
final class NoopConnectionValidator implements ConnectionValidator {
    /**
     * Built once per validator instance; UploadSocketMgr keeps one static instance, so the same
     * bytes are written on every validation.
     */
    private final byte noopPacket[] = new RequestPacket(32767, 32512, new byte[0], false).toBytes();

    @Override
    public final boolean validate(Socket socket) {
        // A null socket fails this assertion before the try block, so it surfaces as an assertion
        // error rather than a false result.
        Assert.assertTrue("socket invalid while validating via noop", socket != null);
        boolean flag = false;
        try {
            socket.getOutputStream().write(noopPacket);
            socket.getOutputStream().flush();
            ResponsePacket resp = new ResponsePacket();
            boolean success = resp.read(new DataInputStream(socket.getInputStream()));
            if (success && resp.header.seq == 32767 && resp.header.cmd == 0x7f00) {
                flag = true;
            } else {
                Logger.error("connection validation failed, maybe hc corruption");
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return flag;
    }
}

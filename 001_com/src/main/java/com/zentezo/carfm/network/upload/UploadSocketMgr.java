/*
 * Keeps one process-wide TCP connection to the upload server and sends request packets over it,
 * reading a response only when the record asks for one. sendAndReceive and ensureConnected open
 * the connection lazily through connectToBestAddr, which fills the address pool by DNS resolution
 * when it is empty, tries each address up to three times through connect, and leaves the live
 * socket and its address in the socket and currentAddr fields. Resolved addresses are checked with
 * the DNS-reply validator, and on success the pool is replaced by the list in that reply, after
 * which the loop reconnects using the noop validator. Failures are reported as 10502 events, and
 * closeConnection clears the socket so the next call reconnects.
 */
package com.zentezo.carfm.network.upload;

import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.ipc.ServiceLocator;
import com.zentezo.carfm.net.ipc.heartbeat.AddressPool;
import com.zentezo.carfm.net.ipc.heartbeat.ConnectionValidator;
import com.zentezo.carfm.net.heartbeat.HostAddress;
import com.zentezo.carfm.net.ipc.heartbeat.RequestPacket;
import com.zentezo.carfm.net.ipc.heartbeat.ResponsePacket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;

import junit.framework.Assert;

public class UploadSocketMgr {
    private static final ConnectionValidator noopValidator = new NoopConnectionValidator();
    private static volatile UploadSocketMgr instance = null;
    /**
     * Per-manager validator whose addresses field keeps the list from the last accepted DNS reply;
     * connectToBestAddr copies that list into the pool.
     */
    private DnsQueryValidator dnsValidator = new DnsQueryValidator();
    // 上传服务器的地址池 (the system properties carfm.upload.host and carfm.upload.port, when set,
    // name the server instead of the build type's)
    AddressPool connector = new AddressPool(System.getProperty("carfm.upload.host", LizhiFMApplication.buildType.uploadHost), Integer.getInteger("carfm.upload.port", LizhiFMApplication.buildType.uploadPort), new EmptyAddrSource(this));

    /**
     * Null whenever there is no usable connection: connectToBestAddr sets it for each attempt and
     * nulls it after a failure, and closeConnection nulls it after closing.
     */
    private Socket socket;
    /**
     * Address of the most recent attempt; sendAndReceive also uses it to label stats when a later
     * send or read fails.
     */
    private HostAddress currentAddr;

    /**
     * 读取服务器返回的 DNS 地址列表来验证连接。
     */
    private class DnsQueryValidator implements ConnectionValidator {
        /**
         * Starts empty and is replaced only when validate accepts a reply.
         */
        public HostAddress[] addresses = new HostAddress[0];

        /**
         * Returns true when HttpDnsResponse.read, given the stream and 30000, returns non-null. On
         * null it closes the socket itself. On an exception it logs and returns false with the
         * socket still open, and connect then shuts it down.
         */
        public boolean validate(Socket s) {
            InputStream in = null;
            try {
                in = s.getInputStream();
                HttpDnsResponse dnsrsp = new HttpDnsResponse();
                if (dnsrsp.read(in, 30000) != null) {
                    this.addresses = dnsrsp.getAddresses();
                    return true;
                } else {
                    s.shutdownOutput();
                    s.close();
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
            return false;
        }
    }

    private UploadSocketMgr() {
    }

    /**
     * Returns 0 after a connect that validated, or that had no validator, and -1 after a failed
     * validation, closing the socket in that case; connection errors are logged with the timeout
     * and rethrown.
     */
    private long connect(HostAddress addr, int timeout, ConnectionValidator validator) throws IOException {
        Assert.assertNotNull(socket);
        try {
            socket.setKeepAlive(true);
            Logger.debug("addr.getAddr() is %s,addr.getPort() is %d,timeout is %d", addr.address, addr.port, timeout);
            // The socket must be new and unconnected; connectToBestAddr creates one per attempt
            // because a Socket cannot be connected a second time.
            socket.connect(new InetSocketAddress(addr.address, addr.port), timeout);
            // The 30 s read timeout bounds validation: if the server stays silent, the validator's
            // read throws SocketTimeoutException, which both validators catch and turn into false.
            socket.setSoTimeout(30000);
            if (validator == null) {
                Logger.warn("no connection validator set");
            }
            else if (validator.validate(socket) != true) {
                Logger.error("s.validate failed, timeout=%d", timeout);
                // The DNS validator has closed the socket itself on a reply it could not use.
                if (!socket.isClosed()) {
                    // shutdownInput on a closed socket throws SocketException, which would escape
                    // as an IOException instead of this -1 return.
                    socket.shutdownInput();
                    socket.shutdownOutput();
                }
                socket.close();
                return -1;
            } else {
                // 验证通过后取消读超时。
                socket.setSoTimeout(0);
            }
        } catch (ConnectException e) {
            Logger.exception(e, "timeout = %d", timeout);
            throw e;
        } catch (SocketException e) {
            Logger.exception(e, "timeout = %d", timeout);
            throw e;
        } catch (IOException e) {
            Logger.exception(e, "timeout = %d", timeout);
            throw e;
        } catch (Exception e) {
            Logger.exception(e, "socket init error");
            System.gc();
            throw e;
        }

        return 0;
    }

    /**
     * Double-checked locking: because the field is volatile, an instance built inside the lock is
     * visible to threads that skip the lock.
     */
    public static UploadSocketMgr getInstance() {
        if (instance == null) {
            synchronized (UploadSocketMgr.class) {
                if (instance == null) {
                    instance = new UploadSocketMgr();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 1 when connected, 3 when every address failed and 4 when resolution found no
     * address; after 1, socket and currentAddr hold the live connection.
     */
    private int connectToBestAddr() throws IOException {
        boolean useHttpdns;

        connectLoop:
        while (true) {
            UploadStats stats = new UploadStats();
            // resultCode holds the current time in seconds cast to int, so every failure report
            // from one pass carries the same timestamp.
            stats.resultCode = (int) DeviceUtils.currentTimeSeconds();

            // [1] 如果当前 IP 列表为空，就去做 dns 查询，并填充当前 IP 列表。
            if (connector.hasAddresses() != true) {
                HostAddress[] httpDnsList = HostAddress.resolve(connector.host, connector.port);
                connector.setAddresses(httpDnsList);
                // 如果填充之后 IP 列表还是空的，就失败退出。
                if (connector.hasAddresses() != true) {
                    return 4;
                }
                // Only freshly resolved addresses use the DNS-reply validator; the list that reply
                // carries is tried on the next pass with the noop validator.
                useHttpdns = true;
            } else {
                useHttpdns = false;
            }

            long connRetryInterval = -1;

            // [2] 遍历 IP 列表依次尝试连接。
            long ts = DeviceUtils.elapsedRealtime();
            HostAddress[] addrs = connector.getAddresses();
            for (int i = 0; i < addrs.length; ++i) {
                currentAddr = addrs[i]; // assign to global var.
                connector.resetRetry();    // 重置重试计数。
                // [3] 针对每个 IP，最多尝试 3 次。尝试 3 次以后再换另一个 IP 尝试。
                for (int q = 1; q <= 3; ++q) {
                    socket = new Socket();
                    // The timeout grows with the attempt number: with a connectTimeout of 5000 ms,
                    // the three tries allow 5000, 10000 and 15000 ms.
                    int realTimeout = q * connector.connectTimeout; // 基于重试次数递增连接超时限制
                    // [3.1] 选择验证方法。
                    // 如果采用的地址是 DNS 查询得到的，则使用 DNS 请求接口来验证。
                    ConnectionValidator validator;
                    if (useHttpdns) {
                        validator = dnsValidator;
                    } else {
                        validator = noopValidator;
                    }

                    // [3.2] 连接实例。
                    try {
                        // 0 means a usable connection and -1 a failed validation.
                        connRetryInterval = connect(currentAddr, realTimeout, validator);
                    } catch (IOException e) {
                        // A refused or timed-out attempt moves on to the next, as a failed
                        // validation does; connect has logged it.
                        connRetryInterval = -1;
                    }
                    if (connRetryInterval == 0) {
                        // 如果使用 DNS 查询的 IP 获得连接，则使用 DNS 返回的地址覆盖当前使用的地址列表，
                        // 然后用这套新 IP 重新连接。
                        if (validator == dnsValidator) {
                            Logger.info("UploadSocketMgr reset dns ip list from query dns, addrs = %s", Arrays.toString(dnsValidator.addresses));
                            // Clearing and refilling the pool means the next pass finds addresses,
                            // so those addresses are checked with noopValidator.
                            connector.addresses.clear();
                            connector.setAddresses(dnsValidator.addresses);
                            try {
                                // 重置连接前把连接关闭。
                                socket.shutdownInput();
                                socket.shutdownOutput();
                                socket.close();
                            } catch (Exception e2) {
                            }
                            // Restarts with a fresh stats object and a new sweep timer.
                            continue connectLoop;
                        }
                        Logger.info("UploadSocketMgr connect %s success.", currentAddr);
                        return 1;
                    }
                    Logger.error("UploadSocketMgr connect failed, addr = %s", currentAddr);
                    // Teardown exceptions are ignored because the socket may already be closed;
                    // the field is nulled either way so later checks see no connection.
                    if (socket != null) {
                        try {
                            socket.shutdownInput();
                            socket.shutdownOutput();
                            socket.close();
                        } catch (Exception e) {
                        }

                        socket = null;
                    }

                    // 重试间隔大于0则暂停一会
                    if (connRetryInterval > 0) {
                        try {
                            Logger.info("connection retry span=%d", connRetryInterval);
                            Thread.sleep(connRetryInterval);
                        } catch (InterruptedException e1) {
                        }
                    }

                    // 耗时过长则中断重试
                    if (DeviceUtils.elapsedSince(ts) > 30000L) {
                        Logger.info("connecting too long, consider failed now");
                        break;
                    }
                }

                // 这里上报的是当前 IP。
                if (connRetryInterval != 0) {
                    stats.detail = currentAddr;
                    stats.chunkCount = 0;
                    stats.retryCount = -1;
                    stats.errorCount = 1;
                    ServiceLocator.getInstance().dispatcher.dispatch(10502, 0, currentAddr.toString(), stats);
                }
            }

            // 所有的地址都无法连上，在这里返回。
            return 3;
        }
    }

    /**
     * 用上传通道同步发送数据并同步接收回应。
     *
     * @param stats   统计对象
     * @param message 消息
     * @return 如果 message.resume 为 true 则返回填入回应数据的 message，否则返回 null。
     * @throws IOException 通信失败抛出此异常
     */
    public final UploadRecord sendAndReceive(UploadStats stats, UploadRecord message) throws IOException {
        // Null or empty payloads are rejected before any network work.
        if (message.data == null || message.data.length <= 0)
            throw new IllegalArgumentException("reqResp cannot be null or reqResp must be set req data.");

        // The return code of connectToBestAddr is not used here; the check below looks at the
        // socket state instead.
        if (socket == null || socket.isConnected() != true)
            connectToBestAddr();

        if (socket == null || socket.isConnected() != true)
            throw new ConnectException("can not connect the upload addr.");

        socket.setSendBufferSize(4096);
        Logger.debug("UploadSocketMgr SendBufferSize:" + socket.getSendBufferSize());

        // 发送请求包。
        RequestPacket req = new RequestPacket(-1, message.type, message.data, message.resume);
        try {
            socket.setTcpNoDelay(true);
            socket.getOutputStream().write(req.toBytes());
            socket.getOutputStream().flush();
        } catch (Exception e) {
            // On a send failure, the caller's stats get retryCount 2 and errorCount 3, a separate
            // stats object is dispatched as event 10502 with the message type, and the connection
            // is closed so the next call reconnects before the exception is rethrown.
            UploadStats us = new UploadStats();
            us.detail = currentAddr;
            us.chunkCount = 0;
            us.retryCount = 2;
            us.errorCount = 3;
            stats.retryCount = us.retryCount;
            stats.errorCount = us.errorCount;

            ServiceLocator.getInstance().dispatcher.dispatch(10502, message.type, currentAddr.toString(), us);
            closeConnection();
            throw e;
        }
        UploadRecord resp = null;
        try {
            // 读取服务器的回应。
            if (message.resume) {
                ResponsePacket upResp = new ResponsePacket();
                upResp.read(new DataInputStream(socket.getInputStream()));
                message.extra = upResp.body;
                resp = message;
            }
        } catch (Exception e) {
            // Reported the same way as a send failure, but with codes 254 and 4.
            UploadStats us = new UploadStats();
            us.detail = currentAddr;
            us.chunkCount = 0;
            us.retryCount = 254; // 标识在tcp已经连接成功之后,接收服务器发送的回应时出现异常
            us.errorCount = 4;   // 标识在tcp已经连接成功之后,接收服务器发送的回应时出现异常
            stats.retryCount = us.retryCount;
            stats.errorCount = us.errorCount;

            ServiceLocator.getInstance().dispatcher.dispatch(10502, message.type, currentAddr.toString(), us);
            closeConnection();
            throw e;
        }

        // null whenever message.resume is false.
        return resp;
    }

    /**
     * Connects if needed and reports the result as a boolean; exceptions from connecting are
     * logged and swallowed.
     */
    public final boolean ensureConnected() {
        if (socket == null || socket.isConnected() != true)
        {
            try {
                connectToBestAddr();
            } catch (Exception e) {
                Logger.exception(e);
            }
        }

        // isConnected stays true once a connect has succeeded, so this shows that a connect
        // happened, not that the peer is still reachable.
        return socket != null && socket.isConnected();
    }

    /**
     * 关闭 socket 连接。
     */
    public final void closeConnection() {
        // Shutdown and close sit in separate try blocks so close still runs when shutdown fails,
        // and the finally clears socket even if close throws; with socket already null the call
        // does nothing.
        Logger.debug("close uploadSocketMgr!");
        if (socket != null) {
            try {
                socket.shutdownInput();
                socket.shutdownOutput();
            } catch (Exception e) {
                Logger.exception(e);
            }
            try {
                socket.close();
            } catch (Exception e) {
                Logger.exception(e);
            } finally {
                socket = null;
            }
        }
    }
}

// Stands in for the app's upload server and the HTTP DNS front of its host (UploadSocketMgr,
// Uploader). The front listens on the port the app's setting carfm.upload.port names: on each
// connection it sends, unasked, an HTTP response listing the upload server (127.0.0.1 and its own
// port, in the layout DeviceUtils.parseUploadAddresses reads) and closes; a test can have its next
// answer be 503 (busy) or list a down server first. The upload server echoes
// the noop check (seq 32767, cmd 0x7f00) and answers the upload ops Uploader defines, keeping each
// upload in <dir>/<programId>. Start:
//   java -cp <classes> com.zentezo.carfm.stub.UploadServer <port> [dir]
package com.zentezo.carfm.stub;

import com.zentezo.carfm.net.ipc.heartbeat.RequestPacket;
import com.zentezo.carfm.net.ipc.heartbeat.ResponsePacket;
import com.zentezo.carfm.network.upload.Uploader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class UploadServer {

    /** How long the server keeps an unfinished upload. */
    private static final long KEEP_MILLIS = 24 * 60 * 60 * 1000L;

    private final int port;
    private final File dir;
    private final Map<Long, Long> timeouts = new HashMap<Long, Long>();
    private long nextProgramId = 5000;
    private ServerSocket front;
    private ServerSocket server;
    private volatile boolean busy;
    private volatile int downPort;

    public UploadServer(int port, File dir) {
        this.port = port;
        this.dir = dir;
    }

    public void start() throws IOException {
        dir.mkdirs();
        InetAddress local = InetAddress.getByName("127.0.0.1");
        server = new ServerSocket(0, 50, local);
        front = new ServerSocket(port, 50, local);
        accept(front, true);
        accept(server, false);
    }

    public void stop() throws IOException {
        front.close();
        server.close();
    }

    /** The front's port, the one the app's setting names. */
    public int getPort() {
        return front.getLocalPort();
    }

    /** The front answers its next connection 503 (busy), as a front under load does. */
    public void answerBusyOnce() {
        busy = true;
    }

    /** The front's next answer lists 127.0.0.1:port, an upload server that is down, before the one that is up. */
    public void listDownServerFirstOnce(int port) {
        downPort = port;
    }

    /** The bytes received so far for an upload. */
    public File fileOf(long programId) {
        return new File(dir, String.valueOf(programId));
    }

    private void accept(final ServerSocket socket, final boolean isFront) {
        Thread thread = new Thread("UploadServer " + socket.getLocalPort()) {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try {
                        final Socket client = socket.accept();
                        Thread connection = new Thread("UploadServer connection") {
                            @Override
                            public void run() {
                                try {
                                    if (isFront) {
                                        sendAddresses(client);
                                    } else {
                                        serve(client);
                                    }
                                } catch (IOException e) {
                                    System.out.println("UploadServer: " + e);
                                } finally {
                                    try {
                                        client.close();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        };
                        connection.setDaemon(true);
                        connection.start();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    /** u16 0 units, u16 1 address (2 with a down one first), then 127.0.0.1 and the upload server's port. */
    private void sendAddresses(Socket client) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream body = new DataOutputStream(bytes);
        body.writeShort(0);
        body.writeShort(downPort > 0 ? 2 : 1);
        if (downPort > 0) {
            body.write(server.getInetAddress().getAddress());
            body.writeShort(downPort);
        }
        body.write(server.getInetAddress().getAddress());
        body.writeShort(server.getLocalPort());
        String status = busy ? "503 Service Unavailable" : "200 OK";
        busy = false;
        downPort = 0;
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: " + bytes.size()
                + "\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(bytes.toByteArray());
        out.flush();
        client.shutdownOutput();
    }

    private void serve(Socket client) throws IOException {
        DataInputStream in = new DataInputStream(client.getInputStream());
        OutputStream out = client.getOutputStream();
        while (true) {
            ResponsePacket request = new ResponsePacket();
            try {
                if (!request.read(in)) {
                    return;
                }
            } catch (EOFException e) {
                return;
            }
            byte[] reply = request.header.cmd == 0x7f00 ? new byte[0] : answer(request.header.cmd, request.body);
            if (reply == null) {
                System.out.println("UploadServer: unknown op " + request.header.cmd);
                return;
            }
            out.write(new RequestPacket(request.header.seq, request.header.cmd, reply, false).toBytes());
            out.flush();
        }
    }

    private synchronized byte[] answer(int op, byte[] data) throws IOException {
        DataInputStream body = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        if (op != Uploader.OP_FRESH && op != Uploader.OP_TRANSFER && op != Uploader.OP_FINISH) {
            return null;
        }
        String sessionKey = body.readUTF();
        if (sessionKey.isEmpty()) {
            reply.writeInt(Uploader.RCODE_SESSION);
            reply.writeLong(0);
            reply.writeLong(0);
            return bytes.toByteArray();
        }
        if (op == Uploader.OP_FRESH) {
            long programId = nextProgramId++;
            long timeout = System.currentTimeMillis() + KEEP_MILLIS;
            new FileOutputStream(fileOf(programId)).close();
            timeouts.put(programId, timeout);
            System.out.println("UploadServer: upload " + programId + " of " + body.readLong() + ", radio "
                    + body.readLong() + ", " + body.readUTF());
            reply.writeInt(0);
            reply.writeLong(programId);
            reply.writeLong(timeout);
            return bytes.toByteArray();
        }
        long programId = body.readLong();
        Long timeout = timeouts.get(programId);
        File file = fileOf(programId);
        if (timeout == null || timeout < System.currentTimeMillis()) {
            reply.writeInt(2);
            reply.writeInt(0);
            return bytes.toByteArray();
        }
        if (op == Uploader.OP_TRANSFER) {
            int offset = body.readInt();
            byte[] segment = new byte[body.readInt()];
            body.readFully(segment);
            // a segment that does not follow the bytes held is not kept: the reply says where to go on
            if (offset == file.length()) {
                FileOutputStream out = new FileOutputStream(file, true);
                out.write(segment);
                out.close();
            }
            reply.writeInt(0);
            reply.writeInt((int) file.length());
            return bytes.toByteArray();
        }
        String md5 = body.readUTF();
        boolean matches = md5.isEmpty() || md5.equalsIgnoreCase(md5Of(file));
        if (matches) {
            timeouts.remove(programId);
        }
        reply.writeInt(matches ? 0 : 3);
        return bytes.toByteArray();
    }

    private static String md5Of(File file) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        UploadServer server = new UploadServer(Integer.parseInt(args[0]),
                new File(args.length > 1 ? args[1] : "target/uploads"));
        server.start();
        System.out.println("UploadServer on 127.0.0.1:" + server.getPort() + ", uploads in " + server.dir);
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}

// Stands in for the app's server: the long socket connection the core service keeps
// (network.ipc.AutoAuth, net.heartbeat.SocketClient). It listens on 127.0.0.1, speaks the app's
// own framing (net.ipc.heartbeat.RequestPacket/ResponsePacket) and protobuf messages (proto.*),
// and answers ops 1 (auth), 5 (heartbeat), 10 (version), 13 (statistics, which it keeps),
// 32 (radio list), 55 (program page), 56 (page) and 128 (sync) from a catalogue of radios,
// tags and programs (catalogue.txt beside this class, or a file given) and from what the client
// sent. It pushes 7 (goodbye), 128 (selector) and 129 (sync data) when asked. Program audio and
// radio covers lie under a media base URL, the stand-in HttpHost. Start:
//   java -cp <classes> com.zentezo.carfm.stub.AppServer <port> [media base url] [catalogue file]
// and point the app at it with -Dcarfm.server.host=127.0.0.1 -Dcarfm.server.port=<port>.
package com.zentezo.carfm.stub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.zentezo.carfm.net.ipc.heartbeat.RequestPacket;
import com.zentezo.carfm.net.ipc.heartbeat.ResponsePacket;
import com.zentezo.carfm.proto.AuthMessage;
import com.zentezo.carfm.proto.ContentList;
import com.zentezo.carfm.proto.FriendAddedMessage;
import com.zentezo.carfm.proto.GoodbyeMessage;
import com.zentezo.carfm.proto.GroupDataResponse;
import com.zentezo.carfm.proto.ListMessage;
import com.zentezo.carfm.proto.PendingMessage;
import com.zentezo.carfm.proto.ProfileInfo;
import com.zentezo.carfm.proto.ProfileMessage;
import com.zentezo.carfm.proto.ProgramListMessage;
import com.zentezo.carfm.proto.ProgramMessage;
import com.zentezo.carfm.proto.ProgramStamp;
import com.zentezo.carfm.proto.ProtoImage;
import com.zentezo.carfm.proto.ProtoImageSet;
import com.zentezo.carfm.proto.ProtoTrackPair;
import com.zentezo.carfm.proto.RadioMessage;
import com.zentezo.carfm.proto.RadioSyncMessage;
import com.zentezo.carfm.proto.ReportMessage;
import com.zentezo.carfm.proto.ResponseHeartbeatSync;
import com.zentezo.carfm.proto.ResponseLatestVersion;
import com.zentezo.carfm.proto.ResponseLogin;
import com.zentezo.carfm.proto.ResponseRadioList;
import com.zentezo.carfm.proto.ResponseReport;
import com.zentezo.carfm.proto.SceneResponse;
import com.zentezo.carfm.proto.SelectorMessage;
import com.zentezo.carfm.proto.SubscribeMessage;
import com.zentezo.carfm.proto.SyncSceneMessage;
import com.zentezo.carfm.proto.SyncWrap;
import com.zentezo.carfm.proto.Tag;
import com.zentezo.carfm.proto.TopRadioItem;
import com.zentezo.carfm.proto.VersionInfo;
import com.zentezo.carfm.proto.WatcherEvent;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppServer {

    private static final class Radio {
        long id;
        String name;
        String intro;
        String waveband;
        final List<Integer> tags = new ArrayList<Integer>();
        int stamp;
        int flags;
        String cover;
        final List<Program> programs = new ArrayList<Program>();
    }

    private static final class Program {
        long id;
        long radioId;
        String name;
        int duration;
        String file;
    }

    private final int port;
    private final String mediaBase;
    private final Map<Integer, Tag> tags = new LinkedHashMap<Integer, Tag>();
    private final Map<Long, Radio> radios = new LinkedHashMap<Long, Radio>();
    private final Map<Long, Program> programs = new LinkedHashMap<Long, Program>();
    /** The sync log: wrap n (from 0) is in every sync of a client whose key is at most n. */
    private final List<SyncWrap> syncLog = new ArrayList<SyncWrap>();
    private final List<WatcherEvent> stats = new CopyOnWriteArrayList<WatcherEvent>();
    private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
    private final Map<Integer, AtomicInteger> received = new ConcurrentHashMap<Integer, AtomicInteger>();
    private final AtomicInteger sessions = new AtomicInteger();
    private volatile int syncRcode;
    /** A newer version of the app (catalogue line version), or null. */
    private VersionInfo version;
    private ServerSocket server;

    public AppServer(int port, String mediaBase, Reader catalogue) throws IOException {
        this.port = port;
        this.mediaBase = mediaBase;
        load(new BufferedReader(catalogue));
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String media = args.length > 1 ? args[1] : "http://127.0.0.1:" + (port + 1) + "/";
        Reader catalogue = args.length > 2 ? new FileReader(args[2]) : defaultCatalogue();
        AppServer server = new AppServer(port, media, catalogue);
        server.start();
        System.out.println("AppServer listening on 127.0.0.1:" + server.getPort() + ", media at " + media);
    }

    public static Reader defaultCatalogue() {
        return new InputStreamReader(AppServer.class.getResourceAsStream("catalogue.txt"), StandardCharsets.UTF_8);
    }

    public void start() throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "AppServer");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        server.close();
        dropConnections();
    }

    /** The port given, or the one the system chose for port 0. */
    public int getPort() {
        return server != null ? server.getLocalPort() : port;
    }

    /** How many frames with this cmd the server has read. */
    public int count(int cmd) {
        AtomicInteger n = received.get(cmd);
        return n == null ? 0 : n.get();
    }

    /** The statistics events received (op 13). */
    public List<WatcherEvent> stats() {
        return Collections.unmodifiableList(stats);
    }

    /** Changes a radio's program list stamp, as when its programs change. */
    public synchronized void setStamp(long radioId, int stamp) {
        radios.get(radioId).stamp = stamp;
    }

    /** Adds sync data that the next syncs carry. */
    public synchronized void addSync(int cmd, MessageLite message) {
        syncLog.add(new SyncWrap().setCmd(cmd).setData(ByteString.copyFrom(message.toByteArray())));
    }

    /** The rcode of the next sync reply (then 0 again). */
    public void setSyncRcode(int rcode) {
        syncRcode = rcode;
    }

    /** Sends a push (seq 0) to every connected client. */
    public void push(int cmd, byte[] body) throws IOException {
        for (Socket client : clients) {
            write(client, new RequestPacket(0, cmd, body, false));
        }
    }

    public void pushGoodbye(int reason) throws IOException {
        push(7, new GoodbyeMessage().setReason(reason).toByteArray());
    }

    public void pushSelector(long selector) throws IOException {
        push(128, new SelectorMessage().setSelector(selector).toByteArray());
    }

    /** Pushes the whole sync log as sync data (129). */
    public void pushSync() throws IOException {
        push(129, sync(ByteString.EMPTY).toByteArray());
    }

    /** Closes every client connection, as a lost network would. */
    public void dropConnections() {
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
        clients.clear();
    }

    private void load(BufferedReader in) throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "tag":
                    tags.put(Integer.parseInt(f[1]), new Tag().setId(Integer.parseInt(f[1])).setName(f[2])
                            .setRank(Integer.parseInt(f[3])));
                    break;
                case "radio":
                    Radio radio = new Radio();
                    radio.id = Long.parseLong(f[1]);
                    radio.name = f[2];
                    radio.intro = f[3];
                    radio.waveband = f[4];
                    for (String tag : f[5].split(",")) {
                        radio.tags.add(Integer.parseInt(tag.trim()));
                    }
                    radio.stamp = Integer.parseInt(f[6]);
                    radio.flags = Integer.parseInt(f[7]);
                    radio.cover = f[8];
                    radios.put(radio.id, radio);
                    break;
                case "version":
                    version = new VersionInfo().setVersionName(f[1]).setDescription(f[2]).setApkUrl(mediaBase + f[3]);
                    break;
                case "program":
                    Program program = new Program();
                    program.radioId = Long.parseLong(f[1]);
                    program.id = Long.parseLong(f[2]);
                    program.name = f[3];
                    program.duration = Integer.parseInt(f[4]);
                    program.file = f[5];
                    radios.get(program.radioId).programs.add(program);
                    programs.put(program.id, program);
                    break;
                case "profile":
                    addSync(61441, new ProfileMessage().setInfo(new ProfileInfo().setNickname(f[1])
                            .setLevel(Integer.parseInt(f[2]))));
                    break;
                case "myradio":
                    Radio mine = radios.get(Long.parseLong(f[1]));
                    addSync(61442, new RadioSyncMessage().setRadioState(2).setRadio(radioMessage(mine)));
                    ProgramListMessage list = new ProgramListMessage();
                    for (Program p : mine.programs) {
                        list.programs.add(programMessage(p));
                    }
                    addSync(48, list);
                    break;
                case "subscribe":
                    Radio subscribed = radios.get(Long.parseLong(f[1]));
                    SubscribeMessage subscribe = new SubscribeMessage();
                    subscribe.adds.add(radioMessage(subscribed));
                    subscribe.counts.add(subscribed.programs.size());
                    addSync(61450, subscribe);
                    break;
                case "friend":
                    addSync(61455, new FriendAddedMessage().setUserId(Long.parseLong(f[1]))
                            .setExtraId(Long.parseLong(f[2])).setNickname(f[3]).setDesc(f[4]).setConfirmed(true));
                    break;
                default:
                    throw new IOException("unknown catalogue line: " + line);
            }
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                Thread reader = new Thread(() -> serve(client), "AppServer client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            ResponsePacket request = new ResponsePacket();
            while (request.read(in)) {
                int cmd = request.header.cmd;
                received.computeIfAbsent(cmd, k -> new AtomicInteger()).incrementAndGet();
                byte[] reply = answer(cmd, request.body);
                if (reply != null) {
                    write(client, new RequestPacket(request.header.seq, cmd, reply, false));
                }
                request = new ResponsePacket();
            }
        } catch (IOException e) {
            // the client went away or the connection was dropped
        } finally {
            clients.remove(client);
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void write(Socket client, RequestPacket packet) throws IOException {
        synchronized (client) {
            OutputStream out = client.getOutputStream();
            out.write(packet.toBytes());
            out.flush();
        }
    }

    private synchronized byte[] answer(int cmd, byte[] body) throws IOException {
        switch (cmd) {
            case 1: {
                // An empty session gets a new anonymous one; a known one is kept for its uid.
                AuthMessage auth = AuthMessage.parseFrom(body);
                String session = text(auth.sessionId);
                long uid = session.isEmpty() ? 0L : auth.header.uid;
                if (session.isEmpty()) {
                    session = "session-" + sessions.incrementAndGet();
                }
                return new ResponseLogin().setRcode(0).setSession(session).setUid(uid)
                        .setToken(ByteString.copyFromUtf8(session)).toByteArray();
            }
            case 5:
                return new ResponseHeartbeatSync().setRcode(0).toByteArray();
            case 10:
                // status 1 with the catalogue's version, 0 when it names none
                if (version != null) {
                    return new ResponseLatestVersion().setRcode(0).setStatus(1).setVersionInfo(version).toByteArray();
                }
                return new ResponseLatestVersion().setRcode(0).setStatus(0).toByteArray();
            case 13:
                stats.addAll(ContentList.parseFrom(body).items);
                return new ResponseReport().setRcode(0).toByteArray();
            case 32:
                return radioList(ListMessage.parseFrom(body)).toByteArray();
            case 55:
                return programPage(ReportMessage.parseFrom(body)).toByteArray();
            case 56:
                // The page id travels as TimedMessage's timestamp (field 2).
                return new SceneResponse().setCode(radios.containsKey(timestampOf(body)) ? 0 : 1).toByteArray();
            case 128:
                return sync(SyncSceneMessage.parseFrom(body).syncKey).toByteArray();
            default:
                return null;
        }
    }

    /** The ids asked for, in their order; without ids, up to limit radios with flags bit 0. */
    private ResponseRadioList radioList(ListMessage request) {
        List<Radio> chosen = new ArrayList<Radio>();
        if (!request.ids.isEmpty()) {
            for (Long id : request.ids) {
                if (radios.containsKey(id)) {
                    chosen.add(radios.get(id));
                }
            }
        } else {
            for (Radio radio : radios.values()) {
                if ((radio.flags & 1) == 1 && chosen.size() < Math.max(request.limit, 1)) {
                    chosen.add(radio);
                }
            }
        }
        ResponseRadioList reply = new ResponseRadioList().setRcode(0);
        for (Radio radio : chosen) {
            ProgramListMessage first = new ProgramListMessage();
            for (Program program : page(radio, 0, 10)) {
                first.programs.add(programMessage(program));
            }
            reply.radios.add(new TopRadioItem().setRadio(radioMessage(radio)).setFlags(radio.flags)
                    .setType(0).setName(radio.name).setPrograms(first)
                    .setStamp(new ProgramStamp().setValue(radio.stamp).setCount(first.programs.size())
                            .setStampId(radio.stamp)));
        }
        return reply;
    }

    /**
     * "<radioId>@id": the page asked for while the client's stamp (flags) is the radio's, else
     * the first page under the new stamp.
     */
    private GroupDataResponse programPage(ReportMessage request) {
        String key = text(request.key);
        Radio radio = radios.get(Long.parseLong(key.substring(0, key.indexOf('@'))));
        GroupDataResponse reply = new GroupDataResponse();
        if (radio == null) {
            return reply.setCode(1);
        }
        int index = request.flags == radio.stamp ? request.pageIndex : 0;
        reply.setCode(0).setType(1).setTimeStamp(radio.stamp);
        for (Program program : page(radio, index, request.pageCount)) {
            reply.programs.add(programMessage(program));
        }
        return reply;
    }

    /** The sync log after the client's key (a big-endian count of wraps it has). */
    private PendingMessage sync(ByteString key) {
        int from = key.size() == 4 ? ByteBuffer.wrap(key.toByteArray()).getInt() : 0;
        PendingMessage reply = new PendingMessage().setRcode(syncRcode);
        syncRcode = 0;
        for (int i = Math.min(from, syncLog.size()); i < syncLog.size(); i++) {
            reply.wraps.add(syncLog.get(i));
        }
        return reply.setSyncKey(ByteString.copyFrom(ByteBuffer.allocate(4).putInt(syncLog.size()).array()));
    }

    private static long timestampOf(byte[] body) throws IOException {
        com.google.protobuf.CodedInputStream in = com.google.protobuf.CodedInputStream.newInstance(body);
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (tag == 16) {
                return in.readInt64();
            }
            in.skipField(tag);
        }
        return 0L;
    }

    /** A string field holds a String, or its bytes once parsed. */
    private static String text(Object value) {
        return value instanceof ByteString ? ((ByteString) value).toStringUtf8() : (String) value;
    }

    private static List<Program> page(Radio radio, int index, int count) {
        int from = Math.min(index, radio.programs.size());
        return radio.programs.subList(from, Math.min(from + Math.max(count, 0), radio.programs.size()));
    }

    private RadioMessage radioMessage(Radio radio) {
        RadioMessage message = new RadioMessage().setId(radio.id).setName(radio.name).setIntro(radio.intro)
                .setWaveband(radio.waveband).setPrograms(radio.programs.size()).setProgramStamp(radio.stamp)
                .setType(1).setKey(String.valueOf(radio.id)).setCover(new ProtoTrackPair().setUrlPrefix(mediaBase)
                        .setFirst(new ProtoImage().setPath(radio.cover)).setSecond(new ProtoImage().setPath(radio.cover)));
        for (Integer tag : radio.tags) {
            if (tags.containsKey(tag)) {
                message.tags.add(tags.get(tag));
            }
        }
        return message;
    }

    private ProgramMessage programMessage(Program program) {
        ProtoImage file = new ProtoImage().setUrl(program.file).setFormat("mp3");
        return new ProgramMessage().setId(program.id).setName(program.name).setDuration(program.duration)
                .setRadio(new RadioMessage().setId(program.radioId))
                .setImageSet(new ProtoImageSet().setBaseUrl(mediaBase).setCover(file).setThumb(file));
    }
}

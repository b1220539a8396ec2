// Stands in for the app's HTTP hosts: the CDN hosts (cdn, cdn1, cdn2) that serve program audio,
// and the hosts of cover images and of the update APK. It serves the files under a root directory
// (stubs/files unless given) on 127.0.0.1, with Range requests answered 206 and Content-Range as
// the player's download engine (audioengine.http) expects. Start:
//   java -cp <classes> com.zentezo.carfm.stub.HttpHost <port> [root]
package com.zentezo.carfm.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpHost implements HttpHandler {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final int port;
    private final File root;
    private HttpServer server;

    public HttpHost(int port, File root) {
        this.port = port;
        this.root = root;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The port given, or the one the system chose for port 0.
     */
    public int getPort() {
        return server != null ? server.getAddress().getPort() : port;
    }

    /**
     * http://127.0.0.1:port/path for a file under the root, path using '/'.
     */
    public String urlOf(String path) {
        return "http://127.0.0.1:" + getPort() + "/" + path;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            long total = file.length();
            long start = 0;
            long end = total - 1;
            int status = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher m = range != null ? RANGE.matcher(range.trim()) : null;
            if (m != null && m.matches()) {
                if (m.group(1).isEmpty()) {
                    start = Math.max(0, total - Long.parseLong(m.group(2)));
                } else {
                    start = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) {
                        end = Math.min(end, Long.parseLong(m.group(2)));
                    }
                }
                if (start > end) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + total);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + total);
            }
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            long length = end - start + 1;
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            exchange.sendResponseHeaders(status, length == 0 ? -1 : length);
            RandomAccessFile in = new RandomAccessFile(file, "r");
            OutputStream out = exchange.getResponseBody();
            try {
                in.seek(start);
                byte[] buffer = new byte[8192];
                while (length > 0) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
                    if (n < 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    length -= n;
                }
            } finally {
                in.close();
                out.close();
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (name.endsWith(".m4a") || name.endsWith(".mp4")) {
            return "audio/mp4";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        HttpHost host = new HttpHost(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/files"));
        host.start();
        System.out.println("HttpHost serving " + host.root + " on 127.0.0.1:" + host.getPort());
    }
}

/*
 * Registers how long each MP3 under a root folder plays, so Robolectric's MediaPlayer can prepare
 * and play those files in tests. register walks the root once and fills two maps from the same
 * computed duration: one keyed by the SHA-1 of the file's bytes, one keyed by the path relative to
 * the root. It then installs two hooks. One turns file-descriptor sources into a content key. The
 * other, lookUp, maps any data source to a duration through those maps. Call register before any
 * player is given a source, because the maps and both hooks are static and shared by every test in
 * the JVM.
 */
package com.zentezo.carfm.stub;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * The audio host's part under Robolectric, whose MediaPlayer stands in for the decoder: registers
 * the length of each MP3 the host serves (and of the app's raw clips), so that a player given one
 * by URL, path or file descriptor prepares and plays it for that long. Any other source stays
 * unknown to MediaPlayer and fails as it would on a device.
 */
public final class HostMedia {
    /**
     * Hex SHA-1 of a file's bytes mapped to its length in milliseconds; it matches content however
     * the bytes were opened, whether by descriptor, raw resource or plain file.
     */
    private static final Map<String, Integer> byContent = new HashMap<String, Integer>();
    /**
     * Path relative to the root, such as "audio/a.mp3" for root/audio/a.mp3, mapped to
     * milliseconds; it is matched against the path of an http URL.
     */
    private static final Map<String, Integer> byPath = new HashMap<String, Integer>();

    private HostMedia() {
    }

    public static void register(File root) throws Exception {
        // Both maps are cleared first, so a second register call with another root drops the
        // earlier files instead of mixing them in.
        byContent.clear();
        byPath.clear();
        add(root, root);
        // A descriptor has no path to match on, so the whole content is read and reduced to a
        // "content:" key that lookUp resolves by digest.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                FileChannel channel = new FileInputStream(fd).getChannel();
                // The buffer is sized from the channel, so the content must fit in an int-sized
                // array.
                ByteBuffer buffer = ByteBuffer.allocate((int) channel.size());
                // The read is positional and starts at the buffer's own position, so it fills from
                // byte 0 however far the descriptor has already been read; it stops at a full
                // buffer or when read returns 0 or -1.
                while (buffer.hasRemaining() && channel.read(buffer, buffer.position()) > 0) {
                }
                return "content:" + digest(buffer.array());
            } catch (Exception e) {
                // If the content can't be read, the source still gets a key built from the
                // descriptor and offset.
                return fd + ":" + offset;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(HostMedia::lookUp);
    }

    private static void add(File root, File dir) throws Exception {
        // The recursion covers nested folders; only names ending in ".mp3" are registered.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                add(root, file);
            } else if (file.getName().endsWith(".mp3")) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                int duration = durationOf(bytes);
                byContent.put(digest(bytes), duration);
                // relativize against the root URI gives a path with no leading slash, which is why
                // lookUp drops the first character of the URL path.
                byPath.put(root.toURI().relativize(file.toURI()).getPath(), duration);
            }
        }
    }

    private static ShadowMediaPlayer.MediaInfo lookUp(DataSource source) {
        try {
            // DataSource keeps its key in a private field, so reflection reads the string that the
            // player's setDataSource or the descriptor transform produced.
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String s = (String) field.get(source);
            Integer duration = null;
            if (s.startsWith("content:")) {
                // The 8 characters of "content:" are stripped, leaving the hex digest.
                duration = byContent.get(s.substring(8));
            } else if (s.startsWith("http://")) {
                duration = byPath.get(URI.create(s).getPath().substring(1));
            } else if (s.startsWith("android.resource://")) {
                // The last path segment of an android.resource URI is taken as a numeric raw
                // resource id, and the clip is matched by the digest of its bytes.
                int id = Integer.parseInt(Uri.parse(s).getLastPathSegment());
                InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id);
                duration = byContent.get(digest(in.readAllBytes()));
                in.close();
            } else if (new File(s).isFile()) {
                duration = byContent.get(digest(Files.readAllBytes(new File(s).toPath())));
            }
            // A null result, or any exception caught below, leaves the source unknown to the
            // shadow player.
            return duration != null ? new ShadowMediaPlayer.MediaInfo(duration, 0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Milliseconds of an MPEG-1 Layer III file: 1152 samples per frame, after an ID3v2 tag.
     */
    static int durationOf(byte[] b) {
        int[] kbps = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int[] rates = {44100, 48000, 32000};
        int pos = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            // The ID3v2 tag size is four bytes with 7 usable bits each, plus the 10-byte header; a
            // size of 0x00 0x00 0x02 0x01 gives 10 + 257 = 267.
            pos = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        int frames = 0;
        // This default makes a file with no frames give 0 ms without dividing by zero.
        int rate = 44100;
        // Counting stops at the first position that isn't a frame header: the first 11 bits set
        // and the MPEG-1 Layer III bits, ignoring the protection bit. A trailing tag or the end of
        // the array ends the loop.
        while (pos + 4 <= b.length && (b[pos] & 0xff) == 0xff && (b[pos + 1] & 0xfe) == 0xfa) {
            rate = rates[(b[pos + 2] >> 2) & 3];
            // The frame length is 144000 × kbps / rate plus the padding bit; at 128 kbps and 44100
            // Hz that is 417 bytes, or 418 when padded.
            pos += 144000 * kbps[(b[pos + 2] >> 4) & 15] / rate + ((b[pos + 2] >> 1) & 1);
            frames++;
        }
        // The long keeps frames × 1152000 from overflowing; for example, 100 frames at 44100 Hz
        // give 115200000 / 44100 = 2612 ms.
        return (int) (frames * 1152L * 1000 / rate);
    }

    private static String digest(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(bytes)) {
            // Each digest byte becomes two lowercase hex digits, so keys from register and lookUp
            // compare as equal strings.
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}

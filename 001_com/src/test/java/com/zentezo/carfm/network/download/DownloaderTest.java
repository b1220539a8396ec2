/*
 * Serves a program file and a non-audio page from a temp directory through a local HttpHost. Each
 * is queued on the core's downloader, and the test waits on its downloads-table row, delivering
 * notices on every poll. The program is a bundled MP3 behind a hand-built ID3 tag. One test
 * resumes a partial file that ends inside the tag and expects the full file. The other expects a
 * page whose bytes past the tag are not audio to be dropped, with a network-error notice.
 */
package com.zentezo.carfm.network.download;

import static com.zentezo.carfm.CoreTestApplication.deliverNotices;
import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.model.Download;
import com.zentezo.carfm.model.Program;
import com.zentezo.carfm.notify.NotificationObserver;
import com.zentezo.carfm.stub.HttpHost;
import com.zentezo.carfm.util.database.DownloadDao;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Program downloads through the core service's downloader, from the stand-in HTTP host; results
 * reach the downloads table through NotifyReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class DownloaderTest {

    /** Bytes of ID3 tag after the 10-byte header. */
    private static final int TAG = 4000;

    /**
     * Started once in start() and stopped after the class; both tests share it.
     */
    private static HttpHost host;
    private static byte[] audio;

    /** A program with a 4000-byte ID3 tag, served without an audio content type, so its bytes are checked. */
    @BeforeClass
    public static void start() throws Exception {
        CoreTestApplication.startServer();
        byte[] mp3 = Files.readAllBytes(new File("stubs/files/audio/silence-2s.mp3").toPath());
        ByteArrayOutputStream program = new ByteArrayOutputStream();
        // A 10-byte ID3v2 header with version 3, revision 0 and no flags, then a syncsafe size of
        // 7 bits per byte: 4000 >> 7 = 31 and 4000 & 0x7f = 32, since 31 * 128 + 32 = 4000.
        program.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, (byte) (TAG >> 7), (byte) (TAG & 0x7f)});
        program.write(new byte[TAG]);
        // The bundled MP3 follows without its first 10 bytes, so the tag runs from byte 10 to byte
        // 4009.
        program.write(mp3, 10, mp3.length - 10);
        audio = program.toByteArray();
        File root = Files.createTempDirectory("carfm-media").toFile();
        Files.write(new File(root, "program.dat").toPath(), audio);
        // page.dat is 6000 bytes and keeps the real header. Every byte from 10 on is '<', so 1990
        // bytes past the tag's end at 4010 are not audio.
        byte[] page = Arrays.copyOf(audio, TAG + 2000);
        Arrays.fill(page, 10, page.length, (byte) '<');
        Files.write(new File(root, "page.dat").toPath(), page);
        // Port 0 lets the host take a free port; urlOf builds links to it.
        host = new HttpHost(0, root);
        host.start();
    }

    @AfterClass
    public static void stop() {
        host.stop();
    }

    /**
     * currentSize is where the download resumes from, while size is always the full program
     * length.
     */
    private static Download download(long programId, String path, File file, int currentSize) {
        Download download = new Download();
        download.programId = programId;
        download.radioId = 101;
        download.name = "Traffic at eight";
        download.realDownloadUrl = host.urlOf(path);
        // The fake URL is set equal to the real one.
        download.fakeDownloadUrl = download.realDownloadUrl;
        download.downloadPath = file.getPath();
        download.shareUrl = "http://127.0.0.1/101/" + programId;
        download.currentSize = currentSize;
        download.size = audio.length;
        return download;
    }

    /** Waits until the program's row in the downloads table has the status. */
    private static Download waitForStatus(long programId, int status) throws InterruptedException {
        DownloadDao dao = LizhiFMCore.getAccountStorage().downloadDao;
        // Notices are delivered on each poll, because results reach the table through
        // NotifyReceiver.
        waitFor(() -> {
            deliverNotices();
            Download row = dao.getDownload(programId);
            return row != null && row.downloadStatus == status;
        });
        return dao.getDownload(programId);
    }

    @Test
    public void aProgramResumedInsideItsTagIsCheckedPastItAndPlaysFromItsFile() throws Exception {
        CoreTestApplication.waitConnected();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "10102.mp3");
        FileOutputStream part = new FileOutputStream(file);
        // The file holds the program's first 3999 bytes, so it ends inside the tag.
        part.write(Arrays.copyOf(audio, TAG - 1));
        part.close();
        IDownloader downloader = LizhiFMCore.instance.accountService.getDownloadService();

        Download stereo = download(10102, "program.dat", file, TAG - 1);
        stereo.stereo = true;
        // No share URL is set, and the download must still complete.
        stereo.shareUrl = null;
        downloader.addDownload(stereo, file.getPath());
        downloader.startDownload();

        Download done = waitForStatus(10102, 8);
        // The whole file must match byte for byte, so the resume appended from byte 3999 with no
        // gap and no overlap.
        assertArrayEquals(audio, Files.readAllBytes(file.toPath()));
        assertEquals(audio.length, done.currentSize);
        assertTrue(done.stereo);
        // The downloader's own record must agree with the table on the final size.
        assertEquals(audio.length, downloader.getDownloadingData(10102).currentSize);
        Program program = new Program();
        program.id = 10102;
        // A finished download makes the play URL point at the local file.
        assertEquals("file://" + file.getPath(), PlayListManager.getPlayUrl(program));
    }

    @Test
    public void dataThatIsNotAudioPastItsTagIsDroppedAsANetworkError() throws Exception {
        CoreTestApplication.waitConnected();
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "20103.mp3");
        final List<String> notices = new ArrayList<String>();
        // put replaces any observers already held for this key.
        LizhiFMCore.instance.eventBus.observers.put("downloadProgramNetworkError",
                new HashSet<NotificationObserver>(Collections.singleton(new NotificationObserver() {
                    @Override
                    public void onNotification(String key, Object obj) {
                        notices.add(key);
                    }

                    @Override
                    public Context getContext() {
                        return app;
                    }
                })));
        IDownloader downloader = LizhiFMCore.instance.accountService.getDownloadService();

        downloader.addDownload(download(20103, "page.dat", file, 0), file.getPath());
        downloader.startDownload();

        // Waits for both the notice and the removal of the row.
        waitFor(() -> {
            deliverNotices();
            return !notices.isEmpty() && LizhiFMCore.getAccountStorage().downloadDao.getDownload(20103) == null;
        });
        // length() is 0 for an empty file and for a missing one, so either outcome passes.
        assertEquals(0, file.length());
    }
}

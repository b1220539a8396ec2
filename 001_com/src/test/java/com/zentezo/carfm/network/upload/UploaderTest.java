/*
 * Uploads random recorded files through the core's uploader to a local UploadServer on a free
 * port, and polls the uploads table for each upload's status, delivering notices on each poll. The
 * tests cover pausing and then going on from the bytes the server already holds, a session
 * answered as invalid, a missing file, one busy answer and a listed upload server that refuses
 * connections. The upload server is shared by the class, and its host and port are published as
 * system properties before any test.
 */
package com.zentezo.carfm.network.upload;

import static com.zentezo.carfm.CoreTestApplication.deliverNotices;
import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.model.Upload;
import com.zentezo.carfm.notify.NotificationObserver;
import com.zentezo.carfm.stub.UploadServer;
import com.zentezo.carfm.util.database.UploadDao;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * Program uploads through the core service's uploader to the stand-in upload server; the state
 * reaches the uploads table through NotifyReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class UploaderTest {

    private static UploadServer server;

    @BeforeClass
    public static void start() throws Exception {
        CoreTestApplication.startServer();
        server = new UploadServer(0, Files.createTempDirectory("carfm-uploads").toFile());
        server.start();
        // Set once for the JVM; the port is the one the server took when given port 0.
        System.setProperty("carfm.upload.host", "127.0.0.1");
        System.setProperty("carfm.upload.port", String.valueOf(server.getPort()));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** A recorded program of size bytes in the upload directory, with its row in the uploads table. */
    private static Upload upload(long id, int size) throws Exception {
        // Creates the upload directory if it is not there.
        File dir = new File(LizhiFMCore.getAccountStorage().getUploadDir());
        dir.mkdirs();
        File file = new File(dir, id + ".mp3");
        byte[] bytes = new byte[size];
        // Random is seeded with the id, so the same id always yields the same bytes.
        new Random(id).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        Upload upload = new Upload();
        upload.id = id;
        upload.radioId = 101;
        upload.name = "Road report " + id;
        upload.duration = 60;
        upload.createTime = (int) id;
        upload.size = size;
        upload.uploadPath = file.getPath();
        // The row is inserted directly with upload_status 1 and the columns shown.
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("name", upload.name);
        row.put("create_time", upload.createTime);
        row.put("size", size);
        row.put("upload_status", 1);
        row.put("upload_path", upload.uploadPath);
        LizhiFMCore.getAccountStorage().uploadDao.database.insert("uploads", row);
        return upload;
    }

    private static Upload waitForStatus(long id, int status) throws InterruptedException {
        UploadDao dao = LizhiFMCore.getAccountStorage().uploadDao;
        waitFor(() -> {
            deliverNotices();
            // findUpload must find the row, which upload() inserted before this is called.
            return dao.findUpload(id).uploadStatus == status;
        });
        return dao.findUpload(id);
    }

    private static String session() throws Exception {
        return LizhiFMCore.instance.accountService.getSessionClient().getSession();
    }

    @Test
    public void aPausedUploadGoesOnFromWhatTheServerHolds() throws Exception {
        CoreTestApplication.waitConnected();
        IUploader uploader = LizhiFMCore.instance.accountService.getUploadService();
        // 400 segments, so a pause can land part way through.
        Upload upload = upload(7001, 400 * Uploader.SEGMENT_SIZE);
        byte[] bytes = Files.readAllBytes(new File(upload.uploadPath).toPath());

        uploader.addUpload(upload);
        uploader.resumeUpload(1L, session());
        waitFor(() -> progress(uploader, 7001) > 0);
        // Pauses as soon as any progress is seen, so the server holds only part of the file.
        uploader.pauseUpload(upload, true);
        Upload paused = waitForStatus(7001, 4);
        waitFor(() -> !isUploading(uploader));
        // The server's copy is neither empty nor complete, and the table's currentSize must equal
        // its length, so the size comes from what the server holds.
        long held = server.fileOf(paused.programId).length();
        assertTrue(held > 0 && held < bytes.length);
        assertEquals(held, paused.currentSize);

        // After unpausing and resuming, the upload must keep the same program id and end with the
        // server's copy equal to the whole file.
        uploader.pauseUpload(upload, false);
        uploader.resumeUpload(1L, session());

        Upload done = waitForStatus(7001, 8);
        assertEquals(paused.programId, done.programId);
        assertEquals(bytes.length, done.currentSize);
        assertArrayEquals(bytes, Files.readAllBytes(server.fileOf(done.programId).toPath()));
    }

    @Test
    public void anInvalidSessionStopsTheUploadAndIsReported() throws Exception {
        CoreTestApplication.waitConnected();
        final List<String> notices = new ArrayList<String>();
        LizhiFMCore.instance.eventBus.observers.put("uploadProgramSessionTimeOut",
                new HashSet<NotificationObserver>(Collections.singleton(new NotificationObserver() {
                    @Override
                    public void onNotification(String key, Object obj) {
                        notices.add(key);
                    }

                    @Override
                    public Context getContext() {
                        return RuntimeEnvironment.getApplication();
                    }
                })));
        IUploader uploader = LizhiFMCore.instance.accountService.getUploadService();
        Upload upload = upload(7002, 3 * Uploader.SEGMENT_SIZE);

        uploader.addUpload(upload);
        uploader.resumeUpload(1L, "");

        // Status 4 is the same status a pause leaves.
        assertEquals(4, waitForStatus(7002, 4).uploadStatus);
        // The session time-out notice must also be posted.
        waitFor(() -> {
            deliverNotices();
            return !notices.isEmpty();
        });
        waitFor(() -> !isUploading(uploader));
    }

    @Test
    public void anUploadWhoseFileIsGoneToastsTheSdCardError() throws Exception {
        CoreTestApplication.waitConnected();
        IUploader uploader = LizhiFMCore.instance.accountService.getUploadService();
        Upload upload = upload(7003, Uploader.SEGMENT_SIZE);
        // The file is deleted after its row is written, so only the file is missing.
        new File(upload.uploadPath).delete();

        uploader.addUpload(upload);
        uploader.resumeUpload(1L, session());

        String text = RuntimeEnvironment.getApplication().getString(R.string.sd_card_error);
        // Notices are delivered on each poll so that anything they trigger can run.
        waitFor(() -> {
            deliverNotices();
            return text.equals(ShadowToast.getTextOfLatestToast());
        });
        waitFor(() -> !isUploading(uploader));
    }

    @Test
    public void aBusyAnswerFromTheUploadHostIsTriedAgain() throws Exception {
        CoreTestApplication.waitConnected();
        IUploader uploader = LizhiFMCore.instance.accountService.getUploadService();
        Upload upload = upload(7004, Uploader.SEGMENT_SIZE);
        // The first upload request is answered busy; reaching the full size shows that it was sent
        // again.
        server.answerBusyOnce();

        uploader.addUpload(upload);
        uploader.resumeUpload(1L, session());

        assertEquals(upload.size, waitForStatus(7004, 8).currentSize);
    }

    @Test
    public void anUploadServerThatIsDownIsPassedOverForTheNextListed() throws Exception {
        CoreTestApplication.waitConnected();
        IUploader uploader = LizhiFMCore.instance.accountService.getUploadService();
        Upload upload = upload(7005, Uploader.SEGMENT_SIZE);
        // Binding port 0 and closing the socket gives a local port with nothing listening, so
        // connecting to it is refused.
        ServerSocket down = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        down.close();
        server.listDownServerFirstOnce(down.getLocalPort());

        uploader.addUpload(upload);
        uploader.resumeUpload(1L, session());

        assertEquals(upload.size, waitForStatus(7005, 8).currentSize);
    }

    /**
     * syncProgress fills the given arrays for the ids asked, and only the first progress value is
     * read. Any exception becomes an AssertionError, which fails the test wherever this is called.
     */
    private static float progress(IUploader uploader, long id) {
        float[] progress = new float[1];
        try {
            uploader.syncProgress(new long[] {id}, new int[] {2}, progress, new boolean[1], new boolean[1]);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return progress[0];
    }

    /**
     * Wraps the uploader's busy flag the same way as progress.
     */
    private static boolean isUploading(IUploader uploader) {
        try {
            return uploader.isUploading();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

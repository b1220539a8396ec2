/*
 * Runs FileDownloader.downloadFile against a local HTTP host serving stubs/files, with a listener
 * that records every progress value and counts failures. Each test starts a fresh host and points
 * at LizhiFM.apk in the cache folder. Next to that file sits a ".prop" file holding the expected
 * size. The tests set up a partial file, a complete file, a stopped host or a missing path, and
 * check the returned flag, the file bytes, the progress sequence and the failure count.
 */
package com.zentezo.carfm.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentezo.carfm.stub.HttpHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/** The update package's download (FileDownloader) from the stand-in HTTP host: resume and errors. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    private HttpHost host;
    private byte[] apk;
    private File file;
    /**
     * Progress values in the order they were reported, as fractions where 1 means complete.
     */
    private final List<Float> progress = new ArrayList<Float>();
    /**
     * Counted per test; the runner creates a new instance for each test, so it starts at 0.
     */
    private int failures;

    private final ProgressListener listener = new ProgressListener() {
        @Override
        public void onProgress(float value) {
            progress.add(value);
        }

        @Override
        public void onFailure() {
            failures++;
        }
    };

    @Before
    public void startHost() throws Exception {
        // A new host per test, because two tests stop it partway through.
        host = new HttpHost(0, new File("stubs/files"));
        host.start();
        apk = Files.readAllBytes(new File("stubs/files/apk/carfm-update.apk").toPath());
        // The target file is in the app's cache folder, and its properties file sits beside it.
        file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "LizhiFM.apk");
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /**
     * Reads "<name>.prop" next to the target file, where the downloader keeps the full size.
     */
    private Properties prop() throws Exception {
        Properties properties = new Properties();
        FileInputStream in = new FileInputStream(new File(file.getParent(), file.getName() + ".prop"));
        properties.load(in);
        in.close();
        return properties;
    }

    @Test
    public void resumesFromThePartThatIsThereAndKeepsTheSize() throws Exception {
        // Writes the first 100 bytes and a properties file naming the full size, so the download
        // looks interrupted.
        FileOutputStream part = new FileOutputStream(file);
        part.write(Arrays.copyOf(apk, 100));
        part.close();
        FileOutputStream prop = new FileOutputStream(new File(file.getParent(), file.getName() + ".prop"));
        prop.write(("size=" + apk.length + "\n").getBytes("ISO-8859-1"));
        prop.close();

        assertTrue(FileDownloader.downloadFile(host.urlOf("apk/carfm-update.apk"), file, listener));

        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The first progress value is 100 / length, which shows the download resumed at byte 100
        // and didn't start over.
        assertEquals(100f / apk.length, progress.get(0), 0.001f);
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        // The size entry still names the full length after the resumed download.
        assertEquals(String.valueOf(apk.length), prop().getProperty("size"));
    }

    @Test
    public void aCompleteFileIsReportedDoneWithoutARequest() throws Exception {
        assertTrue(FileDownloader.downloadFile(host.urlOf("apk/carfm-update.apk"), file, listener));
        // With the host stopped, the second call can only succeed if it finds the file already
        // complete and sends no request.
        host.stop();
        progress.clear();

        assertTrue(FileDownloader.downloadFile(host.urlOf("apk/carfm-update.apk"), file, listener));

        // Exactly one value, 1, is reported, and no failure.
        assertEquals(Arrays.asList(1f), progress);
        assertEquals(0, failures);
    }

    @Test
    public void failsAfterThreeTriesWhenTheHostIsGone() {
        String url = host.urlOf("apk/carfm-update.apk");
        host.stop();

        assertFalse(FileDownloader.downloadFile(url, file, listener));

        // The stopped host yields three progress reports, one per try, but only one onFailure at
        // the end.
        assertEquals(1, failures);
        assertEquals(3, progress.size());
    }

    @Test
    public void aPackageTheHostDoesNotHaveIsAFailure() {
        // A path the host doesn't have ends in false and a single failure, the same as a dead
        // host.
        assertFalse(FileDownloader.downloadFile(host.urlOf("apk/missing.apk"), file, listener));

        assertEquals(1, failures);
    }
}

/*
 * Runs the DJ pad's sound download against a local HTTP server that serves generated WAV files
 * from a temporary folder. setUp writes the sounds below the folder root and starts BackEndServer
 * on the port taken from BackEnd.url; tearDown stops the server. Opening the pad only records a
 * start of DJPadDownloadFilesService, because Robolectric does not run started services itself.
 * runDownload therefore finds that start and runs the service by hand, and waitFor then polls
 * until the pad fragment appears or the retry button shows.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp;

import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.openPad;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.pad;
import static com.dorredor.soundbooster.colorfuleqapp21.djapp.DJPadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dorredor.soundbooster.colorfuleqapp21.core.BackEnd;
import com.dorredor.soundbooster.colorfuleqapp21.core.BackEndServer;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.activities.DJPadActivity;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.backend.DJPadSoundGenerator;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.services.DJPadDownloadFilesService;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadDownloadFiles;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class DJPadDownloadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private File served;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File root = tmp.getRoot();
        served = new File(root, "storage/stream/dj");
        // The server is rooted at the temporary folder, and the sounds sit below it under
        // storage/stream/dj.
        DJPadSoundGenerator.write(served);
        // The port comes from the app's own backend URL, so the app's requests reach this server.
        server = BackEndServer.start(new URL(BackEnd.url(app)).getPort(), root);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void runDownload() {
        Intent started = shadowOf(app).getNextStartedService();
        // getNextStartedService pops recorded starts in order, so starts of other services are
        // skipped until the download service's start is reached.
        while (!started.getComponent().getClassName().equals(DJPadDownloadFilesService.class.getName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Creates the service and calls onStartCommand with the recorded intent, flags 0 and start
        // id 1.
        Robolectric.buildService(DJPadDownloadFilesService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void opensAndDownloadsTheSoundsFromTheBackend() throws Exception {
        DJPadActivity activity = openPad();
        View loading = activity.findViewById(R.id.progressBarLoading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Before the download, the loading bar shows and no pad fragment exists yet.
        assertNull(pad(activity));

        runDownload();
        waitFor(() -> pad(activity) != null);

        assertEquals(View.GONE, loading.getVisibility());
        for (String name : DJPadDownloadFiles.WAV_FILES) {
            File file = new File(app.getApplicationInfo().dataDir, name);
            // Each file in the app's data directory must have the same length as the served file;
            // the file name serves as the assertion message.
            assertEquals(name, new File(served, name).length(), file.length());
        }
    }

    @Test
    public void aDownloadFailingPartWayKeepsTheFilesBeforeAndOffersARetry() throws Exception {
        File hat = new File(served, "hat0.wav");
        File aside = new File(tmp.getRoot(), "hat0.wav");
        // Moving hat0.wav out of the served folder makes the server fail on that file, so the
        // download stops part way.
        assertTrue(hat.renameTo(aside));
        DJPadActivity activity = openPad();
        View retry = activity.findViewById(R.id.downloadButton);
        assertEquals(View.GONE, retry.getVisibility());

        runDownload();
        waitFor(() -> retry.getVisibility() == View.VISIBLE);

        assertEquals(app.getString(R.string.mym_djpad_error_occurred_downloading), ShadowToast.getTextOfLatestToast());
        File data = new File(app.getApplicationInfo().dataDir);
        // Together these checks show that crash0.wav, fetched before the failure, is kept, while
        // hat0.wav and the later kick0.wav are not written.
        assertTrue(new File(data, "crash0.wav").exists());
        assertFalse(new File(data, "hat0.wav").exists());
        assertFalse(new File(data, "kick0.wav").exists());
        assertNull(pad(activity));

        // The file goes back in place so the retry can succeed. The click hides the retry button
        // and records a new service start, which runDownload then runs.
        assertTrue(aside.renameTo(hat));
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        runDownload();
        waitFor(() -> pad(activity) != null);
        assertTrue(DJPadDownloadFiles.allFilesDownloaded(app));
        assertNotNull(pad(activity).getView());
    }
}

package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Apple side's update: the About page's check, the release index, the verified download and the install. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckTest {
    private static final byte[] APK = "PK\3\4 the new release".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    private volatile String sums;
    private volatile int indexStatus = 200;

    @Before
    public void serveTheReleaseIndex() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String index = "{\"tag_name\":\"2.0\",\"assets\":["
                + "{\"name\":\"SHA256SUMS.txt\",\"browser_download_url\":\"" + base + "/dl/SHA256SUMS.txt\"},"
                + "{\"name\":\"DiPlay-2.0.apk\",\"browser_download_url\":\"" + base + "/dl/DiPlay-2.0.apk\"}]}";
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(APK)) {
            hex.append(String.format("%02x", b));
        }
        sums = "0000  other.apk\n" + hex + " *DiPlay-2.0.apk\n";
        server.createContext("/DiPlay/releases/latest", exchange -> reply(exchange, indexStatus, index.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/dl/SHA256SUMS.txt", exchange -> reply(exchange, 200, sums.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/dl/DiPlay-2.0.apk", exchange -> reply(exchange, 200, APK));
        server.start();
        NullChecks.releaseServer = base;
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status == 200) {
                out.write(body);
            }
        }
    }

    @After
    public void stopTheServer() throws InterruptedException {
        NullChecks.releaseServer = "";
        server.stop(0);
        // The opened screen's wheel key check; its message belongs to this test.
        com.evvelin.xcertplay.DiPlayActivityTest.joinThreads("diplay-wheel-check");
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The settings' About page, as the user opens it from the home screen. */
    private static DiPlayActivity aboutPage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("diplay", Context.MODE_PRIVATE)
                .edit().putBoolean("setup_guide_seen", true).commit();
        DiPlayActivity activity = Robolectric.buildActivity(DiPlayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(activity.getWindow().getDecorView(), activity.getString(R.string.wheel_keys_open_settings)).performClick();
        find(activity.getWindow().getDecorView(), "About").performClick();
        return activity;
    }

    /** Runs the check on a thread of its own, as the About page's check button starts it, and takes its result. */
    private static void check(DiPlayActivity activity) throws InterruptedException {
        Thread thread = new Thread(new UpdateCheckTask(activity.updateRequestId, activity));
        thread.start();
        thread.join(20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button that starts the named worker thread and waits for it to end. */
    private static void clickAndJoin(DiPlayActivity activity, String label, String threadName) throws InterruptedException {
        find(activity.getWindow().getDecorView(), label).performClick();
        com.evvelin.xcertplay.DiPlayActivityTest.joinThreads(threadName);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCheckFindsTheNewReleaseAndOffersItsDownload() throws Exception {
        DiPlayActivity activity = aboutPage();
        // In the merged package the page's button only points to the full package.
        find(activity.getWindow().getDecorView(), activity.getString(R.string.update_check)).performClick();
        assertEquals("合并版本请通过完整安装包更新", ShadowToast.getTextOfLatestToast());
        assertEquals(ConnectionStatus.IDLE, activity.updateState);

        check(activity);
        assertEquals(ConnectionStatus.AVAILABLE, activity.updateState);
        assertEquals("2.0", activity.availableUpdate.version);
        assertEquals("DiPlay-2.0.apk", activity.availableUpdate.assetName);
        assertEquals("2.0", activity.getSharedPreferences("diplay_update_availability", 0).getString("available_version", null));
        assertNotNull(find(activity.getWindow().getDecorView(), activity.getString(R.string.update_download)));
    }

    @Test
    public void theVerifiedDownloadIsHandedToTheInstaller() throws Exception {
        DiPlayActivity activity = aboutPage();
        check(activity);
        clickAndJoin(activity, activity.getString(R.string.update_download), "diplay-update-download");
        assertEquals(ConnectionStatus.READY, activity.updateState);
        assertArrayEquals(APK, Files.readAllBytes(activity.downloadedFile.toPath()));

        shadowOf(activity).clearNextStartedActivities();
        find(activity.getWindow().getDecorView(), activity.getString(R.string.update_install, "2.0")).performClick();
        activity.installExecutor.shutdown();
        assertTrue(activity.installExecutor.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(APK, in.readAllBytes());
        }
    }

    @Test
    public void aBadChecksumFailsTheDownloadAndShowsWhy() throws Exception {
        DiPlayActivity activity = aboutPage();
        check(activity);
        sums = "ff".repeat(32) + "  DiPlay-2.0.apk\n";
        clickAndJoin(activity, activity.getString(R.string.update_download), "diplay-update-download");
        assertEquals(ConnectionStatus.FAILED, activity.updateState);
        assertNull(activity.downloadedFile);
        assertNotNull(find(activity.getWindow().getDecorView(), "Checksum mismatch for DiPlay-2.0.apk"));
        File[] left = new File(activity.getCacheDir(), "update").listFiles();
        assertEquals(0, left == null ? 0 : left.length);
    }

    @Test
    public void noReleaseIsUpToDateAndAFailedCheckSaysWhy() throws Exception {
        DiPlayActivity activity = aboutPage();
        indexStatus = 404;
        check(activity);
        assertEquals(ConnectionStatus.IDLE, activity.updateState);
        assertNotNull(find(activity.getWindow().getDecorView(), activity.getString(R.string.update_up_to_date)));
        assertFalse(activity.getSharedPreferences("diplay_update_availability", 0).contains("available_version"));

        indexStatus = 500;
        check(activity);
        assertEquals(ConnectionStatus.FAILED, activity.updateState);
        assertNotNull(find(activity.getWindow().getDecorView(), "HTTP 500"));
    }
}

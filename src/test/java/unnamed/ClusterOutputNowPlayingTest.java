package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

/** The cluster's music tile shows the phone's now-playing track, sent as an iAP2 now-playing update, for eight seconds, or for good in permanent mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClusterOutputNowPlayingTest {
    private ClusterPresentation presentation;

    /** One iAP2 parameter: 2-byte length with the header, 2-byte id, value. */
    private static byte[] param(int id, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = value.length + 4;
        out.write(length >> 8);
        out.write(length);
        out.write(id >> 8);
        out.write(id);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] text(String s) {
        return (s + "\0").getBytes(StandardCharsets.UTF_8);
    }

    private static ClusterMusicView find(View view) {
        if (view instanceof ClusterMusicView) {
            return (ClusterMusicView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ClusterMusicView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void closeCluster() {
        if (presentation != null) {
            presentation.dismiss();
        }
        MediaKeyManager.connection = null;
        NowPlayingRegistry.current = new NowPlayingState();
    }

    @Test
    public void theNowPlayingTrackShowsOnTheClusterForEightSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("xcertplay_airplay", 0).edit().putBoolean("cluster_music_enabled", true).commit();
        CarPlayHostActivity host = Robolectric.buildActivity(CarPlayHostActivity.class).setup().get();
        int id = ShadowDisplayManager.addDisplay("w960dp-h360dp");
        Display cluster = app.getSystemService(DisplayManager.class).getDisplay(id);
        presentation = new ClusterPresentation(host, cluster, ClusterMode.MAP, surface -> { });
        presentation.show();
        shadowOf(Looper.getMainLooper()).idle();
        ClusterMusicView tile = find(presentation.getWindow().getDecorView());
        assertEquals(View.GONE, tile.getVisibility());

        // The phone's now-playing update (0x5001): the item's title and artist.
        ByteArrayOutputStream attributes = new ByteArrayOutputStream();
        attributes.writeBytes(param(1, text("Song")));
        attributes.writeBytes(param(12, text("Band")));
        byte[] item = param(0, attributes.toByteArray());
        new Connection2(app, null).applyConfig(new ConfigPacket(item, 20481));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, tile.getVisibility());
        assertTrue(tile.showingMetadata);
        assertEquals("Song", tile.nowPlaying.info.title);
        assertEquals("Band", tile.nowPlaying.info.artist);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.GONE, tile.getVisibility());

        // The settings apply at once: a permanent tile stays without the title, a disabled one goes.
        SharedPreferences settings = app.getSharedPreferences("xcertplay_airplay", 0);
        settings.edit().putBoolean("cluster_music_permanent", true).commit();
        assertEquals(View.VISIBLE, tile.getVisibility());
        assertFalse(tile.showingMetadata);
        settings.edit().putBoolean("cluster_music_enabled", false).commit();
        assertEquals(View.GONE, tile.getVisibility());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The Android side's link speed: the rate shown, and the quality tier taken from its history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedMonitorTest {
    @Before
    public void reset() {
        SpeedMonitor.lastSampleTime.set(0);
        SpeedMonitor.bytesReceived.set(0);
        SpeedMonitor.bytesSent.set(0);
        SpeedMonitor.historyIndex = 0;
        SpeedMonitor.historyCount = 0;
        SpeedMonitor.speedTier = -1;
        SpeedMonitor.pendingTier = -1;
        SpeedMonitor.tierStreak = 0;
    }

    private static void sampleAfter(long millis, long received, int streams) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        SpeedMonitor.bytesReceived.addAndGet(received);
        SpeedMonitor.sample(streams, true);
    }

    @Test
    public void formatsBytesKilobytesAndMegabytes() {
        assertEquals("0 KB/s", SpeedMonitor.formatSpeed(0));
        assertEquals("512 B/s", SpeedMonitor.formatSpeed(512));
        assertEquals("1 KB/s", SpeedMonitor.formatSpeed(1536));
        assertEquals("1.5 MB/s", SpeedMonitor.formatSpeed(1536 * 1024));
    }

    @Test
    public void rateIsTakenOverTheWindowSinceTheLastSample() {
        sampleAfter(1000, 999, 30);
        assertEquals(0, SpeedMonitor.bytesReceived.get());
        // Under 300 ms the bytes keep adding up for the next sample.
        sampleAfter(200, 100000, 30);
        assertEquals(100000, SpeedMonitor.bytesReceived.get());
        sampleAfter(300, 50000, 30);
        assertEquals(300000, SpeedMonitor.downloadSpeed);
    }

    @Test
    public void aTierIsAdoptedAfterTwoSamplesAndLoweredOnlyAfterFour() {
        sampleAfter(1000, 0, 30);
        // 100 KB/s with 30 streams is tier 1.
        sampleAfter(1000, 100 * 1024, 30);
        assertEquals(-1, SpeedMonitor.speedTier);
        sampleAfter(1000, 100 * 1024, 30);
        sampleAfter(1000, 100 * 1024, 30);
        assertEquals(1, SpeedMonitor.speedTier);
        // 200 KB/s pulls the average to tier 0 only after four samples in a row.
        for (int i = 0; i < 3; i++) sampleAfter(1000, 400 * 1024, 30);
        assertEquals(1, SpeedMonitor.speedTier);
        sampleAfter(1000, 400 * 1024, 30);
        assertEquals(0, SpeedMonitor.speedTier);
    }
}

package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.DiPlayState;
import unnamed.SafeAreaRect;

/** The cluster screen: publishes its surface, keeps the secure flag, places the content, and reports the cluster display of its launch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdbClusterActivityTest {
    @Before
    public void clearClusterState() {
        DiPlayState.reset();
    }

    private static AdbClusterActivity start(String token) {
        return Robolectric.buildActivity(AdbClusterActivity.class, new Intent().putExtra("token", token)).setup().get();
    }

    /** Waits for the display check the screen starts once laid out, then runs its answer. */
    private static void finishDisplayCheck() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        DiPlayActivityTest.joinThreads("cluster-display-check");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecureClusterScreenPublishesItsSurfaceUntilItCloses() {
        DiPlayState.secure = true;
        ActivityController<AdbClusterActivity> controller =
                Robolectric.buildActivity(AdbClusterActivity.class, new Intent().putExtra("token", "t")).setup();
        AdbClusterActivity activity = controller.get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertSame(activity, DiPlayState.clusterActivity.get());

        activity.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 1920, 720);
        assertSame(activity.textureView.surface, DiPlayState.surface);
        assertSame(activity, DiPlayState.hostToken);

        controller.pause().stop().destroy();
        assertNull(DiPlayState.surface);
        assertNull(DiPlayState.clusterActivity.get());
    }

    @Test
    public void theContentFillsTheLayoutGivenIn1920By720Space() {
        DiPlayState.layout = new SafeAreaRect(960, 360, 1920, 720);
        AdbClusterActivity activity = start("t");
        shadowOf(Looper.getMainLooper()).idle();
        int width = activity.root.getWidth();
        int height = activity.root.getHeight();
        assertTrue(width > 0 && height > 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.textureView.getLayoutParams();
        assertEquals(Math.round(width / 2f), params.width);
        assertEquals(Math.round(height / 2f), params.height);
        assertEquals(Math.round(width / 2f), params.leftMargin);
        assertEquals(Math.round(height / 2f), params.topMargin);
    }

    @Test
    public void reportsTheClusterDisplayOfItsLaunch() throws Exception {
        // The head unit's cluster: a virtual presentation display of that name.
        int id = ShadowDisplayManager.addDisplay("w960dp-h360dp", Display.TYPE_VIRTUAL);
        Display display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class).getDisplay(id);
        shadowOf(display).setName("fission_bg_XDJAScreenProjection");
        shadowOf(display).setFlags(Display.FLAG_PRESENTATION);
        DiPlayState.launchToken = "launch-1";
        AdbClusterActivity activity = start("launch-1");
        finishDisplayCheck();
        assertEquals(id, DiPlayState.launchState);
        assertFalse(activity.isFinishing());

        // A launch that is no longer wanted closes.
        AdbClusterActivity stale = start("launch-0");
        finishDisplayCheck();
        assertTrue(stale.isFinishing());
    }

    @Test
    public void withoutAClusterDisplayTheScreenCloses() throws Exception {
        DiPlayState.launchToken = "launch-1";
        AdbClusterActivity activity = start("launch-1");
        finishDisplayCheck();
        assertTrue(activity.isFinishing());
        assertEquals(-1, DiPlayState.launchState);
    }
}

package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The full-screen video: controls that hide and come back on a tap, an error that ends it, no video closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarPlayVideoActivityTest {
    private static final Uri VIDEO = Uri.parse("file:///sdcard/Movies/trip.mp4");

    private static CarPlayVideoActivity play() {
        CarPlayVideoActivity activity = Robolectric.buildActivity(CarPlayVideoActivity.class,
                new Intent().setData(VIDEO)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theControlsHideAfterFourSecondsAndATapBringsThemBack() {
        CarPlayVideoActivity activity = play();
        assertEquals(View.VISIBLE, activity.controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, activity.controls.getVisibility());

        ((View) activity.controls.getParent()).performClick();
        assertEquals(View.VISIBLE, activity.controls.getVisibility());
    }

    @Test
    public void aVideoThatCannotBeOpenedShowsTheErrorAndEnds() {
        // No media is known for the uri, so the platform player refuses it.
        CarPlayVideoActivity activity = play();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(" <- IllegalArgumentException(Don't know"));
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aKnownVideoIsPreparedBeforeItsSurfaceExists() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), VIDEO),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        CarPlayVideoActivity activity = play();
        assertTrue(activity.prepared);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void withoutAVideoTheScreenCloses() {
        CarPlayVideoActivity activity = Robolectric.buildActivity(CarPlayVideoActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}

package com.evvelin.xcertplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The session service keeps the Apple side in the foreground with a notification that opens the projection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiPlaySessionServiceTest {
    @Test
    public void startingGoesForegroundWithAnOngoingNotificationThatOpensTheProjection() {
        ServiceController<DiPlaySessionService> controller = Robolectric.buildService(DiPlaySessionService.class);
        DiPlaySessionService service = controller.create().startCommand(0, 1).get();

        assertEquals(1002, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CarPlayHostActivity.class.getName(), opened.getComponent().getClassName());

        controller.destroy();
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}

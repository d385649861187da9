package com.ralbetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The launcher's state calls, made through a ContentResolver to the provider that the manifest
 * declares. The tests run on a plain Application: UnifiedApplication refuses to start where the
 * package carries no valid signature, as under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModeProviderTest {
    private static final Uri URI = Uri.parse("content://com.ralbetia.app.mode");
    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private Bundle call(String method, String arg, Bundle extras) {
        return resolver.call(URI, method, arg, extras);
    }

    @Test
    public void selectIsAcceptedOnlyForAFreeOrTheSameEngine() {
        Bundle first = call("select", "apple", null);
        assertTrue(first.getBoolean("accepted"));
        assertEquals("apple", first.getString("mode"));
        assertEquals("running", first.getString("stop_status"));
        assertTrue(call("select", "apple", null).getBoolean("accepted"));
        Bundle other = call("select", "android", null);
        assertFalse(other.getBoolean("accepted"));
        assertEquals("apple", other.getString("mode"));
        Bundle read = call("read", null, null);
        assertTrue(read.getBoolean("accepted"));
        assertEquals("apple", read.getString("mode"));
        assertEquals("apple", read.getString("last_mode"));
    }

    @Test
    public void selectRefusesAnUnknownEngine() {
        Bundle reply = call("select", "windows", null);
        assertFalse(reply.getBoolean("accepted"));
        assertEquals("", reply.getString("mode"));
        assertEquals("unknown", reply.getString("stop_status"));
    }

    @Test
    public void stoppedRecordsTheOutcomeOfTheCurrentEngineOnly() {
        call("select", "android", null);
        Bundle clean = new Bundle();
        clean.putBoolean("clean", true);
        assertEquals("running", call("stopped", "apple", clean).getString("stop_status"));
        assertEquals("clean", call("stopped", "android", clean).getString("stop_status"));
        // A missing "clean" extra counts as failed.
        assertEquals("failed", call("stopped", "android", null).getString("stop_status"));
    }

    @Test
    public void clearFreesTheEngineAndKeepsTheLastMode() {
        call("select", "android", null);
        assertEquals("android", call("clear", "apple", null).getString("mode"));
        Bundle cleared = call("clear", null, null);
        assertEquals("", cleared.getString("mode"));
        assertEquals("android", cleared.getString("last_mode"));
        assertTrue(call("select", "apple", null).getBoolean("accepted"));
    }
}

package com.evvelin.xcertplay;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MutableState;
import unnamed.NightModeChecker;
import unnamed.StateFactory;

/**
 * The Apple side's plain activity: its UI state (PendingStatus while a request runs on the
 * executor) and whether the configuration is in night mode (refreshed by TaskRunner kind 12,
 * which TaskDispatcher3 kind 25 posts to the UI thread).
 */
public final class MainActivity extends Activity {
    public final MutableState nightModeState = StateFactory.create(Boolean.FALSE);
    /** Null until a request is made. */
    public final MutableState uiState = StateFactory.create(null);
    /** Requests run one at a time, off the UI thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.nightModeState.setValue(NightModeChecker.isNightMode(this));
    }

    @Override
    protected void onDestroy() {
        this.executor.shutdownNow();
        super.onDestroy();
    }
}

package com.baidu.carlifevehicle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import unnamed.ActivityResultRegistry;

/**
 * Base of the Android-side activities: keeps the application context for code without one, and
 * the registry of pending activity results that is saved with the instance state.
 */
public class BaseActivity extends Activity {
    public static Context appContext;

    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
    }
}

/*
 * Application class that checks the package signature in attachBaseContext before anything else
 * runs, then in onCreate installs EngineEvents.callback with a main-looper Handler and registers
 * an ActivityWatcher. The static addModeSwitch puts one floating mode-switch button into an
 * activity's content frame, or shows or hides the one already there according to
 * EngineEvents.hideModeSwitch.
 */
package com.ralbetia.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.evvelin.xcertplay.DiPlayActivity;

import java.util.IdentityHashMap;

import unnamed.ActivityWatcher;
import unnamed.Callback3;
import unnamed.ClickHandler2;
import unnamed.EngineEvents;
import unnamed.NullChecks;

public final class UnifiedApplication extends Application {
    // Marker read into unused locals by the callers.
    public static final int stability = 0;
    /**
     * Keys are compared by reference, not equals().
     */
    public final IdentityHashMap activityRegistry = new IdentityHashMap();

    /**
     * The tag "unified_mode_switch" marks the button, so repeated calls reuse it and each content
     * view gets at most one.
     */
    public static void addModeSwitch(Activity activity) {
        // Skips the main and about screens, and activities that are finishing or destroyed.
        if (activity instanceof UnifiedMainActivity || activity instanceof AboutActivity
                || activity.isFinishing() || activity.isDestroyed()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only a FrameLayout content view is used, because the button is placed with FrameLayout
        // gravity parameters.
        if (!(content instanceof FrameLayout)) return;
        View existing = content.findViewWithTag("unified_mode_switch");
        // Hiding wins over showing. The existing button is set to GONE rather than removed, so a
        // later call can make it visible again.
        if (EngineEvents.hideModeSwitch) {
            if (existing != null) existing.setVisibility(View.GONE);
            return;
        }
        if (existing != null) {
            existing.setVisibility(View.VISIBLE);
            return;
        }
        Button button = new Button(activity);
        button.setTag("unified_mode_switch");
        button.setText("切换手机");
        button.setAllCaps(false);
        button.setContentDescription("断开连接并返回手机选择");
        float density = activity.getResources().getDisplayMetrics().density;
        // A DiPlayActivity supplies its own darkTheme field; any other activity follows the system
        // night-mode bits.
        boolean dark = activity instanceof DiPlayActivity
                ? ((DiPlayActivity) activity).darkTheme
                : (activity.getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        button.setTextSize(22);
        button.setTextColor(Color.WHITE);
        button.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Casting truncates, e.g. density 2.75 gives 154 px high and 462 px wide. TextView and
        // View each keep their own minimum, so both setters are called.
        int minHeight = (int) (56 * density);
        button.setMinHeight(minHeight);
        button.setMinimumHeight(minHeight);
        int minWidth = (int) (168 * density);
        button.setMinWidth(minWidth);
        button.setMinimumWidth(minWidth);
        int paddingX = (int) (24 * density);
        int paddingY = (int) (6 * density);
        button.setPadding(paddingX, paddingY, paddingX, paddingY);
        button.setStateListAnimator(null);
        button.setElevation(4 * density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(dark ? 0xFF245A9C : 0xFF19549A);
        background.setCornerRadius(16 * density);
        // The stroke is at least 1 px, even when density is below 1.
        background.setStroke(Math.max(1, (int) density), dark ? 0xFFA6C8FF : 0xFF123E73);
        button.setBackground(new RippleDrawable(
                ColorStateList.valueOf(dark ? 0x336F9FD9 : 0x33245A9C),
                background,
                null
        ));
        // An 8 dp margin on every side, with top-center gravity, keeps the button off the frame
        // edges.
        int margin = (int) (8 * activity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL
        );
        params.setMargins(margin, margin, margin, margin);
        button.setOnClickListener(new ClickHandler2(activity, 11));
        content.addView(button, params);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            PackageManager packageManager = base.getPackageManager();
            Signature[] signatures;
            // API 28 and later read signers from signingInfo. A missing signingInfo gives null
            // signatures, which are then passed to verifySignatures.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = packageManager.getPackageInfo(base.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo info = packageManager.getPackageInfo(base.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            // Throwing here, during attachBaseContext, stops the application before onCreate when
            // verification fails.
            if (!NullChecks.verifySignatures(signatures)) throw new SecurityException("Package signature verification failed");
        } catch (PackageManager.NameNotFoundException error) {
            // A missing package record is also turned into a SecurityException, so it ends the
            // same way as a failed check.
            throw new SecurityException("Package signature unavailable", error);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Handler handler = new Handler(Looper.getMainLooper());
        EngineEvents.callback = new Callback3(this, 8, handler);
        registerActivityLifecycleCallbacks(new ActivityWatcher(this));
    }
}

/*
 * Launcher screen that builds its whole UI in code and lets the user pick an Apple or Android
 * phone mode. It then binds to the matching runtime service to prepare a connection. Mode state
 * comes from EngineEvents.callModeProvider through "read" and "select" calls, so a mode already
 * active when the screen is created is picked up at launch. startConnection binds under a fresh
 * request number and arms a 20-second timeout. disconnect sends message code 2 to the service
 * messenger and re-arms the same timeout. The boolean fields are shared state that updateControls
 * turns into overlay visibility and button enablement, so most state changes here are followed by
 * a call to it.
 */
package com.ralbetia.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ConnectCardView;
import unnamed.ClickHandler2;
import unnamed.ActivityActionTask2;
import unnamed.ConnectionStatusHandler;
import unnamed.EngineEvents;
import unnamed.UnifiedServiceConnection;

public final class UnifiedMainActivity extends Activity {
    public static final int NO_RESULT = 0;
    // Marker read into unused locals (ConnectCardView).
    public static final int MODE = 0;
    /**
     * Used both for the bind attempt and for the wait on a disconnect reply. disconnect removes
     * the pending action before re-posting it, so it never leaves two timeouts queued.
     */
    private static final long CONNECTION_TIMEOUT_MS = 20_000;

    /**
     * Empty means no mode is active. Any non-empty value other than "apple" makes startConnection
     * bind the Android service.
     */
    public String mode = "";
    /**
     * Set to the current mode only when a RESTART_MODE intent carries an extra that equals the
     * active mode.
     */
    public String restartMode = "";
    public boolean connecting;
    /**
     * True while the connection is being torn down. It suppresses the startup overlay and marks
     * startConnection calls made only to reach the service for release.
     */
    public boolean releasing;
    public boolean showStartup;
    /**
     * Mirrors the openAfterReady argument of startConnection. onNewIntent also sets it when a
     * launch arrives in the middle of connecting.
     */
    public boolean returnHome;
    /**
     * Set once a disconnect request has been sent. It disables both cards and the disconnect
     * button until cleared.
     */
    public boolean awaitingDisconnect;
    public boolean replyPending;
    public boolean selectPending;
    /**
     * Set when bindService returns false. It blocks selection and the overlay, and switches the
     * disconnect label to the retry text.
     */
    public boolean bindFailed;
    /**
     * Incremented in startConnection and again in onDestroy, so the number captured by the last
     * callback stops matching after destruction.
     */
    public int requestCounter;
    public UnifiedServiceConnection serviceConnection;
    public Messenger localMessenger;
    public Messenger remoteMessenger;
    /**
     * Main-looper handler, so the timeout action runs on the UI thread alongside the other state
     * changes.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActivityActionTask2 timeoutAction = new ActivityActionTask2(this, 0);

    public Button appleSelectButton;
    public Button androidSelectButton;
    public Button disconnectButton;
    public TextView idleHint;

    public Button aboutButton;
    public ScrollView selectionScroll;
    public LinearLayout startupOverlay;
    public LinearLayout selectionLayout;
    public TextView headerTitle;
    public TextView chooseHint;
    public TextView startupTitle;
    public TextView startupStatus;
    public ProgressBar startupProgress;
    public ConnectCardView applePhoneCard;
    public ConnectCardView androidPhoneCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("RalbeTia", "launcher created restored=" + (savedInstanceState != null)
                + " action=" + getIntent().getAction());

        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.setClipToPadding(false);
        selectionScroll = scroll;
        scroll.setId(R.id.carmore_phone_selection);
        selectionLayout = new LinearLayout(this);
        selectionLayout.setOrientation(LinearLayout.VERTICAL);
        selectionLayout.setGravity(Gravity.CENTER);
        int padding = dp(24);
        selectionLayout.setPadding(padding, padding, padding, padding);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Caps content at 1040dp but keeps the 24dp side padding on narrow screens. For example,
        // 1280px at density 2 gives min(2080, 1280 - 96) = 1184px.
        int selectionWidth = Math.min(dp(1040), getResources().getDisplayMetrics().widthPixels - padding * 2);
        selectionLayout.addView(content, new LinearLayout.LayoutParams(selectionWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout titleGroup = new LinearLayout(this);
        titleGroup.setGravity(Gravity.CENTER_VERTICAL);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.unified_icon);
        logo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        logo.setBackground(createRoundedDrawable(0xFF1565C0, Color.TRANSPARENT, 12));
        logo.setClipToOutline(true);
        LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(dp(44), dp(44));
        logoLp.setMargins(0, 0, dp(14), 0);
        titleGroup.addView(logo, logoLp);
        headerTitle = createTextView(32, getString(R.string.unified_app_name), true);
        titleGroup.addView(headerTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        header.addView(titleGroup, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        String aboutTitle = getString(R.string.carmore_about_entry);
        aboutButton = createButton(new ActivityActionTask2(this, 1), aboutTitle);
        aboutButton.setId(R.id.carmore_about_entry);
        aboutButton.setMinHeight(dp(56));
        aboutButton.setPadding(dp(24), dp(8), dp(24), dp(8));
        header.addView(aboutButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        chooseHint = createTextView(18, getString(R.string.carmore_choose_phone), false);
        chooseHint.setPadding(0, dp(8), 0, dp(24));
        content.addView(chooseHint);
        LinearLayout connectCards = new LinearLayout(this);
        connectCards.setOrientation(LinearLayout.HORIZONTAL);
        applePhoneCard = new ConnectCardView(this, R.string.carmore_apple_phone, R.string.carmore_apple_hint,
                0, new ActivityActionTask2(this, 2));
        androidPhoneCard = new ConnectCardView(this, R.string.carmore_android_phone,
                R.string.carmore_android_hint, R.string.carmore_android_brands,
                new ActivityActionTask2(this, 3));
        // The cards' overlay buttons are kept separately because updateControls enables them per
        // mode and reads isEnabled to dim each card.
        appleSelectButton = applePhoneCard.overlayButton;
        androidSelectButton = androidPhoneCard.overlayButton;
        LinearLayout.LayoutParams appleCardLp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        appleCardLp.setMargins(0, 0, dp(10), 0);
        LinearLayout.LayoutParams androidCardLp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        androidCardLp.setMargins(dp(10), 0, 0, 0);
        connectCards.addView(applePhoneCard, appleCardLp);
        connectCards.addView(androidPhoneCard, androidCardLp);
        // The card row grows with the font scale but never shrinks below 340dp. For example, a
        // font scale of 1.5 gives a height of dp(510).
        float fontScale = Math.max(1f, getResources().getConfiguration().fontScale);
        content.addView(connectCards, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                dp((int) (fontScale * 340f))));
        idleHint = createTextView(15, getString(R.string.carmore_idle_hint), false);
        idleHint.setGravity(Gravity.CENTER);
        idleHint.setPadding(0, dp(20), 0, dp(12));
        content.addView(idleHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        disconnectButton = createButton(new ActivityActionTask2(this, 4), "断开并返回手机选择");
        LinearLayout.LayoutParams disconnectLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, dp(52));
        disconnectLp.gravity = Gravity.CENTER;
        content.addView(disconnectButton, disconnectLp);
        scroll.addView(selectionLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout root = new FrameLayout(this);
        root.addView(scroll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Hidden at first. updateControls shows it, and hides the scroll in its place, only while
        // showStartup holds without bindFailed or releasing.
        startupOverlay = new LinearLayout(this);
        startupOverlay.setId(R.id.carmore_startup);
        startupOverlay.setOrientation(LinearLayout.VERTICAL);
        startupOverlay.setGravity(Gravity.CENTER);
        startupOverlay.setVisibility(View.GONE);
        ImageView startupLogo = new ImageView(this);
        startupLogo.setImageResource(R.drawable.unified_icon);
        startupLogo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        startupLogo.setBackground(createRoundedDrawable(0xFF1565C0, Color.TRANSPARENT, 18));
        startupLogo.setClipToOutline(true);
        startupOverlay.addView(startupLogo, new LinearLayout.LayoutParams(dp(72), dp(72)));
        startupTitle = createTextView(32, getString(R.string.unified_app_name), true);
        startupTitle.setGravity(Gravity.CENTER);
        startupTitle.setPadding(0, dp(18), 0, dp(8));
        startupOverlay.addView(startupTitle);
        startupStatus = createTextView(18, getString(R.string.carmore_starting), false);
        startupStatus.setGravity(Gravity.CENTER);
        startupOverlay.addView(startupStatus);
        startupProgress = new ProgressBar(this);
        LinearLayout.LayoutParams startupProgressLp = new LinearLayout.LayoutParams(dp(32), dp(32));
        startupProgressLp.topMargin = dp(24);
        startupOverlay.addView(startupProgress, startupProgressLp);
        root.addView(startupOverlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Must run after every view field above is assigned, since it colors them directly.
        applySystemTheme();
        // A null bundle from the provider is treated as no active mode.
        Bundle state = EngineEvents.callModeProvider(this, "read", null, null);
        mode = state != null ? state.getString("mode", "") : "";
        boolean returnRequested = "com.ralbetia.RETURN_HOME".equals(getIntent().getAction())
                || "com.ralbetia.RESTART_MODE".equals(getIntent().getAction());
        // A return or restart intent arriving while a mode is active means this launch exists to
        // release the connection.
        releasing = !mode.isEmpty() && returnRequested;
        if ("com.ralbetia.RESTART_MODE".equals(getIntent().getAction())
                && mode.equals(getIntent().getStringExtra("mode"))) {
            restartMode = mode;
        }
        if (!mode.isEmpty()) {
            // A fresh, non-releasing launch binds and then opens the target app. A recreated
            // activity (saved state present) or a releasing one only rebinds.
            startConnection(savedInstanceState == null && !releasing);
        } else {
            updateControls();
            // The remembered mode is auto-selected only on a fresh launch that was not a return or
            // restart request.
            if (savedInstanceState == null && !returnRequested) {
                restoreLastMode(state);
            }
        }
        // Resets the action so a later recreation that reads getIntent does not repeat the return
        // or restart handling.
        getIntent().setAction(Intent.ACTION_MAIN);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so onCreate after a recreation sees it rather than the first
        // launch intent.
        setIntent(intent);
        if ("com.ralbetia.RESTART_MODE".equals(intent.getAction())) {
            // A restart naming another mode, or arriving with no active mode, is ignored.
            if (!mode.isEmpty() && mode.equals(intent.getStringExtra("mode"))) {
                restartMode = mode;
                disconnect();
            }
        } else if ("com.ralbetia.RETURN_HOME".equals(intent.getAction())) {
            // Hides the overlay before anything else. After a failed bind, it only refreshes the
            // controls and does not send a disconnect.
            showStartup = false;
            updateControls();
            if (!bindFailed && !mode.isEmpty()) {
                disconnect();
            }
        } else if (bindFailed || awaitingDisconnect || releasing) {
            // Keep the current explicit operation untouched.
        } else if (mode.isEmpty()) {
            restoreLastMode(EngineEvents.callModeProvider(this, "read", null, null));
        } else if (remoteMessenger != null) {
            openTargetApp();
        } else if (connecting) {
            // The app is opened once the pending connection finishes rather than starting a second
            // bind.
            returnHome = true;
        } else {
            // A mode is active but nothing is bound or binding, so it binds again and opens the
            // target app.
            startConnection(true);
        }
        // Same reset as in onCreate, applied to the incoming intent.
        intent.setAction(Intent.ACTION_MAIN);
    }

    public final void restoreLastMode(Bundle state) {
        String remembered = state != null ? state.getString("last_mode", "") : "";
        // Only the two known modes are restored. Anything else, including a missing bundle, leaves
        // the choice to the user.
        if ("apple".equals(remembered)
                || "android".equals(remembered)) {
            selectMode(remembered);
        }
    }

    public final void selectMode(String selected) {
        // Ignored while busy, after a failed bind, or when a different mode is active.
        // Re-selecting the active mode falls through.
        if (connecting || awaitingDisconnect || bindFailed
                || !mode.isEmpty() && !mode.equals(selected)) {
            return;
        }
        // The chosen mode is already connected, so it only reopens the target app.
        if (remoteMessenger != null) {
            openTargetApp();
            return;
        }
        Bundle startup = EngineEvents.callModeProvider(this,
                "select", selected, null);
        // The provider must accept the selection. On a null or refused reply, the hint asks to
        // release the other module and mode stays unchanged.
        if (startup == null || !startup.getBoolean("accepted")) {
            idleHint.setText("另一连接模块尚未停止，请先释放连接。");
            return;
        }
        mode = selected;
        startConnection(true);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Colors are resolved from resources on each call, so a day/night switch repaints the
        // screen without recreating it.
        applySystemTheme();
    }

    public final void applySystemTheme() {
        int background = getColor(R.color.carmore_background);
        int primary = getColor(R.color.carmore_text);
        int secondary = getColor(R.color.carmore_secondary);
        selectionLayout.setBackgroundColor(background);
        headerTitle.setTextColor(primary);
        chooseHint.setTextColor(secondary);
        idleHint.setTextColor(secondary);
        startupOverlay.setBackgroundColor(background);
        startupTitle.setTextColor(primary);
        startupStatus.setTextColor(secondary);
        startupProgress.setIndeterminateTintList(ColorStateList.valueOf(getColor(R.color.carmore_accent)));
        applePhoneCard.applyTheme();
        androidPhoneCard.applyTheme();
        aboutButton.setTextColor(Color.WHITE);
        aboutButton.setStateListAnimator(null);
        aboutButton.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33FFFFFF),
                createRoundedDrawable(0xFF19549A, 0xFF123E73, 16), null));
        disconnectButton.setTextSize(18f);
        disconnectButton.setTextColor(primary);
        disconnectButton.setStateListAnimator(null);
        disconnectButton.setBackground(new RippleDrawable(ColorStateList.valueOf(getColor(R.color.carmore_ripple)),
                createRoundedDrawable(getColor(R.color.carmore_button), getColor(R.color.carmore_outline), 18),
                null));
        getWindow().setStatusBarColor(background);
        getWindow().setNavigationBarColor(background);
        // Night mode is read from the current configuration's uiMode bits.
        boolean dark = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        // The light-status-bar flag draws dark icons, so it is cleared in dark mode and set
        // otherwise.
        flags = dark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // The matching navigation-bar flag only exists from API 26, so older devices keep the
        // status-bar change alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags = dark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Radius is given in dp. The stroke is always 1dp wide.
     */
    public final GradientDrawable createRoundedDrawable(int fill, int stroke, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(dp(radius));
        drawable.setStroke(dp(1), stroke);
        return drawable;
    }

    public final void startConnection(boolean openAfterReady) {
        // The overlay is shown only when the caller wants the target app opened and the bind is
        // not for release.
        showStartup = openAfterReady && !releasing;
        returnHome = openAfterReady;
        connecting = true;
        replyPending = false;
        selectPending = false;
        // Each attempt gets a new number so replies from older bindings can be ignored.
        final int requestNumber = ++requestCounter;
        idleHint.setText(releasing ? "正在释放连接…" : "正在准备连接模块…");
        updateControls();
        Messenger callback = new Messenger(new ConnectionStatusHandler(this, Looper.getMainLooper(),
                requestNumber));
        serviceConnection = new UnifiedServiceConnection(this, requestNumber, callback);
        // "apple" picks the Apple service. Every other mode value picks the Android service.
        Class<?> serviceClass = "apple".equals(mode)
                ? AppleRuntimeService.class : AndroidRuntimeService.class;
        Intent service = new Intent(this, serviceClass);
        // On bind failure no timeout is posted. bindFailed then holds the UI in its failed state
        // until disconnect clears it.
        if (!bindService(service, serviceConnection, BIND_AUTO_CREATE)) {
            connecting = false;
            bindFailed = true;
            idleHint.setText("无法绑定连接模块。");
            updateControls();
        } else {
            handler.postDelayed(timeoutAction, CONNECTION_TIMEOUT_MS);
        }
        // Assigned even when binding fails. disconnect later uses it as replyTo.
        localMessenger = callback;
    }

    public final void disconnect() {
        showStartup = false;
        updateControls();
        // With no active mode there is nothing to release, so only the overlay is hidden.
        if (mode.isEmpty()) return;
        releasing = true;
        // Not yet connected, so it binds with releasing set. If a bind is already in progress, no
        // second one is started.
        if (remoteMessenger == null) {
            if (!connecting) startConnection(false);
            return;
        }
        bindFailed = false;
        connecting = false;
        awaitingDisconnect = true;
        replyPending = false;
        idleHint.setText("正在断开连接并释放资源…");
        updateControls();
        // Message code 2 carries the local messenger so the service can reply on the callback tied
        // to the current request number.
        Message request = Message.obtain(null, 2);
        request.replyTo = localMessenger;
        try {
            remoteMessenger.send(request);
            // Replaces any pending bind timeout with a fresh 20-second wait for the disconnect
            // reply.
            handler.removeCallbacks(timeoutAction);
            handler.postDelayed(timeoutAction, CONNECTION_TIMEOUT_MS);
        } catch (RemoteException ignored) {
            // If sending fails, the timeout action runs at once instead of after 20 seconds.
            timeoutAction.run();
        }
    }

    public final void openTargetApp() {
        // The overlay stays up while the target activity comes to the front.
        showStartup = true;
        updateControls();
        Intent homeIntent = new Intent().setClassName(this,
                "apple".equals(mode)
                        ? "com.evvelin.xcertplay.DiPlayActivity"
                        : "com.baidu.carlifevehicle.CarlifeActivity");
        homeIntent.setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
        // These flags reuse an existing instance of the target activity instead of stacking a new
        // one.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(homeIntent);
    }

    public final void updateControls() {
        // bindFailed and releasing both override showStartup, so the overlay never hides an error
        // or a release in progress.
        boolean showOverlay = showStartup && !bindFailed && !releasing;
        startupOverlay.setVisibility(showOverlay ? View.VISIBLE : View.GONE);
        selectionScroll.setVisibility(showOverlay ? View.GONE : View.VISIBLE);
        boolean busy = connecting || awaitingDisconnect;
        // A card is enabled only when idle and when no mode or its own mode is active. With mode
        // "apple", the Apple card stays usable for reopening while the Android card is disabled.
        appleSelectButton.setEnabled(!busy && !bindFailed && (mode.isEmpty() || "apple".equals(mode)));
        androidSelectButton.setEnabled(!busy && !bindFailed && (mode.isEmpty() || "android".equals(mode)));
        // Disabled cards are dimmed to 45% opacity.
        applePhoneCard.setAlpha(appleSelectButton.isEnabled() ? 1f : 0.45f);
        androidPhoneCard.setAlpha(androidSelectButton.isEnabled() ? 1f : 0.45f);
        disconnectButton.setVisibility(mode.isEmpty() ? View.GONE : View.VISIBLE);
        // Stays visible but disabled while connecting or awaiting a disconnect reply.
        disconnectButton.setEnabled(!busy);
        disconnectButton.setText(bindFailed ? "重试释放" : "断开并返回手机选择");
    }

    public final TextView createTextView(int sp, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        Typeface typeface = Typeface.create(bold ? "sans-serif-medium" : "sans-serif",
                Typeface.NORMAL);
        view.setTypeface(typeface);
        // Adds 3dp of extra spacing between lines on top of normal line height.
        view.setLineSpacing(dp(3), 1f);
        return view;
    }

    public final Button createButton(Runnable action, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(20f);
        button.setOnClickListener(new ClickHandler2(action, 12));
        return button;
    }

    public final int dp(int value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The result is truncated. For example, 24dp at density 2.625 gives 63px.
        return (int) (value * metrics.density);
    }

    @Override
    public final void onBackPressed() {
        // While a mode is active, back releases the connection instead of leaving the screen.
        if (!mode.isEmpty()) {
            disconnect();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        Log.i("RalbeTia", "launcher destroyed config=" + isChangingConfigurations()
                + " mode=" + mode);
        // Stops a queued timeout from running after the activity is gone.
        handler.removeCallbacks(timeoutAction);
        // Invalidates the last request number so late callbacks from that binding no longer match.
        requestCounter++;
        if (serviceConnection != null) {
            try {
                // The IllegalArgumentException thrown for a connection that is not currently bound
                // is ignored.
                unbindService(serviceConnection);
            } catch (IllegalArgumentException ignored) {
            }
        }
        super.onDestroy();
    }

}

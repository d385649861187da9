package com.baidu.carlifevehicle;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AoaConnectManager;
import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.AudioKeyReceiver;
import unnamed.BaseFragment;
import unnamed.BluetoothHfpManager;
import unnamed.CapabilityAuditor;
import unnamed.CarlifeActivityHolder;
import unnamed.CarlifeMessageHandler;
import unnamed.CarlifeSurfaceCallback;
import unnamed.CarlifeTask;
import unnamed.ConnectClient;
import unnamed.ConnectManager;
import unnamed.ConnectSocket;
import unnamed.DispatchRunnable3;
import unnamed.FragmentHost;
import unnamed.HardKeyReceiver;
import unnamed.HardKeySettingUtil;
import unnamed.HfpController;
import unnamed.HomeScreen;
import unnamed.IncomingCallFragment;
import unnamed.MediaKeyReceiver;
import unnamed.MessageBase;
import unnamed.OverlayUpdateTask;
import unnamed.PairingSession;
import unnamed.Prefs;
import unnamed.ReconnectTask;
import unnamed.RenderTextureView;
import unnamed.SessionStats;
import unnamed.SettingMainFragment;
import unnamed.SpatializerController;
import unnamed.SurfaceDecodeTask;
import unnamed.ThemeModeManager;
import unnamed.TouchFragment;
import unnamed.VehicleAudioState;
import unnamed.VoiceController;
import unnamed.ErrorReporter;
import unnamed.FloatWindowManager;

/**
 * The Android-phone side's screen: the phone's video under the hosted screens (home, touch, call,
 * settings), the frame-rate and bandwidth overlays, and the link to ConnectService. Status 1004
 * (all channels up) shows the touch screen over the video, 1002 (session gone) goes back home; a
 * wired session that drops is first given a quiet reconnect.
 */
public class CarlifeActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final String TAG = "CarlifeActivity";
    /** Prefs key of the render mode: 1 the video in a SurfaceView, 2 in a texture view ("gl"). */
    public static final String RENDER_MODE_KEY = "render_mode";
    /** How long a dropped wired session may take to come back before the idle home is shown. */
    public static final long QUIET_RECONNECT_TIMEOUT_MS = 10000L;

    public static CarlifeActivity instance;
    /** Set while the activity exists; the engine's stop then also ends the session's parts. */
    public static volatile boolean j0;
    /** The status-bar modes stored under TOOLBAR_SET (default 4, shown). */
    public static final String[] q0 = {"全部隐藏", "隐藏状态栏", "隐藏导航栏", "沉浸式(滑动呼出)", "显示",
            "低调模式", "透明状态栏", "透明导航栏", "全部透明", "隐藏状态栏+透明导航栏"};
    public static volatile boolean quietReconnectPending;

    public final CarlifeMessageHandler handler = new CarlifeMessageHandler(this);
    public FragmentHost formatHolder;
    /** The phone's call state: 1 ringing, 2 off hook, 3 idle. */
    public int connectionState;
    public boolean bannerShown;
    public boolean wirelessMode;
    public String deviceName;
    public TextView fpsView;
    public TextView speedView;
    public RenderTextureView renderView;
    public SurfaceView surfaceView;
    public Surface renderSurface;
    public BroadcastReceiver keyReceiver;
    public final OverlayUpdateTask overlayTask = new OverlayUpdateTask(this, 1);
    /** The key whose down ended a learning on the settings page, until its up (-1 none). */
    private int learntKeyCode = -1;

    /** Follows the session: 1004 connected, 1002 gone. */
    public final MessageBase statusHandler = new MessageBase() {
        @Override
        public final void dispatchAll() {
            sendCode(1004);
            sendCode(1002);
        }

        @Override
        public final void handleMessage(Message message) {
            if (message.what == 1004) {
                onConnected();
            } else if (message.what == 1002) {
                onDisconnected();
            }
        }
    };

    public static int getRenderMode() {
        int mode = Prefs.getInstance().getInt(1, RENDER_MODE_KEY);
        return mode == 2 ? 2 : 1;
    }

    /** Takes effect when the activity builds its video view again (the next connection). */
    public static void applyRenderMode(int mode) {
        Prefs.getInstance().putInt(mode == 2 ? 2 : 1, RENDER_MODE_KEY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (AppContext.context == null) {
            AppContext.context = getApplicationContext();
        }
        Prefs.getInstance().init(getApplicationContext());
        super.onCreate(savedInstanceState);
        instance = this;
        j0 = true;
        BaseFragment.appContext = this;
        BaseFragment.activity = this;
        CarlifeActivityHolder.getInstance().activity = this;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        if (getRenderMode() == 2) {
            renderView = new RenderTextureView(this, new CarlifeSurfaceCallback(this));
            root.addView(renderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            surfaceView = new SurfaceView(this);
            surfaceView.getHolder().addCallback(this);
            root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LinearLayout overlays = new LinearLayout(this);
        overlays.setOrientation(LinearLayout.VERTICAL);
        fpsView = overlayText();
        speedView = overlayText();
        overlays.addView(fpsView);
        overlays.addView(speedView);
        root.addView(overlays, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setContentView(root);
        l();

        formatHolder = new FragmentHost(this);
        BaseFragment.fragmentHostRef = formatHolder;
        formatHolder.show(HomeScreen.getInstance());

        ThemeModeManager.getInstance().register(this);
        BluetoothHfpManager.getInstance().start(this);
        ErrorReporter.register(statusHandler);
        CapabilityAuditor.getInstance().logCapabilities();
        VoiceController.getInstance().start(this);
        w();

        // The connection mode picks the links looked for: 0 both, 1 USB only, 2 Wi-Fi only.
        int connMode = HomeScreen.currentConnMode();
        HomeScreen.applyConnMode(connMode);
        ConnectClient.getInstance().connect();
        if (connMode != 2) {
            AoaConnectManager.getInstance().startScan();
        }
        if (connMode != 1) {
            ConnectSocket.getInstance().startWifiConnectThread();
        }
        handler.post(overlayTask);
    }

    private TextView overlayText() {
        TextView view = new TextView(this);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x80000000);
        view.setPadding(12, 4, 12, 4);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A surface lost while paused is bound again once the view has come back.
        handler.postDelayed(new CarlifeTask(this, 1500L, 1), 1500L);
        // The floating ball's page rules apply while this screen is in front.
        FloatWindowManager.getInstance().isMainPage = true;
        FloatWindowManager.getInstance().refreshVisibility();
    }

    @Override
    protected void onPause() {
        FloatWindowManager.getInstance().isMainPage = false;
        FloatWindowManager.getInstance().refreshVisibility();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ErrorReporter.unregister(statusHandler);
        handler.removeCallbacksAndMessages(null);
        statusHandler.removeCallbacksAndMessages(null);
        if (keyReceiver != null) {
            unregisterReceiver(keyReceiver);
            keyReceiver = null;
        }
        if (instance == this) {
            instance = null;
            j0 = false;
            quietReconnectPending = false;
            BaseFragment.activity = null;
            BaseFragment.fragmentHostRef = null;
            CarlifeActivityHolder.getInstance().activity = null;
        }
        super.onDestroy();
    }

    public final void onConnected() {
        quietReconnectPending = false;
        wirelessMode = ConnectManager.linkType == 5;
        formatHolder.show(TouchFragment.getInstance());
        checkDecoderBinding();
        ThemeModeManager.getInstance().onConnectionAttached();
        // Each session starts the audio players, whose readers take the Media, TTS and VR channels.
        PairingSession.getInstance().initialize();
        PairingSession.getInstance().startQueues();
    }

    public final void onDisconnected() {
        if (isFinishing()) {
            return;
        }
        if (!wirelessMode && ConnectManager.connectMode == 2 && !quietReconnectPending) {
            // A wired session that drops gets one quiet reconnect before the home shows again.
            quietReconnectPending = true;
            handler.postDelayed(new ReconnectTask(1000), 1000L);
            handler.postDelayed(new OverlayUpdateTask(this, 0), QUIET_RECONNECT_TIMEOUT_MS);
            return;
        }
        formatHolder.show(HomeScreen.getInstance());
    }

    /** The phone's call from the HFP service (1 ringing, 2 off hook, 3 idle) on the call screen. */
    public final void onCallState(int state, String number) {
        connectionState = state;
        if (number != null) {
            deviceName = number;
        }
        if (state != 3) {
            formatHolder.show(IncomingCallFragment.getInstance());
        } else if (formatHolder.current == IncomingCallFragment.instance) {
            dismissFragment();
        }
        handler.post(new DispatchRunnable3(handler, 6));
    }

    /** The call screen closes: back to the phone's screen while connected, else home. */
    public final void dismissFragment() {
        bannerShown = false;
        if (ConnectClient.getInstance().connected) {
            formatHolder.show(TouchFragment.getInstance());
        } else {
            formatHolder.show(HomeScreen.getInstance());
        }
    }

    /** The touch screen went away: the overlays stop until it comes back. */
    public final void t() {
        handler.removeCallbacks(overlayTask);
        fpsView.setVisibility(View.GONE);
        speedView.setVisibility(View.GONE);
        if (!isFinishing()) {
            handler.postDelayed(overlayTask, 1000L);
        }
    }

    /** Hands the video view's surface to the decoder ("gl" from the texture view). */
    public final void setRenderSurface(Surface surface, String source) {
        AppLog.error(TAG, "render surface from " + source + ": " + surface);
        renderSurface = surface;
        bindDecoder();
    }

    /** Binds the decoder again when it lost its surface, for example after a pause. */
    public final void checkDecoderBinding() {
        if (!SessionStats.getInstance().decoderBound) {
            bindDecoder();
        }
    }

    /** A setting of the video changed: the decoder starts again with it. */
    public final void reload(String reason) {
        AppLog.error(TAG, "reload video (" + reason + ")");
        bindDecoder();
    }

    /** Starts the decoder on the surface off the main thread, at the chosen size or the view's. */
    public final void bindDecoder() {
        Surface surface = renderSurface;
        if (surface == null || !surface.isValid()) {
            return;
        }
        int[] size = VehicleAudioState.getResolutionSize(VehicleAudioState.getUserResolution());
        if (size[0] <= 0 || size[1] <= 0) {
            View view = renderView != null ? renderView : surfaceView;
            size = new int[]{view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels,
                    view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels};
        }
        SessionStats stats = SessionStats.getInstance();
        SurfaceDecodeTask task = new SurfaceDecodeTask(stats, surface, size[0], size[1]);
        synchronized (stats.decoderLock) {
            if (stats.initializing) {
                return;
            }
            stats.initializing = true;
            stats.pendingInit = task;
        }
        new Thread(task, "DecoderInit").start();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        setRenderSurface(holder.getSurface(), "surface");
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        renderSurface = null;
    }

    /** Registers the receiver of the vendor key broadcasts the BUTTON_CONTROL mode names (0 none). */
    public final void w() {
        if (keyReceiver != null) {
            unregisterReceiver(keyReceiver);
            keyReceiver = null;
        }
        Object prefs = SpatializerController.getInstance().primary;
        int mode = prefs instanceof SharedPreferences ? ((SharedPreferences) prefs).getInt("BUTTON_CONTROL", 0) : 0;
        String action;
        switch (mode) {
            case 1:
                keyReceiver = new HardKeyReceiver();
                action = "android.intent.action.C3_HARDKEY";
                break;
            case 2:
                keyReceiver = new MediaKeyReceiver();
                action = "com.okl.android.MCU_KEY_IND_ACTION";
                break;
            case 3:
                keyReceiver = new AudioKeyReceiver();
                action = "com.spd.system.key";
                break;
            default:
                return;
        }
        IntentFilter filter = new IntentFilter(action);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(keyReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(keyReceiver, filter);
        }
    }

    /** Applies the status-bar mode stored under TOOLBAR_SET (index of q0). */
    public final void l() {
        int mode = Prefs.getInstance().getInt(4, "TOOLBAR_SET");
        Window window = getWindow();
        int hideStatus = View.SYSTEM_UI_FLAG_FULLSCREEN;
        int hideNav = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        int flags;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        switch (mode) {
            case 0:
                flags = hideStatus | hideNav;
                break;
            case 1:
                flags = hideStatus;
                break;
            case 2:
                flags = hideNav;
                break;
            case 3:
                flags = hideStatus | hideNav | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case 5:
                flags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                break;
            case 6:
                flags = 0;
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                break;
            case 7:
                flags = 0;
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                break;
            case 8:
                flags = 0;
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                break;
            case 9:
                flags = hideStatus;
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                break;
            default:
                flags = 0;
                break;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** BACK goes to the screen in front; home, the phone's screen and the call screen have nowhere to go back to. */
    @Override
    public void onBackPressed() {
        Fragment front = formatHolder.current;
        if (front instanceof BaseFragment && !(front instanceof HomeScreen || front instanceof TouchFragment || front instanceof IncomingCallFragment)) {
            ((BaseFragment) front).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /** The head unit's own action of a learnt key: home, the call's answer or hang-up, the theme. */
    private void onKeyAction(String keyName) {
        switch (keyName) {
            case "KEYCODE_HOME":
                formatHolder.show(HomeScreen.getInstance());
                break;
            case "KEYCODE_PHONE_CALL":
                HfpController.getInstance().acceptCall();
                break;
            case "KEYCODE_PHONE_END":
                HfpController.getInstance().endCall();
                break;
            default:
                // The day/night toggle, as the debug broadcast THEME_TOGGLE does it.
                ThemeModeManager manager = ThemeModeManager.getInstance();
                manager.sendThemeMode(manager.getCurrentThemeMode() == 1 ? 0 : 1, "hardkey");
                break;
        }
    }

    /**
     * A key bound to a function on the settings page goes to the phone (the media keys) or runs
     * its action here; others go on as usual.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        SettingMainFragment settings = SettingMainFragment.instance;
        if (settings != null && settings.bindingKey != null) {
            // A key being learned on the settings page goes there; the key whose down ends the
            // learning keeps its repeats and up from its new action.
            boolean handled = super.dispatchKeyEvent(event);
            if (settings.bindingKey == null && event.getAction() == KeyEvent.ACTION_DOWN) {
                learntKeyCode = event.getKeyCode();
            }
            return handled;
        }
        if (event.getKeyCode() == learntKeyCode) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                learntKeyCode = -1;
            }
            return true;
        }
        String keyName = HardKeySettingUtil.findKeyName(event.getKeyCode(), event.getScanCode(), null);
        String command = null;
        if (keyName != null) {
            switch (keyName) {
                case "KEYCODE_SEEK_ADD":
                    command = "NEXT";
                    break;
                case "KEYCODE_SEEK_SUB":
                    command = "PREV";
                    break;
                case "KEYCODE_MEDIA_START":
                    command = "PLAY";
                    break;
                case "KEYCODE_MEDIA_STOP":
                    command = "PAUSE";
                    break;
                case "KEYCODE_OK":
                case "KEYCODE_BACK": {
                    // A learnt confirm or back key works as the screen's centre or back key.
                    int code = "KEYCODE_OK".equals(keyName) ? KeyEvent.KEYCODE_DPAD_CENTER : KeyEvent.KEYCODE_BACK;
                    if (event.getKeyCode() != code) {
                        return super.dispatchKeyEvent(new KeyEvent(event.getDownTime(), event.getEventTime(),
                                event.getAction(), code, event.getRepeatCount()));
                    }
                    break;
                }
                case "KEYCODE_HOME":
                case "KEYCODE_PHONE_CALL":
                case "KEYCODE_PHONE_END":
                case "KEYCODE_THEME_TOGGLE":
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        AppLog.traceError(TAG, "[HARDKEY] " + keyName);
                        onKeyAction(keyName);
                    }
                    return true;
                default:
                    break;
            }
        }
        if (command == null || !ConnectClient.getInstance().connected) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            AppLog.traceError(TAG, "[HARDKEY] " + keyName + " -> " + command);
            SpatializerController.handleKeyCommand(command);
        }
        return true;
    }
}

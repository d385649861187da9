package com.evvelin.xcertplay;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evvelin.xcertplay.network.CarPlayVpnService;
import com.ralbetia.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionHandler;
import unnamed.ActionRunnable2;
import unnamed.ActivityResult;
import unnamed.AdbBridge;
import unnamed.AirPlayConfig;
import unnamed.AirPlayConnection;
import unnamed.AirPlayCredentials;
import unnamed.AirPlayEnvironment;
import unnamed.AnalyticsListener;
import unnamed.AppPrefs;
import unnamed.AppUtilsKt;
import unnamed.CarPlayDisplay;
import unnamed.CarPlayMediaSink;
import unnamed.CarPlaySession;
import unnamed.CarPlaySessionDisplay;
import unnamed.CarPlaySettings;
import unnamed.CarPlaySidePanelTouchListener;
import unnamed.CarPlayStateSetter;
import unnamed.CarPlayStateHolder;
import unnamed.OutputManager;
import unnamed.CarPlayTask;
import unnamed.CenterMapCard;
import unnamed.ChannelAction;
import unnamed.ClusterPresentation;
import unnamed.ColorSetter;
import unnamed.Connection2;
import unnamed.ConnectionState2;
import unnamed.ConnectionSupport;
import unnamed.ConnectionTask;
import unnamed.DebugLog;
import unnamed.DeviceCheck;
import unnamed.EdgeDistance;
import unnamed.EngineEvents;
import unnamed.DiPlayPalette;
import unnamed.DiPlayState;
import unnamed.FrameTimingHelper;
import unnamed.HomeScreenMonitor;
import unnamed.HostActivityTask2;
import unnamed.HostResultCallback;
import unnamed.HotspotStatus;
import unnamed.IdGenerator;
import unnamed.LazyValue;
import unnamed.MapUtils;
import unnamed.ListenerRelay;
import unnamed.MediaSink;
import unnamed.MfiTarget;
import unnamed.MutableInt;
import unnamed.PanelSizing;
import unnamed.PictureAdjustmentsView;
import unnamed.PictureSettingsController;
import unnamed.ResultCallback;
import unnamed.ResultHolder;
import unnamed.ScheduleTask;
import unnamed.SessionCloser;
import unnamed.SessionManager;
import unnamed.SessionTable;
import unnamed.SidePanelState;
import unnamed.SplitLayoutPicker;
import unnamed.StreamKey;
import unnamed.StreamConfig;
import unnamed.SurfaceListener;
import unnamed.TaskDispatcher3;
import unnamed.TraceLog;
import unnamed.TransportType;
import unnamed.Unit;
import unnamed.VideoDecoder;
import unnamed.VideoOutputPreDrawListener;
import unnamed.VpnServiceBinder;
import unnamed.OneArgFunction;

/**
 * The projection screen of the Apple side: the phone's video on a TextureView (or a SurfaceView,
 * see VideoOutputPreDrawListener), status texts while no session runs, and a side panel that can
 * be dragged open from its tab. It asks the VPN consent and the runtime permissions, starts and
 * binds CarPlayVpnService whose listeners accept the phone's connections, and registers itself as
 * the host in CarPlaySession, CarPlayStateHolder and DiPlayState. Its session (a Connection2 and a
 * SessionManager) is published to CarPlaySession, which closes it through this screen.
 */
public final class CarPlayHostActivity extends Activity implements SessionCloser {
    /** The responsive layout last applied: 0 compact, 1 regular, 2 wide. */
    public static int layoutMode = 0;

    private static final String TAG = "xcertplay-usb";
    private static final String PREFS = "xcertplay_airplay";
    // Request codes of the result launchers.
    private static final int REQUEST_VPN = 1;
    private static final int REQUEST_PERMISSIONS = 2;
    private static final int REQUEST_MICROPHONE = 3;
    private static final int REQUEST_LOCATION = 4;
    private static final int REQUEST_OPEN_DOCUMENT = 5;
    private static final int REQUEST_GET_CONTENT = 6;
    private static final int REQUEST_CROP = 7;
    // The ports of the AirPlay control listeners; the first is the primary one.
    private static final int[] LISTENER_PORTS = {7000, 7001};

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService sessionExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public final AtomicBoolean connecting = new AtomicBoolean(false);
    public final AtomicBoolean shuttingDown = new AtomicBoolean(false);
    public final ResultHolder connectionInfo = new ResultHolder();
    public final LinkedHashSet<Integer> activeStreamIds = new LinkedHashSet<>();
    public final ArrayList<String> pendingMessages = new ArrayList<>();
    /** Copies of the tab's touches held back while the gesture is undecided. */
    public final ArrayList<MotionEvent> logLines = new ArrayList<>();
    public final AdbBridge transportState = new AdbBridge(TAG);
    public final DebugLog diagnosticLog = new DebugLog("CarPlayHost");
    public FrameTimingHelper hostRenderer;
    /** English resources, for the diagnostics. */
    public final LazyValue resourcesLazy = new LazyValue(new HostActivityTask2(this, 6));
    /** The night-mode schedule, which switches the theme through CarPlayStateSetter kind 29. */
    public ScheduleTask layoutOptions;

    // Result launchers.
    public final ResultLauncher vpnLauncher = new ResultLauncher(REQUEST_VPN, new HostResultCallback(this, 0));
    public final ResultLauncher permissionLauncher = new ResultLauncher(REQUEST_PERMISSIONS, new HostResultCallback(this, 1));
    public final ResultLauncher microphoneLauncher = new ResultLauncher(REQUEST_MICROPHONE, new HostResultCallback(this, 2));
    public final ResultLauncher locationLauncher = new ResultLauncher(REQUEST_LOCATION, new HostResultCallback(this, 3));
    public final ResultLauncher cropLauncher = new ResultLauncher(REQUEST_CROP, new HostResultCallback(this, 4));
    public final ResultLauncher airplayChannel = new ResultLauncher(REQUEST_OPEN_DOCUMENT, null);
    public final ResultLauncher imageLauncher = new ResultLauncher(REQUEST_GET_CONTENT, null);

    // Session state.
    public AirPlayConnection carPlayConnection;
    /** The session's phone connection, with clusterController its media; null until the first attempt. */
    public Connection2 connection;
    public CarPlaySessionDisplay sessionDisplay;
    public Object activeSession;
    public Object cachedSession;
    public SessionManager clusterController;
    public CarPlayVpnService vpnService;
    public boolean vpnBound;
    public int connectionId;
    public int connectionGeneration;
    public String attemptId;
    public boolean active;
    public boolean closing;
    public boolean finishing;
    public boolean destroyed;
    public boolean inBackground;
    public boolean reconnectScheduled;
    public boolean reconnectPending;
    public boolean reconnectSuppressed;
    public boolean transportActive;
    public boolean isReconnecting;
    public boolean canSwitchDisplay;
    public boolean carPlayReady;
    public boolean permissionsAsked;
    public Boolean audioEnabled;
    public boolean hidden;
    public boolean decoding;
    public boolean fullBleedLayout;
    public boolean airPlayEnabled;
    public boolean hasPendingConfig;
    public boolean debugMode;
    public boolean debugFlag;
    public int currentMode;
    public ChannelAction currentMode2 = ChannelAction.SESSION_ACTIVE;
    public TraceLog traceLog;

    // Settings, loaded from the xcertplay_airplay preferences and saved back by saveSettings.
    public int frameRate = 60;
    public CarPlayMediaSink physicalSizeBasis;
    public MfiTarget connectionType;
    public EditText i2cPathInput;
    public String i2cDevicePath = "";
    public EditText portInput;
    public String friendlyName = "";
    public EditText nameInput;
    public String authToken = "";
    public boolean debugLogsEnabled;
    public boolean safeAreaDrawOutside;
    public boolean connected;
    public String manufacturer = "";
    public String model = "";
    public String deviceIdentifier = "";
    public boolean defaultEnabled;
    public boolean autoStart;
    public String hotspotSsid = "";
    public CarPlaySettings hotspotBand;
    public int frameCount = -1;
    public String hostName = "";
    public CarPlayDisplay hotspotConfig;
    public String existingWifiSsid = "";
    public String existingWifiPassword = "";
    public int selectedValue;
    public boolean hevcEnabled;
    public boolean hevcSoftwareDecoder;
    public boolean wirelessCarPlayEnabled;
    public HotspotStatus hotspotState;
    public boolean bootAutoStart;
    public boolean advancedAudioMapping;
    public boolean optionEnabled;
    public int qualityLevel = 8;
    public int qualityPercent = 80;
    /** The gesture finger count: 2 to 4, 0 when the gesture is off. */
    public int cachedWidth;
    public boolean smoothVideo;
    public boolean directVideoOutput;
    public boolean autoRotate;
    public boolean audioMuted;
    public boolean nightModeActive;
    public boolean darkMode;
    public boolean interactiveMode;

    // Cluster and centre map.
    public SidePanelState mapState;
    public Boolean cachedCarPlayFlag;
    public Boolean cachedPortraitFlag;
    public HomeScreenMonitor displayConfig;
    public ClusterPresentation activeDialog;
    public Surface clusterSurface;

    // Views.
    public View rootView;
    public SurfaceView surfaceView;
    public SurfaceTexture cameraTexture;
    public PictureSettingsController airplayServer;
    public SurfaceHolder.Callback frameDispatcher;
    public FrameLayout contentFrame;
    public LinearLayout statusPanel;
    public TextView statusText;
    public TextView detailText;
    public TextView infoText;
    public TextView hotspotText;
    public TextView helpText;
    public ImageView iconImage;
    public View bottomView;
    public View errorView;
    public View existingWifiErrorView;
    public Switch enableSwitch;
    public View controlsRow;
    public View sidePanelTab;
    public PictureAdjustmentsView picturePanel;
    public int picturePanelGeneration;
    public VideoOutputPreDrawListener preDrawListener;

    // Side panel drag state (see CarPlaySidePanelTouchListener).
    public boolean splashVisibleFlag;
    public float[] lastTouchPoint;
    public float[] matrixValues;
    public RectF cardBounds;
    public int sidePanelGravity = Gravity.START;
    public boolean sidePanelVisible;
    public boolean notifyPending;
    /** Fires when a held-back tab touch lasts a long press: it goes to the phone then. */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!logLines.isEmpty()) {
                MotionEvent last = logLines.get(logLines.size() - 1);
                replayPendingTouches(rootView, last);
                splashVisibleFlag = true;
            }
        }
    };

    /** Hears the listeners' connection events and posts them to the UI thread. */
    public final AnalyticsListener listener = new AnalyticsListener() {
        @Override
        public void onMessage(String reason) {
            logFromAnyThread(reason);
        }
    };

    public final ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            vpnService = binder instanceof VpnServiceBinder ? ((VpnServiceBinder) binder).service : null;
            logDiagnostic("VPN service bound");
            startListeners();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            vpnService = null;
            if (!finishing && !destroyed) {
                scheduleStartupRetry("VPN service disconnected", null, "VPN service disconnected");
            }
        }
    };

    /**
     * Starts an activity or a permission request for a result and hands the result to its
     * callback: an ActivityResult for an activity, a Map of grants for several permissions, a
     * Boolean for one.
     */
    public final class ResultLauncher {
        public final int requestCode;
        public final ResultCallback callback;

        ResultLauncher(int requestCode, ResultCallback callback) {
            this.requestCode = requestCode;
            this.callback = callback;
        }

        /** A String[] of MIME types opens a document, "x/y" gets content, an Intent starts it. */
        public final void launch(Object input) {
            if (input instanceof Intent) {
                startActivityForResult((Intent) input, requestCode);
            } else if (input instanceof String[]) {
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input), requestCode);
            } else {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType((String) input), requestCode);
            }
        }

        public final void requestPermissions(String[] permissions) {
            CarPlayHostActivity.this.requestPermissions(permissions, requestCode);
        }

        final void deliver(Object result) {
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    // ---- formatting ----

    /** A log line as shown in the diagnostics: HH:mm:ss.SSS, one space, the line. */
    public static String formatLogLine(long timeMillis, String line) {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis)) + " " + line;
    }

    /** A TRACE line with its "TRACE " prefix dropped. */
    public static String formatTraceLine(long timeMillis, String line) {
        return formatLogLine(timeMillis, line.startsWith("TRACE ") ? line.substring(6) : line);
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final int dpToPx(int value) {
        return dp(value);
    }

    // ---- lifecycle ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadSettings();
        this.hostRenderer = new FrameTimingHelper(this);
        this.layoutOptions = (ScheduleTask) new HostActivityTask2(this, 7).provide();
        this.attemptId = UUID.randomUUID().toString();
        getSharedPreferences("diplay_display_diagnostics", Context.MODE_PRIVATE).edit().clear().putString("attempt", this.attemptId).apply();
        this.traceLog = this.debugLogsEnabled ? new TraceLog() : null;
        buildViews();
        DiPlayState.hostActivity = this;
        // The host the session's callbacks check (CarPlaySession.isHost) until setState replaces it.
        synchronized (CarPlaySession.INSTANCE) {
            CarPlaySession.hostActivity = this;
        }
        updateClusterDisplay();
        // The car's route and message outputs (HUD, cluster, standalone) run while projecting.
        OutputManager.init(this);
        // The published route (NavSnapshot, or null when none) reaches this screen's cluster state.
        OutputManager.stateListener = new CarPlayStateSetter(this, 25);
        CarPlayStateHolder.setActivityState(this, false);
        logDiagnostic("Projection screen created");
        if (getIntent() != null && getIntent().getBooleanExtra("picture_controls", false)) {
            openPicturePanel();
        }
        startCarPlaySession();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("picture_controls", false)) {
            openPicturePanel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.inBackground = false;
        updateSystemUi();
        // A reconnect that came due in the background runs now.
        if (this.reconnectPending) {
            this.reconnectPending = false;
            reconnect("Reconnecting after returning to the foreground");
        }
    }

    @Override
    protected void onPause() {
        this.inBackground = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.finishing = true;
        this.destroyed = true;
        this.connectionGeneration++;
        mainHandler.removeCallbacksAndMessages(null);
        recycleEvents();
        closePicturePanel();
        release();
        stopTransport();
        if (this.connection != null) {
            closeSession(EngineEvents.appleStopRequested, null);
        }
        // The listeners and the VPN service end with the screen that started them.
        CarPlayVpnService vpn = this.vpnService;
        if (vpn != null) {
            vpn.stop();
        }
        if (this.vpnBound) {
            this.vpnBound = false;
            unbindService(this.vpnConnection);
        }
        CarPlayStateHolder.clear(this);
        if (DiPlayState.hostActivity == this) {
            DiPlayState.hostActivity = null;
        }
        synchronized (CarPlaySession.INSTANCE) {
            if (CarPlaySession.hostActivity == this) {
                CarPlaySession.hostActivity = null;
            }
        }
        sessionExecutor.shutdown();
        backgroundExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void finish() {
        this.finishing = true;
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        scheduleRelayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        switch (requestCode) {
            case REQUEST_VPN:
                vpnLauncher.deliver(new ActivityResult(data, resultCode));
                break;
            case REQUEST_CROP:
                cropLauncher.deliver(new ActivityResult(data, resultCode));
                break;
            case REQUEST_OPEN_DOCUMENT:
            case REQUEST_GET_CONTENT:
                // The picked picture goes to the crop screen, which stores the icon.
                if (uri != null) {
                    cropLauncher.launch(new Intent(this, ImageCropActivity.class).setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Map<String, Boolean> results = new HashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                permissionLauncher.deliver(results);
                break;
            case REQUEST_MICROPHONE:
                microphoneLauncher.deliver(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                break;
            case REQUEST_LOCATION:
                locationLauncher.deliver(results);
                break;
            default:
                break;
        }
    }

    // ---- settings ----

    public final void loadSettings() {
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.frameRate = AppPrefs.frameRate(this);
        this.friendlyName = prefs.getString("device_name", Build.MODEL);
        this.manufacturer = prefs.getString("manufacturer", Build.MANUFACTURER);
        this.model = prefs.getString("model", Build.MODEL);
        this.smoothVideo = prefs.getBoolean("smooth_video", false);
        this.directVideoOutput = prefs.getBoolean("direct_video_output", false);
        this.hevcEnabled = AppPrefs.isHevcEnabled(this);
        this.hevcSoftwareDecoder = prefs.getBoolean("hevc_software_decoder", false);
        this.advancedAudioMapping = prefs.getBoolean("advanced_audio_channel_mapping", false);
        this.wirelessCarPlayEnabled = prefs.getBoolean("wireless_enabled", false);
        this.bootAutoStart = prefs.getBoolean("auto_start_on_boot", false);
        this.debugLogsEnabled = prefs.getBoolean("debug_logs", false);
        this.qualityPercent = prefs.getInt("video_quality_percent", 80);
        this.qualityLevel = Math.max(3, Math.min(10, (this.qualityPercent + 5) / 10));
        this.selectedValue = prefs.getInt("selected_option", 0);
        this.cachedWidth = AppPrefs.getGestureFingers(this);
        this.airPlayEnabled = AppPrefs.isLocationReportingEnabled(this);
        this.autoRotate = getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).getBoolean("auto_rotate", false);
        this.sidePanelVisible = getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).getBoolean("visible", false);
        this.darkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Writes the settings changed on the settings page; most apply when the settings close. */
    public final void saveSettings() {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("selected_option", this.selectedValue)
                .putBoolean("hevc_enabled", this.hevcEnabled)
                .putBoolean("hevc_software_decoder", this.hevcSoftwareDecoder)
                .putBoolean("advanced_audio_channel_mapping", this.advancedAudioMapping)
                .putInt("video_quality_percent", this.qualityPercent)
                .apply();
    }

    /** Writes the toggles that refresh the settings page and redraws it. */
    public final void refreshSettings() {
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("wireless_enabled", this.wirelessCarPlayEnabled)
                .putBoolean("auto_start_on_boot", this.bootAutoStart)
                .apply();
        updateHotspotText();
        updateInfoText();
    }

    // ---- views ----

    public final void buildViews() {
        FrameLayout frame = new FrameLayout(this);
        this.contentFrame = frame;
        TextureView textureView = new TextureView(this);
        textureView.setOnTouchListener(new CarPlaySidePanelTouchListener(this, 0));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                cameraTexture = texture;
                applyStreamLayout(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                applyStreamLayout(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                cameraTexture = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        this.rootView = textureView;
        this.airplayServer = new PictureSettingsController(textureView);
        this.frameDispatcher = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                logDiagnostic("Video surface created");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                applyStreamLayout(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                logDiagnostic("Video surface destroyed");
            }
        };
        frame.addView(textureView, new FrameLayout.LayoutParams(-1, -1));
        this.preDrawListener = new VideoOutputPreDrawListener(textureView, this);
        textureView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = dp(24);
        panel.setPadding(pad, pad, pad, pad);
        this.iconImage = new ImageView(this);
        panel.addView(this.iconImage, new LinearLayout.LayoutParams(dp(96), dp(96)));
        this.statusText = newText(panel, 22);
        this.detailText = newText(panel, 15);
        this.infoText = newText(panel, 13);
        this.hotspotText = newText(panel, 13);
        this.helpText = newText(panel, 13);
        this.statusPanel = panel;
        frame.addView(panel, new FrameLayout.LayoutParams(-1, -1));

        // The side panel's preview and its tab, dragged open by the tab listener.
        View preview = new View(this);
        preview.setVisibility(View.GONE);
        preview.setOnTouchListener(new CarPlaySidePanelTouchListener(this, 2));
        this.controlsRow = preview;
        frame.addView(preview, new FrameLayout.LayoutParams(0, 0));
        View tab = new View(this);
        tab.setBackground(buildIndicatorDrawable());
        tab.setOnTouchListener(new CarPlaySidePanelTouchListener(this, 1));
        this.sidePanelTab = tab;
        frame.addView(tab, new FrameLayout.LayoutParams(dp(24), dp(96), Gravity.CENTER_VERTICAL | Gravity.END));
        this.bottomView = this.helpText;
        setContentView(frame);
        updateIconImage();
        applyTheme();
        setStatusFromResource(R.string.connecting_to_your_iphone);
        updateInfoText();
        updateHotspotText();
    }

    private TextView newText(LinearLayout parent, int sizeSp) {
        TextView text = new TextView(this);
        text.setTextSize(sizeSp);
        text.setGravity(Gravity.CENTER);
        parent.addView(text, new LinearLayout.LayoutParams(-2, -2));
        return text;
    }

    /** The custom icon stored by ImageCropActivity, or the app icon when none is stored. */
    public final void updateIconImage() {
        ImageView icon = this.iconImage;
        if (icon == null) {
            return;
        }
        File file = new File(getFilesDir(), ImageCropActivity.ICON_FILE);
        Bitmap bitmap = file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        } else {
            icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        }
    }

    public final void setStatusFromResource(int resId) {
        updateStatusText(getString(resId), null);
    }

    public final void showStatus(int resId) {
        setStatusFromResource(resId);
        updateEmptyState();
    }

    public final void updateStatusText(String status, String detail) {
        if (this.statusText != null) {
            this.statusText.setText(status);
        }
        if (this.detailText != null) {
            this.detailText.setText(detail == null ? "" : detail);
            this.detailText.setVisibility(detail == null ? View.GONE : View.VISIBLE);
        }
        updateEmptyState();
    }

    /** The status panel shows while no session is active; the video shows once one is. */
    public final void updateEmptyState() {
        if (this.statusPanel != null) {
            this.statusPanel.setVisibility(this.debugMode ? View.GONE : View.VISIBLE);
        }
    }

    public final void updateConnectionHelp(String help) {
        if (this.helpText != null) {
            this.helpText.setText(help == null ? "" : help);
            this.helpText.setVisibility(help == null ? View.GONE : View.VISIBLE);
        }
    }

    public final void updateInfoText() {
        if (this.infoText == null) {
            return;
        }
        StringBuilder info = new StringBuilder();
        info.append(this.friendlyName);
        if (!this.manufacturer.isEmpty() || !this.model.isEmpty()) {
            info.append(" · ").append(this.manufacturer).append(' ').append(this.model);
        }
        info.append(" · ").append(this.frameRate).append(" fps");
        if (!this.deviceIdentifier.isEmpty()) {
            info.append(" · ").append(this.deviceIdentifier);
        }
        if (this.connected) {
            info.append(" · connected");
        }
        this.infoText.setText(info.toString().trim());
    }

    public final void refreshInfoLabel() {
        if (this.infoText != null) {
            this.infoText.setVisibility(this.connected || this.debugLogsEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateHotspotText() {
        if (this.hotspotText == null) {
            return;
        }
        if (!this.wirelessCarPlayEnabled) {
            this.hotspotText.setVisibility(View.GONE);
            return;
        }
        this.hotspotText.setVisibility(View.VISIBLE);
        this.hotspotText.setText(this.carPlayReady ? this.hotspotSsid : getString(R.string.hotspot_state_stopped));
    }

    public final void renderHotspotState() {
        if (this.hotspotText != null && this.hotspotState != null) {
            this.hotspotText.setText(this.hotspotState.message);
            this.hotspotText.setVisibility(View.VISIBLE);
        }
    }

    public final void updateModeViews() {
        updateInfoText();
        updateHotspotText();
    }

    public final String connectionTypeLabel(MfiTarget target) {
        return String.valueOf(target);
    }

    /** Full screen while a session shows; the system bars come back otherwise. */
    public final void updateSystemUi() {
        View decor = getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (this.defaultEnabled || this.autoStart || this.debugMode) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        decor.setSystemUiVisibility(flags);
    }

    public final void scheduleRelayout() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                View root = rootView;
                if (root != null) {
                    applyStreamLayout(root.getWidth(), root.getHeight());
                }
            }
        });
    }

    public final void applyTheme() {
        DiPlayPalette palette = pictureSource();
        if (this.contentFrame != null) {
            this.contentFrame.setBackgroundColor(palette.background);
        }
        for (TextView text : new TextView[]{this.statusText, this.detailText, this.infoText, this.hotspotText, this.helpText}) {
            if (text != null) {
                text.setTextColor(text == this.statusText ? palette.primaryText : palette.secondaryText);
            }
        }
    }

    public final void applyCardTheme() {
        if (this.statusPanel != null) {
            this.statusPanel.setBackgroundColor(pictureSource().background);
        }
        if (this.sidePanelTab != null) {
            this.sidePanelTab.setBackground(buildIndicatorDrawable());
        }
    }

    /** Sends the day/night appearance to the phone and remembers what asked for it. */
    public final void applyThemeRequest(ChannelAction source) {
        this.currentMode2 = source;
        this.darkMode = this.nightModeActive
                || (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        AirPlayConnection connection = this.carPlayConnection;
        if (connection != null) {
            boolean dark = this.darkMode;
            synchronized (connection.lock) {
                connection.darkMode = dark;
                connection.writeThemeCommand();
            }
        }
    }

    public final void logThemeSample(ChannelAction source, Configuration configuration) {
        boolean systemNight = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        logDiagnostic("THEME_DIAGNOSTIC sample source=" + source.wireName + " systemNight=" + systemNight + " nightMode=" + this.nightModeActive);
    }

    /** The palette of the picture panel: the screen's own day/night palette. */
    public final DiPlayPalette pictureSource() {
        return AppUtilsKt.modeForFlag(this.darkMode);
    }

    public static void applyResponsiveLayout(ConnectionState2 root, CarPlayHostActivity activity, ColorSetter primary, ColorSetter secondary, ColorSetter tertiary, MutableInt lastMode, LinearLayout panel, ImageView icon, TextView title, TextView subtitle, TextView hint, TextView status, TextView footer) {
        int width = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
        if (width <= 0) {
            return;
        }
        float widthDp = width / activity.getResources().getDisplayMetrics().density;
        int mode = widthDp >= 960 ? 2 : widthDp >= 600 ? 1 : 0;
        layoutMode = mode;
        // Nothing changes while the layout mode stays the same.
        if (lastMode.value == mode) {
            return;
        }
        lastMode.value = mode;
        panel.setOrientation(mode == 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int iconSize = activity.dp(mode == 0 ? 64 : mode == 1 ? 96 : 128);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        if (params != null) {
            params.width = iconSize;
            params.height = iconSize;
            icon.setLayoutParams(params);
        }
        float scale = mode == 0 ? 0.85f : mode == 1 ? 1.0f : 1.15f;
        title.setTextSize(24 * scale);
        subtitle.setTextSize(17 * scale);
        hint.setTextSize(14 * scale);
        status.setTextSize(14 * scale);
        footer.setTextSize(12 * scale);
        int buttonHeight = activity.dp(mode == 0 ? 44 : 52);
        for (ColorSetter button : new ColorSetter[]{primary, secondary, tertiary}) {
            button.setMinHeight(buttonHeight);
        }
    }

    // ---- side panel ----

    /** The side the panel opens from: 3 (left), 5 (right) or 80 (bottom); null without a panel. */
    public final Integer computePanelSixths() {
        if (this.controlsRow == null || this.rootView == null) {
            return null;
        }
        View root = this.rootView;
        if (root.getHeight() > root.getWidth()) {
            return Gravity.BOTTOM;
        }
        boolean rightHandDrive = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("right_hand_drive", false);
        // The panel sits on the passenger side.
        return rightHandDrive ? Gravity.LEFT : Gravity.RIGHT;
    }

    /** The area the panel may cover: the root's bounds less the cluster's safe-area margins. */
    public final RectF computeSafeAreaRect(int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        return new RectF(0, 0, width, height);
    }

    /** The position of the panel boundary that leaves the video the given fraction of the bounds. */
    public final float fractionToPosition(RectF bounds, float fraction) {
        switch (this.sidePanelGravity) {
            case Gravity.TOP:
                return bounds.top + bounds.height() * fraction;
            case Gravity.END:
                return bounds.right - bounds.width() * fraction;
            default:
                return bounds.left + bounds.width() * fraction;
        }
    }

    /** The inverse of fractionToPosition. */
    public final float fractionInRect(RectF bounds, float position) {
        switch (this.sidePanelGravity) {
            case Gravity.TOP:
                return bounds.height() <= 0 ? 1.0f : (position - bounds.top) / bounds.height();
            case Gravity.END:
                return bounds.width() <= 0 ? 1.0f : (bounds.right - position) / bounds.width();
            default:
                return bounds.width() <= 0 ? 1.0f : (position - bounds.left) / bounds.width();
        }
    }

    public final Drawable buildIndicatorDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(12));
        drawable.setColor(pictureSource().button);
        return drawable;
    }

    /** Dims the video behind the panel preview while it is dragged. */
    public final void captureBlurBackground() {
        if (this.rootView != null) {
            this.rootView.setAlpha(0.6f);
        }
    }

    public final void fadeInOverlay() {
        if (this.rootView != null) {
            this.rootView.animate().alpha(1.0f).setDuration(150L).start();
        }
        if (this.sidePanelTab != null) {
            this.sidePanelTab.animate().alpha(1.0f).setDuration(150L).start();
        }
    }

    public final void showChrome() {
        if (this.sidePanelTab != null) {
            this.sidePanelTab.setAlpha(1.0f);
            this.sidePanelTab.setVisibility(View.VISIBLE);
        }
    }

    public final void updateStatusViews() {
        if (this.controlsRow != null) {
            this.controlsRow.setBackground(buildIndicatorDrawable());
        }
        updateEmptyState();
    }

    /** Drops the held-back tab touches and the long-press timer. */
    public final void recycleEvents() {
        mainHandler.removeCallbacks(this.refreshRunnable);
        for (MotionEvent event : this.logLines) {
            event.recycle();
        }
        this.logLines.clear();
    }

    /** Hands the held-back tab touches, then the current one, to the phone. */
    public final void replayPendingTouches(View view, MotionEvent event) {
        mainHandler.removeCallbacks(this.refreshRunnable);
        ArrayList<MotionEvent> pending = new ArrayList<>(this.logLines);
        this.logLines.clear();
        for (MotionEvent held : pending) {
            dispatchRelativeTouch(view, held);
            held.recycle();
        }
        if (!pending.contains(event)) {
            dispatchRelativeTouch(view, event);
        }
        this.splashVisibleFlag = true;
        this.lastTouchPoint = null;
    }

    /** A touch on another view, moved into the video's coordinates and handed to the phone. */
    public final void dispatchRelativeTouch(View view, MotionEvent event) {
        View root = this.rootView;
        if (view == null || root == null || view == root) {
            handleTouch(root, event);
            return;
        }
        MotionEvent copy = MotionEvent.obtain(event);
        copy.offsetLocation(view.getX() - root.getX(), view.getY() - root.getY());
        handleTouch(root, copy);
        copy.recycle();
    }

    /** Touches on the video go to the phone through the live connection. */
    public final void handleTouch(View view, MotionEvent event) {
        if (this.splashVisibleFlag && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.splashVisibleFlag = false;
        }
        AirPlayConnection connection = this.carPlayConnection;
        if (connection == null || view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        // The first pointer, in fractions of the video, so the phone maps it to its own screen.
        int action = event.getActionMasked();
        boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        float x = Math.max(0.0f, Math.min(1.0f, event.getX() / view.getWidth()));
        float y = Math.max(0.0f, Math.min(1.0f, event.getY() / view.getHeight()));
        connection.send(MapUtils.linkedMapOf(new EdgeDistance("type", "touch"),
                new EdgeDistance("params", MapUtils.linkedMapOf(new EdgeDistance("pressed", down),
                        new EdgeDistance("x", x), new EdgeDistance("y", y)))));
    }

    public final void flushPendingNotify() {
        this.notifyPending = false;
        if (this.controlsRow != null && this.autoRotate) {
            this.controlsRow.setVisibility(this.sidePanelVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setSidePanelVisible(boolean visible) {
        this.sidePanelVisible = visible;
        getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).edit().putBoolean("visible", visible).apply();
        View panel = this.controlsRow;
        if (panel != null) {
            panel.setVisibility(visible ? View.VISIBLE : View.GONE);
            panel.setAlpha(1.0f);
        }
        if (this.sidePanelTab != null) {
            this.sidePanelTab.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        View root = this.rootView;
        if (root != null) {
            applyStreamLayout(root.getWidth(), root.getHeight());
        }
    }

    /** Gives the video the part of the screen the side panel leaves it. */
    public final void applyStreamLayout(int width, int height) {
        View root = this.rootView;
        if (root == null || width <= 0 || height <= 0) {
            return;
        }
        root.setAlpha(1.0f);
        Integer side = computePanelSixths();
        FrameLayout.LayoutParams params = root.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) root.getLayoutParams() : new FrameLayout.LayoutParams(-1, -1);
        if (!this.sidePanelVisible || side == null) {
            params.width = -1;
            params.height = -1;
            params.gravity = Gravity.NO_GRAVITY;
        } else {
            int stored = getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).getInt("carplay_sixths", 4);
            int sixths = SplitLayoutPicker.PRIORITY_ORDER.contains(stored) ? stored : PanelSizing.MAX_SIXTHS;
            View parent = (View) root.getParent();
            int fullWidth = parent != null && parent.getWidth() > 0 ? parent.getWidth() : width;
            int fullHeight = parent != null && parent.getHeight() > 0 ? parent.getHeight() : height;
            if (side == Gravity.BOTTOM) {
                params.width = -1;
                params.height = fullHeight * sixths / 6;
                params.gravity = Gravity.TOP;
            } else {
                params.width = fullWidth * sixths / 6;
                params.height = -1;
                params.gravity = side == Gravity.LEFT ? Gravity.END : Gravity.START;
            }
        }
        root.setLayoutParams(params);
    }

    public final void removePreDrawListener() {
        VideoOutputPreDrawListener listener = this.preDrawListener;
        this.preDrawListener = null;
        View root = this.rootView;
        if (listener != null && root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    // ---- picture panel ----

    public final void openPicturePanel() {
        final FrameLayout container = this.contentFrame;
        if (container == null) {
            return;
        }
        closePicturePanel();
        int generation = ++this.picturePanelGeneration;
        // Posted so the container is laid out when the panel measures it.
        container.post(new ActionRunnable2(generation, 0, this, container));
    }

    public final void closePicturePanel() {
        this.picturePanelGeneration++;
        PictureAdjustmentsView panel = this.picturePanel;
        this.picturePanel = null;
        if (panel != null && panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }

    /** Re-applies the stored picture adjustments to the video. */
    public final void reApplyRendering() {
        PictureSettingsController controller = this.airplayServer;
        if (controller != null && !controller.closed) {
            controller.settingsObserver.refresh();
        }
    }

    // ---- navigation ----

    public final void openDiPlayPage(String page) {
        startActivity(new Intent(this, DiPlayActivity.class).putExtra("page", page).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    public final void rebuildStack(String status) {
        updateStatusText(status, null);
        reconnect("Reconnect requested");
    }

    public final void updateCallPopupState() {
        updateEmptyState();
        updateSystemUi();
    }

    // ---- permissions and session start ----

    public final String[] requiredPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        if (this.wirelessCarPlayEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.NEARBY_WIFI_DEVICES);
            } else {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        return permissions.toArray(new String[0]);
    }

    public final boolean hasAllPermissions() {
        for (String permission : requiredPermissions()) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasLocationPermission() {
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Permissions first, then the VPN consent; both ask once and come back here through
     * HostResultCallback. Then the connection starts.
     */
    public final void startCarPlaySession() {
        if (this.finishing) {
            return;
        }
        if (!this.carPlayReady) {
            this.carPlayReady = hasAllPermissions();
            if (!this.carPlayReady && !this.permissionsAsked) {
                // Asked once; the result comes back through HostResultCallback kind 1, which
                // starts again with what was granted.
                this.permissionsAsked = true;
                permissionLauncher.requestPermissions(requiredPermissions());
                return;
            }
        }
        if (!this.canSwitchDisplay) {
            Intent consent = VpnService.prepare(this);
            if (consent != null) {
                this.isReconnecting = true;
                logDiagnostic("Asking VPN consent");
                vpnLauncher.launch(consent);
                return;
            }
            this.canSwitchDisplay = true;
        }
        startConnection();
    }

    /** Asks the microphone and location permissions once, then connects. */
    public final void startConnection() {
        if (this.finishing || this.destroyed) {
            return;
        }
        if (this.audioEnabled == null && !this.hidden) {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                this.audioEnabled = true;
            } else {
                microphoneLauncher.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO});
                return;
            }
        }
        if (this.airPlayEnabled && !this.decoding && !this.fullBleedLayout && !hasLocationPermission()) {
            this.decoding = true;
            locationLauncher.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            return;
        }
        if (!this.connecting.compareAndSet(false, true)) {
            return;
        }
        this.connectionId++;
        this.transportActive = true;
        logDiagnostic("Starting the AirPlay receiver (attempt " + this.connectionId + ")");
        startService(new Intent(this, DiPlaySessionService.class));
        Intent vpn = new Intent(this, CarPlayVpnService.class);
        startService(vpn);
        if (this.vpnService != null) {
            startListeners();
        } else if (!this.vpnBound) {
            this.vpnBound = bindService(vpn, this.vpnConnection, BIND_AUTO_CREATE);
            if (!this.vpnBound) {
                this.connecting.set(false);
                scheduleStartupRetry("VPN service unavailable", null, "VPN service unavailable");
            }
        }
    }

    /** Starts the VPN service's listeners for this connection attempt. */
    public final void startListeners() {
        final CarPlayVpnService service = this.vpnService;
        if (service == null || !this.connecting.get()) {
            return;
        }
        final int id = this.connectionId;
        final int generation = this.connectionGeneration;
        final AirPlayEnvironment environment = buildEnvironment(id);
        openSession(environment.settings.main);
        sessionExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    service.startListeners(environment, LISTENER_PORTS);
                    logFromAnyThread("AirPlay listeners started on ports 7000/7001");
                } catch (Exception e) {
                    Log.w(TAG, "starting the AirPlay listeners failed", e);
                    reportFromAnyThread(generation, "AirPlay listeners failed: " + e.getMessage());
                } finally {
                    connecting.set(false);
                }
            }
        });
        CarPlayStateHolder.setActivityState(this, this.nightModeActive);
    }

    /** What the listeners hand to each accepted connection, from the xcertplay_airplay settings. */
    public final AirPlayEnvironment buildEnvironment(int id) {
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", deviceId).apply();
        }
        View root = this.rootView;
        int width = root != null && root.getWidth() > 0 ? root.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = root != null && root.getHeight() > 0 ? root.getHeight() : getResources().getDisplayMetrics().heightPixels;
        float xdpi = getResources().getDisplayMetrics().xdpi;
        float ydpi = getResources().getDisplayMetrics().ydpi;
        int widthMm = prefs.getInt("display_width_physical_mm", Math.round(width / xdpi * 25.4f));
        int heightMm = Math.round(widthMm * (float) height / width);
        StreamConfig main = new StreamConfig(width, height, widthMm, heightMm, this.frameRate, 0, null, "main", 0);
        boolean microphone = this.audioEnabled != null && this.audioEnabled;
        AirPlayConfig config = new AirPlayConfig(this.friendlyName, deviceId, "", "", main, null,
                prefs.getBoolean("right_hand_drive", false), LISTENER_PORTS[0], 48000, this.hevcEnabled, false,
                microphone, false, this.manufacturer, this.model, prefs.getString("oem_icon_label", ""), new ArrayList(), true,
                prefs.getBoolean("main_buffered_audio", false), false);
        final MediaSink sink = new MediaSink(this, id);
        return new AirPlayEnvironment(config, (AirPlayCredentials) new HostActivityTask2(this, 11).provide(), sink, new ListenerRelay(this.listener), new SessionTable(4), this.listener, new IdGenerator());
    }

    /**
     * Creates the session once: the phone connection (its steps logged here) and the media session
     * of the main display, published to CarPlaySession. Wired, the connection looks for the iPhone
     * on USB; wireless, the phone comes to the listeners.
     */
    public final void openSession(StreamConfig main) {
        if (this.connection != null) {
            return;
        }
        Connection2 connection = new Connection2(getApplicationContext(), new ConnectionSupport(getApplicationContext()));
        connection.currentSink = new MediaSink(this, this.connectionGeneration);
        connection.mode = this.wirelessCarPlayEnabled ? TransportType.WIRELESS : TransportType.REENUMERATION;
        SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        boolean microphone = this.audioEnabled != null && this.audioEnabled;
        this.clusterController = new SessionManager(main.width, main.height, !this.hevcSoftwareDecoder, microphone, false, false,
                this.frameRate, this.qualityLevel, this, AirPlayConnection.STREAM_MAIN_SCREEN, new SurfaceListener(this, 0), 2, new TaskDispatcher3(null, 11), null,
                true, false, main.width, main.height, prefs.getBoolean("low_latency_decoder", false), false);
        View root = this.rootView;
        this.sessionDisplay = new CarPlaySessionDisplay(main.width, main.height, getWindowManager().getDefaultDisplay().getRotation(),
                prefs.getBoolean("hide_top_bar", false), prefs.getBoolean("hide_bottom_bar", false),
                root != null ? root.getWidth() : main.width, root != null ? root.getHeight() : main.height, null, null);
        this.connection = connection;
        publishSession();
        if (!this.wirelessCarPlayEnabled) {
            connection.startSession();
        }
    }

    /** Publishes the session to CarPlaySession; again once a phone's connection is live, which takes its layout. */
    public final void publishSession() {
        CarPlaySessionDisplay display = this.sessionDisplay;
        CarPlaySession.INSTANCE.setState(this.connection, this.clusterController, display.width, display.height, this, display, this);
    }

    /** CarPlaySession closes the session: the full stop when the Apple engine is stopping. */
    @Override
    public void close(OneArgFunction onClosed) {
        closeSession(EngineEvents.appleStopRequested, onClosed);
    }

    /**
     * The shutdown (ConnectionTask kind 1) on a thread of its own; then, on the main thread,
     * onClosed hears whether it was clean and the screen ends.
     */
    public final void closeSession(boolean stop, final OneArgFunction onClosed) {
        Connection2 connection = this.connection;
        SessionManager manager = this.clusterController;
        this.connection = null;
        this.shuttingDown.set(true);
        new Thread(new ConnectionTask(connection, manager, this, stop, () -> {
            if (onClosed != null) {
                onClosed.a(EngineEvents.lastShutdownClean);
            }
            if (!this.finishing) {
                finish();
            }
            return Unit.INSTANCE;
        }), "carplay-shutdown").start();
    }

    private void logFromAnyThread(final String message) {
        runOnUiThread(new CarPlayTask(this.connectionGeneration, this, message, 2));
    }

    private void reportFromAnyThread(int id, String message) {
        runOnUiThread(new CarPlayTask(id, this, message, 1));
    }

    public final boolean isCarPlayReady() {
        SidePanelState state = this.mapState;
        return state != null && state.mapVisible && state.smallWindow;
    }

    // ---- reconnect and teardown ----

    /** Schedules a reconnect 2 s later; reconnects of an older generation are dropped. */
    public final void scheduleStartupRetry(String reason, Throwable error, String message) {
        if (error != null) {
            Log.w(TAG, reason, error);
        }
        if (this.reconnectScheduled || this.finishing) {
            return;
        }
        this.reconnectScheduled = true;
        mainHandler.postDelayed(new CarPlayTask(this, this.connectionGeneration, message), 2000L);
    }

    public final void reportError(String reason, Throwable error, String message) {
        updateStatusText(getString(R.string.transport_error_reconnecting), message);
        scheduleStartupRetry(reason, error, message);
    }

    /** Drops the running connection and starts a new one. */
    public final void reconnect(String reason) {
        logDiagnostic(reason);
        this.connectionGeneration++;
        stopTransport();
        this.connecting.set(false);
        this.debugMode = false;
        updateEmptyState();
        startConnection();
    }

    public final void stopTransport() {
        this.transportActive = false;
        AirPlayConnection connection = this.carPlayConnection;
        this.carPlayConnection = null;
        if (connection != null) {
            connection.close();
        }
        this.transportState.disconnect();
    }

    /** Ends a session's media: no surface is taken any more, every decoder and audio stream closes. */
    public final void releaseSession(SessionManager manager) {
        if (manager == this.clusterController) {
            this.clusterController = null;
        }
        synchronized (manager.streamLock) {
            if (manager.released) {
                return;
            }
            manager.released = true;
            manager.surfaces.clear();
        }
        for (Map.Entry<Integer, VideoDecoder> entry : new ArrayList<>(manager.videoStreams.entrySet())) {
            manager.releaseVideoStream(entry.getKey(), entry.getValue());
        }
        for (StreamKey key : new ArrayList<>(manager.audioSessionMap.keySet())) {
            manager.stopAudioSession(key);
        }
        manager.executor.shutdown();
    }

    /** Releases the cluster display: the presentation, its surface and the monitor. */
    public final void release() {
        ClusterPresentation presentation = this.activeDialog;
        this.activeDialog = null;
        if (presentation != null) {
            presentation.dismiss();
        }
        setClusterSurface(null);
        HomeScreenMonitor monitor = this.displayConfig;
        this.displayConfig = null;
        if (monitor != null) {
            monitor.stop();
        }
    }

    /** Shows the cluster map on the cluster display when it is wanted and not shown yet. */
    public final void updateClusterDisplay() {
        if (this.activeDialog != null || this.finishing) {
            return;
        }
        // The centre map card follows the home screen (ActionHandler kind 7); release() stops it.
        if (this.displayConfig == null && AppPrefs.isCenterMapCard(this)) {
            this.displayConfig = new HomeScreenMonitor(this, new ActionHandler(1, this, CarPlayHostActivity.class,
                    "onHomeScreenChanged", "onHomeScreenChanged(Z)V", 0, 7));
            this.displayConfig.start();
        }
        DiPlayState.launchCluster(this);
    }

    /** The surface of the cluster map: the session draws display 110 into it. */
    public final void setClusterSurface(Surface surface) {
        Surface previous = this.clusterSurface;
        if (previous == surface) {
            return;
        }
        this.clusterSurface = surface;
        SessionManager manager = this.clusterController;
        if (manager != null) {
            if (previous != null) {
                manager.detachSurface(110, previous);
            }
            if (surface != null) {
                manager.attachSurface(110, surface);
            }
        }
    }

    /** Shows the centre-map card: an overlay window whose surface mirrors the dashboard stream. */
    public final void showCenterMap2() {
        if (CenterMapCard.card != null || !android.provider.Settings.canDrawOverlays(this)) {
            return;
        }
        WindowManager windowManager = getSystemService(WindowManager.class);
        if (windowManager == null) {
            return;
        }
        FrameLayout card = new FrameLayout(getApplicationContext());
        TextureView texture = new TextureView(getApplicationContext());
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                surface = new Surface(surfaceTexture);
                DeviceCheck.setSurface(surface, "card");
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                DeviceCheck.setSurface(null, "card");
                if (surface != null) {
                    surface.release();
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        card.addView(texture, new FrameLayout.LayoutParams(-1, -1));
        // Size and position are stored as percentages: of a 320 dp card, and of the screen.
        int size = dp(320) * AppPrefs.smallCardSize(this) / 100;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size * 9 / 16,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, android.graphics.PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = (getResources().getDisplayMetrics().widthPixels - size) * AppPrefs.smallCardX(this) / 100;
        params.y = (getResources().getDisplayMetrics().heightPixels - size * 9 / 16) * AppPrefs.smallCardY(this) / 100;
        try {
            windowManager.addView(card, params);
            CenterMapCard.card = card;
            logDiagnostic("Centre map: card shown");
        } catch (RuntimeException e) {
            Log.w(TAG, "showing the centre map card failed", e);
        }
    }

    // ---- diagnostics ----

    public final void logDiagnostic(String message) {
        Log.i(TAG, message);
        this.diagnosticLog.write(message);
        TraceLog trace = this.traceLog;
        if (trace != null) {
            trace.append(formatLogLine(System.currentTimeMillis(), message));
        }
    }
}

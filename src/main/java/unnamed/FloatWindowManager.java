/*
 * Shows and hides a single floating ball that is drawn over other apps, with its settings read
 * from Prefs; each getter falls back to a default when reading fails and clamps stored values into
 * range. show inflates the view once, applies size, icon and position, creates the window layout
 * parameters on first attach, adds the view and sets the drag listener. dismiss removes it again,
 * and refreshVisibility picks between the two from the enabled switch, the overlay permission and
 * the page flags. The apply methods change the view or layoutParams and push the result through
 * updateLayoutIfAttached, which does nothing while the view is not attached.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.baidu.carlifevehicle.CarlifeActivity;
import com.ralbetia.app.R;

/**
 * 悬浮球管理器（单例）。
 * <p>
 * 可全局显隐、可设置是否在主界面/设置界面自动隐藏。
 * 设置保存在 {@link Prefs} 中：show_float / float_hide_on_main / float_hide_on_setting / float_x / float_y / float_icon / float_pos / float_ball_size。
 */
public final class FloatWindowManager {
    /**
     * Equals the length of the icon, color and label arrays; getBallIcon turns any stored index at
     * or above it into 0.
     */
    static final int BALL_ICON_COUNT = 8;
    static final int DEFAULT_BALL_SIZE_PROGRESS = 0;

    /**
     * Created on first use by getInstance.
     */
    public static FloatWindowManager instance;
    private static final String LOG_TAG = "FloatWindowManager";

    // 各图标对应的背景着色
    public static final int[] ballIconColors = {0, -11890462, -13326253, -1006336, -7443240, -1545600, -15228248, -9733489};

    /**
     * Index 0 holds no resource because applyBallIcon sends index 0 down the launcher-icon path
     * and never reads this entry.
     */
    public static final int[] ballIconResIds = {
            0, R.drawable.ic_cat_conn, R.drawable.ic_cat_usb, R.drawable.ic_cat_perm,
            R.drawable.ic_cat_screen, R.drawable.ic_cat_audio, R.drawable.ic_cat_key, R.drawable.ic_cat_about
    };

    /**
     * Runs in parallel with the two arrays above, one label for each icon index.
     */
    public static final String[] ballIconLabels = {
            "默认（应用图标）", "蓝色·连接", "绿色·U盘", "橙色·权限",
            "紫色·画面", "粉色·音频", "青色·按键", "灰蓝·关于"
    };

    /**
     * Valid positions are 0 to 5: 0 uses the saved float_x/float_y, 1 to 4 are the four corners,
     * and 5 is the center.
     */
    public static final int POS_NAMES_COUNT = 6;

    /**
     * Null until show first attaches the view; applyBallPosition and updateLayoutIfAttached do
     * nothing while it is null.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Returns false for a null context and for any error thrown by the permission check.
     */
    public static boolean canDrawOverlays(Context ctx) {
        try {
            if (ctx == null) return false;
            return Settings.canDrawOverlays(ctx);
        } catch (Throwable t) {
            Logger.logError("canDrawOverlays err: ", LOG_TAG, t);
            return false;
        }
    }

    /**
     * Falls back to a density of 1 when reading it fails or it is not positive, e.g. 83 dp at
     * density 2.0 gives 166 px.
     */
    public static int dp2px(float dp) {
        float density = 1.0F;
        try {
            DisplayMetrics dm = AppContext.context.getResources().getDisplayMetrics();
            density = dm.density;
        } catch (Throwable ex) {
            Logger.logError("dp2px density err: ", LOG_TAG, ex);
        }
        if (density <= 0) density = 1.0F;
        return Math.round(dp * density);
    }

    public final void applyBallIcon() {
        if (floatView == null) {
            return;
        }
        try {
            ImageView iv = floatView.findViewById(R.id.float_ball_icon);
            if (iv != null) {
                int save = getBallIcon();
                int sizePx = dp2px(getBallSizePx());
                // Index 0 shows the launcher icon filling the ball with no tint or padding; other
                // indices draw a tinted oval behind a white-tinted glyph.
                if (save <= 0) {
                    iv.setBackgroundDrawable(null);
                    iv.setPadding(0, 0, 0, 0);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.clearColorFilter();
                    iv.setImageResource(R.drawable.ic_launcher);
                } else {
                    int path = ballIconResIds[save];
                    Object background = AppContext.context.getResources().getDrawable(R.drawable.bg_float_oval);
                    if (background != null) {
                        // mutate() gives this drawable its own state, so the color filter does not
                        // change other users of the same resource.
                        background = ((Drawable) background).mutate();
                        ((Drawable) background).setColorFilter(ballIconColors[save], PorterDuff.Mode.SRC_ATOP);
                        iv.setBackgroundDrawable((Drawable) background);
                    }
                    background = AppContext.context.getResources().getDrawable(path);
                    if (background != null) {
                        background = ((Drawable) background).mutate();
                        ((Drawable) background).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        iv.setImageDrawable((Drawable) background);
                    }
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Padding is 24% of the ball size on each side, e.g. 166 px gives round(39.84)
                    // = 40 px.
                    int padding = Math.round((float) sizePx * 0.24F);
                    iv.setPadding(padding, padding, padding, padding);
                }
                updateLayoutIfAttached();
            }
        } catch (Throwable e) {
            Logger.logError("applyBallIcon err: ", LOG_TAG, e);
        }
    }

    public final void applyBallPosition() {
        // note: if layoutParams not yet initialised the function returns early
        if (layoutParams == null) {
            return;
        }
        int pos = getBallPosition();
        if (pos == 0) {
            // Same defaults that show uses when it first creates layoutParams.
            int lastX = 100, lastY = 200;
            try {
                lastX = Prefs.getInstance().getInt(100, "float_x");
            } catch (Throwable ex) {
                // ignore
            }
            try {
                lastY = Prefs.getInstance().getInt(200, "float_y");
            } catch (Throwable ex) {
                // ignore
            }
            layoutParams.x = lastX;
            layoutParams.y = lastY;
        } else {
            int screenW, screenH;
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenW = metrics.widthPixels;
                screenH = metrics.heightPixels;
            } catch (Throwable e) {
                Logger.logError("applyBallPosition metrics err: ", LOG_TAG, e);
                return;
            }
            // Corner offsets subtract the ball size and a 12 dp margin and never go below 0, e.g.
            // width 1080, ball 166 and margin 24 give x = 890 for the right-hand corners.
            int ballPx = dp2px(getBallSizePx());
            int margin = dp2px(12.0F);
            if (pos == 1) {
                layoutParams.x = margin;
                layoutParams.y = margin;
            } else if (pos == 2) {
                layoutParams.x = Math.max(0, screenW - ballPx - margin);
                layoutParams.y = margin;
            } else if (pos == 3) {
                layoutParams.x = margin;
                layoutParams.y = Math.max(0, screenH - ballPx - margin);
            } else if (pos == 4) {
                layoutParams.x = Math.max(0, screenW - ballPx - margin);
                layoutParams.y = Math.max(0, screenH - ballPx - margin);
            } else if (pos == 5) {
                // Centers the ball, e.g. (1080 - 166) / 2 = 457.
                layoutParams.x = Math.max(0, (screenW - ballPx) / 2);
                layoutParams.y = Math.max(0, (screenH - ballPx) / 2);
            }
        }
        updateLayoutIfAttached();
    }

    /**
     * Resizes the icon view and then reapplies the icon, whose padding depends on the size, and
     * the position, whose corner offsets depend on the size.
     */
    public final void applyBallSize() {
        if (floatView == null) {
            return;
        }
        try {
            View icon = floatView.findViewById(R.id.float_ball_icon);
            if (icon != null) {
                int sizePx = dp2px(getBallSizePx());
                ViewGroup.LayoutParams lp = icon.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(sizePx, sizePx);
                } else {
                    lp.width = sizePx;
                    lp.height = sizePx;
                }
                icon.setLayoutParams(lp);
                applyBallIcon();
                applyBallPosition();
            }
        } catch (Throwable e) {
            Logger.logError("applyBallSize err: ", LOG_TAG, e);
        }
    }

    public static int getBallIcon() {
        int idx = 0;
        try {
            idx = Prefs.getInstance().getInt(0, "float_icon");
        } catch (Throwable e) {
            Logger.logError("getBallIcon err: ", LOG_TAG, e);
        }
        // An out-of-range stored index falls back to 0, so later lookups in ballIconResIds and
        // ballIconColors stay in bounds.
        if (idx < 0 || idx >= BALL_ICON_COUNT) {
            idx = 0;
        }
        return idx;
    }

    public static int getBallPosition() {
        int position = 0;
        try {
            position = Prefs.getInstance().getInt(0, "float_pos");
        } catch (Throwable e) {
            Logger.logError("getBallPosition err: ", LOG_TAG, e);
        }
        if (position < 0 || position > POS_NAMES_COUNT - 1) {
            position = 0;
        }
        return position;
    }

    /**
     * The result is in dp and callers convert it with dp2px, e.g. progress 50 gives 55 +
     * round(27.5) = 83.
     */
    public static int getBallSizePx() {
        // maps progress 0–100 to a ball size of 55–110 dp
        return 55 + Math.round(((float) getBallSizeProgress() / 100.0F) * 55.0F);
    }

    public static int getBallSizeProgress() {
        int val = 0;
        try {
            val = Prefs.getInstance().getInt(DEFAULT_BALL_SIZE_PROGRESS, "float_ball_size");
        } catch (Throwable e) {
            Logger.logError("getBallSizeProgress err: ", LOG_TAG, e);
        }
        // Stored values outside 0 to 100 are clamped, so the size stays between 55 and 110.
        if (val < 0) {
            val = 0;
        }
        if (val > 100) {
            val = 100;
        }
        return val;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /** 是否启用悬浮球（由开关控制）。 */
    public static boolean isEnabled() {
        try {
            return Prefs.getInstance().getBoolean("show_float", false);
        } catch (Throwable e) {
            Logger.logError("isEnabled err: ", LOG_TAG, e);
            return false;
        }
    }

    /** 在主界面是否隐藏悬浮球。 */
    public static boolean isHideOnMain() {
        try {
            return Prefs.getInstance().getBoolean("float_hide_on_main", true);
        } catch (Throwable e) {
            Logger.logError("isHideOnMain err: ", LOG_TAG, e);
            return true;
        }
    }

    /** 在设置界面是否隐藏悬浮球。 */
    public static boolean isHideOnSetting() {
        try {
            return Prefs.getInstance().getBoolean("float_hide_on_setting", false);
        } catch (Throwable e) {
            Logger.logError("isHideOnSetting err: ", LOG_TAG, e);
            return false;
        }
    }

    /**
     * 跳转到"显示在其他应用上层"授权页，通过 Activity 启动。
     */
    public static void requestOverlayPermission(CarlifeActivity activity) {
        if (activity == null) return;
        try {
            // Opens the overlay permission page for this package; the new-task flag is added to
            // the launch intent.
            Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        } catch (Throwable t) {
            Logger.logError("requestOverlayPermission err: ", LOG_TAG, t);
            try {
                // If the overlay page can't be opened, falls back to the app's details page.
                Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(fallback);
            } catch (Throwable t2) {
                Logger.logError("requestOverlayPermission fallback err: ", LOG_TAG, t2);
            }
        }
    }

    public WindowManager windowManager;
    public View floatView;
    /**
     * refreshVisibility combines these three flags with the stored hide preferences.
     */
    public boolean isMainPage;
    public DragTouchListener touchListener;
    public boolean hideOnMainEnabled;
    public boolean hideOnSettingEnabled;

    /** 隐藏悬浮球（移除窗口）。 */
    public final void dismiss() {
        try {
            // Removes the view only while it is attached, so calling dismiss when the ball is
            // hidden does nothing.
            if (floatView != null && floatView.getParent() != null) {
                getWindowManager().removeViewImmediate(floatView);
            }
        } catch (Exception e) {
            Logger.logException(e, new StringBuilder("dismiss err: "), LOG_TAG);
        }
    }

    /**
     * Fetched once from the application context and cached.
     */
    public final WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) AppContext.context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /** 开关悬浮球（并持久化）。 */
    public final void setEnabled(boolean enabled) {
        try {
            Prefs.getInstance().putBoolean("show_float", enabled);
        } catch (Throwable e) {
            Logger.logError("setEnabled err: ", LOG_TAG, e);
        }
        // Runs even if saving failed, so the ball is shown or hidden by whatever value the store
        // now holds.
        refreshVisibility();
    }

    /** 显示悬浮球。 */
    public final void show() {
        try {
            // Without overlay permission, adding the window can't succeed, so show logs the reason
            // and returns.
            if (!canDrawOverlays(AppContext.context)) {
                AppLog.traceError(LOG_TAG, "[FLOAT] show skipped: overlay permission not granted (enable it in 设置->应用->显示在其他应用上层)");
                return;
            }
            // 创建悬浮球视图
            if (floatView == null) {
                floatView = View.inflate(AppContext.context, com.ralbetia.app.R.layout.float_window, null);
                floatView.setOnClickListener(new ClickListener(this, 0));
            }
            View view = floatView;
            // On the first show layoutParams is still null, so these apply calls only set up the
            // view and skip positioning and window updates.
            applyBallSize();
            applyBallIcon();
            applyBallPosition();
            // 添加到窗口
            if (view.getParent() == null) {
                WindowManager wm = getWindowManager();
                if (layoutParams == null) {
                    // TYPE_APPLICATION_OVERLAY is used from Android O on and TYPE_PHONE before it;
                    // FLAG_NOT_FOCUSABLE keeps the ball from taking key focus.
                    int type = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                    layoutParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                            type,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            android.graphics.PixelFormat.TRANSLUCENT);
                    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    layoutParams.x = 100;
                    layoutParams.y = 200;
                    // This is the call that places the ball on first attach, since the earlier
                    // applyBallPosition returned without layoutParams.
                    applyBallPosition();
                }
                wm.addView(view, layoutParams);
            }
            // 触摸监听
            if (touchListener == null) {
                // Created once and set on the same view on every later show.
                touchListener = new DragTouchListener(getWindowManager(), new LockCache(this));
            }
            view.setOnTouchListener(touchListener);
        } catch (Exception e) {
            Logger.logException(e, new StringBuilder("show err: "), LOG_TAG);
        }
    }

    public final void refreshVisibility() {
        // A disabled switch or missing permission always hides the ball, before any page rule is
        // checked.
        if (!isEnabled() || !canDrawOverlays(AppContext.context)) {
            dismiss();
            return;
        }
        // Both hide rules apply only while isMainPage is true, and each needs its instance flag
        // and its stored preference; the stored defaults are to hide on main and not on settings.
        if (isMainPage && ((hideOnMainEnabled && isHideOnMain()) || (hideOnSettingEnabled && isHideOnSetting()))) {
            dismiss();
            return;
        }
        show();
    }

    public final void updateLayoutIfAttached() {
        try {
            // Needs an attached view and existing layoutParams, so changes made before the first
            // show are not sent to the window manager.
            if (floatView != null && floatView.getParent() != null && layoutParams != null) {
                getWindowManager().updateViewLayout(floatView, layoutParams);
            }
        } catch (Throwable e) {
            Logger.logError("updateLayoutIfAttached err: ", LOG_TAG, e);
        }
    }
}

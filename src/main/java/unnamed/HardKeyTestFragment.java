/*
 * Builds a hidden test screen from a layout, puts numbered click listeners on its entry rows and
 * toggle cards, and fills on/off labels from VehicleAudioState, Prefs and ThemeModeManager. Six
 * navigation items map by index onto tabTitles, navIds and detailIds. selectPage either shows one
 * inline detail page (indexes 0, 3 and 4) or, for 1, 2 and 5, exports the log or opens another
 * fragment. getInstance reuses one shared instance, and selectedIndex is copied to savedIndex in
 * onSaveState and replayed in onRestoreState. onResume re-reads two labels and registers a
 * broadcast receiver, which onDestroyView unregisters.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbetia.app.R;

/**
 * 隐藏测试页：系统功能入口、无障碍自检与悬浮调试开关。
 */
public final class HardKeyTestFragment extends BaseFragment {
    /**
     * Cached shared fragment; getInstance replaces it whenever BaseFragment.isValid rejects it.
     */
    public static HardKeyTestFragment instance;
    public View detailPage;
    public TextView titleView;
    public ScrollView detailScroll;
    /**
     * Filled in onCreateView from detailIds; a slot stays null when the layout has no view for
     * that id, and every loop over it skips nulls.
     */
    public final View[] detailViews = new View[6];
    /**
     * Parallel to navIds and tabTitles: slot i holds the navigation view for page i, or null if
     * the layout lacks it.
     */
    public final View[] navItems = new View[6];
    public TextView mockVerifyButton;
    public TextView frameOverlayState;
    public TextView themeFloatState;
    public TextView logFloatState;

    /**
     * Stays -1 until the first selectPage; onCreateView calls selectPage(0), so after creation it
     * holds 0, 3 or 4.
     */
    public int selectedIndex = -1;
    /**
     * Built with this fragment and code 3; registered in onResume and unregistered in
     * onDestroyView.
     */
    public final MultiEventReceiver usbConfirmReceiver = new MultiEventReceiver(this, 3);
    /** 隐藏前所选的页，重新显示时恢复。 */
    public int savedIndex = -1;

    public static final String[] tabTitles = {"系统功能", "日志", "IP 连接", "无障碍自检", "悬浮调试", "调试配置"};
    public static final int[] navIds = {R.id.nav_sys, R.id.nav_log, R.id.nav_ip, R.id.nav_a11y, R.id.nav_fps, R.id.nav_cfg};
    /**
     * A 0 entry marks a page with no inline detail layout; selectPage returns early for indexes 1,
     * 2 and 5, so those slots are never shown.
     */
    public static final int[] detailIds = {R.id.detail_sys, 0, 0, R.id.detail_a11y, R.id.detail_fps, 0};
    public TextView bandwidthOverlayState;
    public TextView themeModeState;

    /**
     * The same instance is returned on every call until isValid fails for it, and then a fresh
     * fragment takes its place.
     */
    public static HardKeyTestFragment getInstance() {
        if (!isValid(instance)) {
            instance = new HardKeyTestFragment();
        }
        return instance;
    }

    @Override
    public final void navigateBack() {
        // Without a host this does nothing and the fragment stays on screen.
        if (fragmentHostRef != null) {
            fragmentHostRef.show(SettingMainFragment.getInstance());
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
        }
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated from appContext with no parent, then handed to registerRoot and attachRoot.
        ViewGroup inflatedRoot = (ViewGroup) LayoutInflater.from(appContext).inflate(R.layout.frag_hard_key_test, null);
        rootView = inflatedRoot;
        registerRoot(inflatedRoot);
        attachRoot(rootView);

        // ib_left, tab_setting and the three entry rows are not null-checked, so the layout must
        // contain them; the optional cards below are checked first.
        ImageButton leftButton = rootView.findViewById(R.id.ib_left);
        leftButton.setOnClickListener(new FragmentClickListener(this, 4));
        titleView = rootView.findViewById(R.id.tv_title);
        TextView testTabTextView = rootView.findViewById(R.id.tab_test);
        if (testTabTextView != null) {
            testTabTextView.setOnClickListener(new FragmentClickListener(this, 5));
        }
        TextView settingTabTextView = rootView.findViewById(R.id.tab_setting);
        // Unlike the other listeners, this one gets only the code 1 and no fragment reference.
        settingTabTextView.setOnClickListener(new ClickListener(1));

        View wifiEntryView = rootView.findViewById(R.id.entry_wifi);
        wifiEntryView.setOnClickListener(new ClickListener(this, 2));
        View systemSettingsEntryView = rootView.findViewById(R.id.entry_system_settings);
        systemSettingsEntryView.setOnClickListener(new ClickListener(this, 3));
        View usbDebugEntryView = rootView.findViewById(R.id.entry_usb_debug);
        usbDebugEntryView.setOnClickListener(new ClickListener(this, 4));
        View usbMockDialogCardView = rootView.findViewById(R.id.usb_mock_dialog_card);
        if (usbMockDialogCardView != null) {
            usbMockDialogCardView.setOnClickListener(new FragmentClickListener(this, 6));
        }
        mockVerifyButton = rootView.findViewById(R.id.mock_usb_verify_btn);
        frameOverlayState = rootView.findViewById(R.id.frame_overlay_state);
        View frameOverlayCard = rootView.findViewById(R.id.frame_overlay_card);
        if (frameOverlayCard != null) {
            frameOverlayCard.setOnClickListener(new FragmentClickListener(this, 7));
        }
        bandwidthOverlayState = rootView.findViewById(R.id.bandwidth_overlay_state);
        View bandwidthOverlayCard = rootView.findViewById(R.id.bandwidth_overlay_card);
        if (bandwidthOverlayCard != null) {
            bandwidthOverlayCard.setOnClickListener(new FragmentClickListener(this, 0));
        }
        // Labels are filled right after their views are looked up, so the first display shows the
        // current flags.
        updateFrameOverlayState();
        updateBandwidthOverlayState();
        View themeFloatCard = rootView.findViewById(R.id.theme_float_card);
        if (themeFloatCard != null) {
            themeFloatCard.setOnClickListener(new FragmentClickListener(this, 1));
        }
        themeFloatState = rootView.findViewById(R.id.theme_float_state);
        updateThemeFloatState();

        View logFloatCard = rootView.findViewById(R.id.log_float_card);
        if (logFloatCard != null) {
            logFloatCard.setOnClickListener(new FragmentClickListener(this, 2));
        }
        logFloatState = rootView.findViewById(R.id.log_float_state);
        updateLogFloatState();

        View themeModeCard = rootView.findViewById(R.id.theme_mode_card);
        if (themeModeCard != null) {
            themeModeCard.setOnClickListener(new FragmentClickListener(this, 3));
        }
        themeModeState = rootView.findViewById(R.id.theme_mode_state);
        updateThemeModeState();

        // The same view id is read twice: as a plain View for visibility and as a ScrollView so
        // selectPage can post a task to it.
        detailPage = rootView.findViewById(R.id.page_detail);
        detailScroll = rootView.findViewById(R.id.page_detail);
        // Each of the six indexes gets its detail view and nav view; each present nav item gets a
        // listener carrying its page index and code 0.
        for (int i = 0; i < 6; i++) {
            detailViews[i] = rootView.findViewById(detailIds[i]);
            navItems[i] = rootView.findViewById(navIds[i]);
            if (navItems[i] != null) {
                final int pageIndex = i;
                navItems[i].setOnClickListener(new LevelClickListener(this, pageIndex, 0));
            }
        }

        // Opens page 0 by default, which also applies the card styling and the title for that
        // page.
        selectPage(0);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the two preference-backed labels are re-read on resume; the overlay and theme-mode
        // labels are set in onCreateView.
        updateThemeFloatState();
        updateLogFloatState();
        try {
            // Registration needs the verify button, which exists only once onCreateView has found
            // it in the layout.
            if (appContext != null && mockVerifyButton != null) {
                IntentFilter filter = new IntentFilter("com.baidu.carlifevehicle.accessibility.USB_AUTO_CONFIRMED");
                appContext.registerReceiver(usbConfirmReceiver, filter);
            }
        } catch (Throwable t) {
            // Failures are logged and swallowed, so resume carries on without the receiver.
            Logger.logError(t, new StringBuilder("register usb confirm receiver err: "), "HardKeyTestFragment");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException;
            // the catch below swallows that and any other error.
            if (appContext != null) {
                appContext.unregisterReceiver(usbConfirmReceiver);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onSaveState() {
        // selectedIndex is never 1, 2 or 5, so a restore never reopens the log view or another page.
        savedIndex = selectedIndex;
        // savedIndex is set before the superclass runs its own save logic.
        super.onSaveState();
    }

    @Override
    public final void onRestoreState() {
        // -1 means no page was ever selected, so nothing is replayed.
        if (savedIndex >= 0) {
            selectPage(savedIndex);
        }
    }

    /**
     * auto picks the automatic-verification text and false picks the manual one; both paths set
     * the same text color, and a missing button is ignored.
     */
    public final void markVerifyPassed(boolean auto) {
        try {
            if (mockVerifyButton == null) return;
            mockVerifyButton.setText(auto ? "已自动化验证" : "已手动验证");
            mockVerifyButton.setTextColor(0xFF4ABE72);
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("markVerifyPassed err: "), "HardKeyTestFragment");
        }
    }

    /**
     * Reads the frame overlay flag and shows on or off; any exception is logged and the label
     * keeps its old text.
     */
    public final void updateFrameOverlayState() {
        try {
            if (frameOverlayState != null) {
                boolean enabled = VehicleAudioState.isFrameOverlayEnabled();
                frameOverlayState.setText(enabled ? "打开" : "关闭");
            }
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("updateFrameOverlayState err: "), "HardKeyTestFragment");
        }
    }

    public final void updateBandwidthOverlayState() {
        try {
            if (bandwidthOverlayState != null) {
                boolean on = VehicleAudioState.isBandwidthOverlayEnabled();
                bandwidthOverlayState.setText(on ? "打开" : "关闭");
            }
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("updateBandwidthOverlayState err: "), "HardKeyTestFragment");
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from appContext, not an
     * Activity; an action with no handler throws ActivityNotFoundException, which is logged as a
     * warning.
     */
    public static void openSettings(String action) {
        try {
            Intent intent = new Intent(action);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } catch (Exception e) {
            Logger.logWarn(e, new StringBuilder("open settings err: "), "HardKeyTestFragment");
        }
    }

    public final void updateThemeFloatState() {
        try {
            if (themeFloatState == null) {
                return;
            }

            boolean floatEnabled = false;
            try {
                // Stays false if reading the preference throws, so the label still renders.
                floatEnabled = Prefs.getDefault().getBoolean("theme_float_enabled", false);
            } catch (Throwable ignored) {
            }

            // Mode 1 is shown as night and any other value as day.
            int mode = ThemeModeManager.getInstance().getCurrentThemeMode();
            // Example: flag true and mode 1 give "打开 · 夜间"; flag false and mode 0 give "关闭 · 日间".
            themeFloatState.setText((floatEnabled ? "打开" : "关闭") + " · " + (mode == 1 ? "夜间" : "日间"));
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("updateThemeFloatState err: "), "HardKeyTestFragment");
        }
    }

    public final void updateLogFloatState() {
        try {
            if (logFloatState != null) {
                boolean enabled = false;
                try {
                    enabled = Prefs.getDefault().getBoolean("log_float_enabled", false);
                } catch (Throwable ignored) {
                }
                logFloatState.setText(enabled ? "打开" : "关闭");
            }
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("updateLogFloatState err: "), "HardKeyTestFragment");
        }
    }

    public final void updateThemeModeState() {
        try {
            if (themeModeState == null) {
                return;
            }

            int mode = VehicleAudioState.getThemeJudgeMode();
            // A mode outside the name table is shown raw, so a mode of -1 displays "?-1".
            String text = (mode >= 0 && mode < VehicleAudioState.OVERLAY_SOURCE_NAMES.length)
                    ? VehicleAudioState.OVERLAY_SOURCE_NAMES[mode]
                    : "?" + mode;
            themeModeState.setText(text);
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("updateThemeModeState err: "), "HardKeyTestFragment");
        }
    }

    /**
     * Indexes outside 0..5 are ignored. Indexes 1 (the log view over this page), 2 and 5 (separate
     * fragments) leave selectedIndex and the visible detail unchanged.
     */
    public final void selectPage(int index) {
        if (index < 0 || index >= detailViews.length) return;
        if (index == 1) {
            // The captured log goes to a file first; the live log view then opens.
            String path = LogExporter.getInstance().exportLog();
            // Shows the export path on success, or the exporter's exportStatus when exportLog
            // returns null.
            SettingMainFragment.showToast(path != null ? "日志已导出：" + path
                    : "日志导出失败：" + LogExporter.getInstance().exportStatus);
            new CastDeviceController(activity).show();
            return;
        }
        if (index == 2) {
            if (fragmentHostRef == null) return;
            // Creates IpConnectFragment's shared instance lazily and reuses it on later taps.
            if (!BaseFragment.isValid(IpConnectFragment.instance)) {
                IpConnectFragment.instance = new IpConnectFragment();
            }
            fragmentHostRef.show(IpConnectFragment.instance);
            return;
        }
        if (index == 5) {
            // Without a host, index 5 does nothing and the current page stays as it is.
            if (fragmentHostRef == null) return;
            if (!BaseFragment.isValid(DebugConfigFragment.instance)) {
                DebugConfigFragment debugConfigFragment = new DebugConfigFragment();
                // pendingScroll is set only on a newly created DebugConfigFragment, not on an
                // instance being reused.
                debugConfigFragment.pendingScroll = true;
                DebugConfigFragment.instance = debugConfigFragment;
            }
            fragmentHostRef.show(DebugConfigFragment.instance);
            return;
        }

        // Only indexes 0, 3 and 4 reach this point and become the selected page.
        selectedIndex = index;
        boolean isDark = ThemeUtils.isDarkMode(appContext);
        // Nav icons are tinted white in dark mode and black otherwise; every item is re-tinted,
        // not just the selected one.
        int iconColor = isDark ? Color.WHITE : Color.BLACK;
        for (int i = 0; i < navItems.length; i++) {
            if (navItems[i] != null) {
                navItems[i].setSelected(i == index);
                // First looks for a child with android.R.id.icon, then falls back to the first
                // direct ImageView child; deeper descendants are not searched.
                View iconImageView = navItems[i].findViewById(android.R.id.icon);
                if (iconImageView == null && navItems[i] instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) navItems[i];
                    for (int j = 0; j < vg.getChildCount(); j++) {
                        View child = vg.getChildAt(j);
                        if (child instanceof ImageView) {
                            iconImageView = child;
                            break;
                        }
                    }
                }
                if (iconImageView instanceof ImageView) {
                    try {
                        ((ImageView) iconImageView).setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        // Wraps the page in a card before it becomes visible; on later visits the card tag check
        // inside returns early, so wrapping happens once per page.
        applyCarplayStyle(selectedIndex);
        // Only the chosen detail view is VISIBLE; every other non-null one becomes GONE, so hidden
        // pages take no layout space.
        for (int i = 0; i < detailViews.length; i++) {
            if (detailViews[i] != null) {
                detailViews[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
        if (detailPage != null) {
            detailPage.setVisibility(View.VISIBLE);
        }
        if (titleView != null) {
            titleView.setText(tabTitles[index]);
        }
        if (detailScroll != null) {
            // Posting makes task 16 run on the UI thread after the visibility and title changes
            // above have been queued.
            detailScroll.post(new DispatchRunnable3(this, 16));
        }
    }

    /**
     * Rounds half up for positive values; for example, dp 7 at density 1.5 gives 10.5 + 0.5 = 11.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 将详情页的子项包进卡片，并在可见行之间插入分隔线。 */
    private void applyCarplayStyle(int index) {
        try {
            if (index < 0 || index >= detailViews.length) return;
            View dv = detailViews[index];
            if (!(dv instanceof LinearLayout)) return;
            LinearLayout page = (LinearLayout) dv;
            // A page whose only child is the tagged card is already wrapped, so it is left alone.
            if (page.getChildCount() == 1 && "carplay_card".equals(page.getChildAt(0).getTag())) return;
            int n = page.getChildCount();
            if (n == 0) return;
            // Children are copied to an array first because removeAllViews empties the page before
            // they move into the card.
            View[] children = new View[n];
            for (int i = 0; i < n; i++) children[i] = page.getChildAt(i);
            page.removeAllViews();
            LinearLayout card = new LinearLayout(appContext);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setTag("carplay_card");
            card.setBackgroundResource(R.drawable.bg_carplay_card);
            // The card gets 16dp horizontal and 4dp vertical padding.
            int hp = dpToPx(16), vpad = dpToPx(4);
            card.setPadding(hp, vpad, hp, vpad);
            View prev = null;
            for (View child : children) {
                // Rows that are LinearLayouts lose their vertical margins, get 4dp/7dp padding and
                // center their content vertically; other views keep their layout.
                if (child instanceof LinearLayout) {
                    try {
                        ViewGroup.LayoutParams lp0 = child.getLayoutParams();
                        if (lp0 instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) lp0).topMargin = 0;
                            ((ViewGroup.MarginLayoutParams) lp0).bottomMargin = 0;
                            child.setLayoutParams(lp0);
                        }
                        child.setPadding(dpToPx(4), dpToPx(7), dpToPx(4), dpToPx(7));
                        ((LinearLayout) child).setGravity(Gravity.CENTER_VERTICAL);
                    } catch (Throwable ignored) {}
                }
                // A divider goes before a child only if it is not GONE, a visible row came before
                // it, and that row has no direct child with a background; the first row never gets
                // one.
                boolean gone = child.getVisibility() == View.GONE;
                boolean hasVisBg = false;
                if (prev != null) {
                    if (prev instanceof ViewGroup) {
                        ViewGroup prevDetailPage = (ViewGroup) prev;
                        if (prevDetailPage.getChildCount() > 0) {
                            for (int i = 0; i < prevDetailPage.getChildCount(); i++) {
                                if (prevDetailPage.getChildAt(i).getBackground() != null) {
                                    hasVisBg = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!gone && !hasVisBg) {
                        View div = new View(appContext);
                        div.setBackgroundResource(R.drawable.bg_carplay_row);
                        LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1));
                        dp.topMargin = dpToPx(8);
                        dp.bottomMargin = dpToPx(2);
                        div.setLayoutParams(dp);
                        // Each divider's tag points at the row that follows it.
                        div.setTag(child);
                        div.setVisibility(child.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                        card.addView(div);
                    }
                }
                card.addView(child);
                // GONE children never become prev, so a hidden row does not affect whether the
                // next visible row gets a divider.
                if (!gone) prev = child;
            }
            // The page is left with exactly one child, the tagged card, which is what the check
            // above looks for.
            page.addView(card);
        } catch (Throwable t) {
            Logger.logError(t, new StringBuilder("applyCarplayStyle fail: "), "HardKeyTestFragment");
        }
    }
}

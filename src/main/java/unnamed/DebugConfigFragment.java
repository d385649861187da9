/*
 * Builds the debug configuration page. onCreateView inflates the layout, wires the back and
 * reset-all buttons and calls buildRows, which turns every ConfigCatalog group into a header
 * followed by one card per item. Each card keeps its changeable views in a RowHolder. refreshRow
 * reads the live value through ConfigCatalog and the modified flag from OverrideStore, and it runs
 * after a card is built and after each change. showPicker opens a single-choice dialog built by
 * createPickerDialog; if that throws, it steps to the next value through applyOption. onResume
 * rebuilds every card from current values.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.carlifevehicle.CarlifeActivity;

/**
 * 运行时调试配置页。
 *
 *  - 把 ConfigCatalog 里的每一项可调配置以"卡片"形式呈现，一个配置一卡，组间用章节标题分隔。
 *  - 每张卡片显示：标题 / 当前值 / 已修改或默认 / 说明 / 生效时机与注意事项 / 生效警告 / 当前值按钮。
 *  - 选值弹窗不可用时，循环切换到下一个候选值。
 *  - 交互都 try-catch 包裹，失败记日志，不打断页面。
 */
public final class DebugConfigFragment extends BaseFragment {


    public static DebugConfigFragment instance;
    /**
     * Parent for all group headers and cards; it is null until onCreateView finds it, and
     * buildRows and onResume do nothing while it is null.
     */
    public LinearLayout rowContainer;
    public ScrollView scrollView;
    /**
     * One-shot flag: the next buildRows that finds it set clears it and posts a DispatchRunnable3
     * to the scroll view.
     */
    public boolean pendingScroll;
    public static int refreshCount;
    public static long lastRefreshTime;
	public static int counter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class runs first and its returned view is not used; the page inflates its own
        // layout below.
        super.onCreateView(inflater, container, savedInstanceState);

        LayoutInflater li = LayoutInflater.from(appContext);
        // Inflated without a parent; attachRoot and registerRoot then hand the root view to the
        // base fragment.
        rootView = (ViewGroup) li.inflate(com.ralbetia.app.R.layout.frag_debug_config, null);
        attachRoot(rootView);
        registerRoot((ViewGroup) rootView);

        ImageButton ibLeft = (ImageButton) rootView.findViewById(com.ralbetia.app.R.id.ib_left);
        // Each lookup is null-checked, so a layout without the back button, title or reset button
        // still opens; the listener's second argument is 0 for back and 1 for reset-all.
        if (ibLeft != null) {
            ibLeft.setOnClickListener(new DebugConfigActionListener(this, 0));
        }
        TextView tvTitle = (TextView) rootView.findViewById(com.ralbetia.app.R.id.tv_title);
        if (tvTitle != null) tvTitle.setText("调试配置");

        // These two are not checked here; buildRows returns early by itself if the container is
        // missing.
        rowContainer = (LinearLayout) rootView.findViewById(com.ralbetia.app.R.id.cfg_container);
        scrollView = (ScrollView) rootView.findViewById(com.ralbetia.app.R.id.cfg_scroll);

        View btnReset = rootView.findViewById(com.ralbetia.app.R.id.cfg_reset_all_btn);
        if (btnReset != null) {
            btnReset.setOnClickListener(new DebugConfigActionListener(this, 1));
        }

        // Cards are built first, then every config value is dumped to the log with the entry
        // reason.
        buildRows();
        ConfigCatalog.dumpAll("enter debug page");
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 回到这页时重建卡片，刷新显示
        if (rowContainer != null) buildRows();
    }

    /** 组装所有组标题与卡片，并记录建出的卡片数。 */
    public final void buildRows() {
        // Returns at once when the view has not been created yet.
        if (rowContainer == null) return;
        try {
            // Clearing first lets onResume call this again without stacking a second copy of every
            // card.
            rowContainer.removeAllViews();
            int cardCount = 0;
            int groupCount = 0;
            for (ConfigGroup group : ConfigCatalog.GROUPS) {
                // 组标题
                TextView header = createGroupHeader((String) group.name);
                rowContainer.addView(header);
                groupCount++;
                for (ConfigItem item : (ConfigItem[]) group.items) {
                    LinearLayout row = buildRow(item);
                    rowContainer.addView(row);
                    cardCount++;
                }
            }
			// Counted in a second pass over the same groups; the audit line compares it with the
			// cards actually added, e.g. groups=3 cards=12 expected=12 OK.
			int expected = 0;
            for (ConfigGroup g : ConfigCatalog.GROUPS) expected += ((ConfigItem[]) g.items).length;
            Logger.traceError("CfgAudit"
                    , "[CFG-UI ] buildRows groups=" + groupCount + " cards=" + cardCount
                    + " expected=" + expected
                    + (cardCount == expected ? " OK" : " *** 有卡片没建出来 ***"));

            // The flag is cleared before posting, so only one scroll is queued per request even if
            // buildRows runs again.
            if (pendingScroll && scrollView != null) {
                pendingScroll = false;
                scrollView.post(new DispatchRunnable3(this, 8));
            }
        } catch (Exception ex) {
            StringHelper.logException(ex, new StringBuilder("buildRows err: "), "DebugConfigFragment");
        }
    }

    /** 创建组标题。 */
    public static TextView createGroupHeader(String title) {
        // Uses the shared app context, so no fragment instance is needed; the 16dp top and 8dp
        // bottom margins set groups further apart than cards.
        TextView v = new TextView(appContext);
        v.setText(title);
        v.setTextColor(resolveColor(com.ralbetia.app.R.color.accent));
        v.setTextSize(17f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dpToPx(4);
        lp.topMargin = dpToPx(16);
        lp.bottomMargin = dpToPx(8);
        v.setLayoutParams(lp);
        return v;
    }

    /** dp 转 px。 */
    public static int dpToPx(int dp) {
        // Rounds to nearest by adding 0.5 before truncating: 14dp at density 2.75 gives 38.5 + 0.5
        // = 39 px.
        return (int) (dp * appContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 读取颜色资源，失败时回退为黑色。 */
    public static int resolveColor(int colorRes) {
        try {
            return appContext.getResources().getColor(colorRes);
        } catch (Exception ex) {
            // -16777216 is 0xFF000000, opaque black in ARGB.
            return -16777216;
        }
    }

    /**
     * 构造单个配置卡片。
     *
     * 卡片从上到下依次为：
     *  [标题行]  名称  当前值  已修改/默认
     *  [说明行]  说明文本
     *  [生效时机] 生效时机文本（有注意事项时接在后面）
     *  [生效警告] 仅当有生效警告时显示
     *  [当前值按钮] 显示当前值与"点此更换"
     */
    public final LinearLayout buildRow(final ConfigItem item) {
        // RowHolder keeps the views that refreshRow rewrites, so a card can be refreshed without
        // rebuilding it.
        final RowHolder row = new RowHolder();
        row.item = item;

        LinearLayout card = new LinearLayout(appContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(com.ralbetia.app.R.drawable.bg_setting_card);
        card.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));
        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardLp.bottomMargin = dpToPx(10);
        card.setLayoutParams(cardLp);

        // 标题行
        LinearLayout titleRow = new LinearLayout(appContext);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);

        TextView labelView = new TextView(appContext);
        labelView.setText((String) item.label);
        labelView.setTextColor(resolveColor(com.ralbetia.app.R.color.text_primary));
        labelView.setTextSize(20f);
        // 标题固定单行，过长截断
        labelView.setSingleLine(true);
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the label only the space the value and state texts leave
        // over, which is why it is ellipsized instead of pushing them off the row.
        LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        labelView.setLayoutParams(labelLp);
        titleRow.addView(labelView);

        // Value and state texts start empty; refreshRow fills them at the end of this method.
        TextView valueView = new TextView(appContext);
        row.valueView = valueView;
        valueView.setTextSize(17f);
        valueView.setSingleLine(true);
        titleRow.addView(valueView);

        TextView stateView = new TextView(appContext);
        row.stateView = stateView;
        stateView.setTextSize(15f);
        stateView.setSingleLine(true);
        LinearLayout.LayoutParams stateLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stateLp.leftMargin = dpToPx(8);
        stateView.setLayoutParams(stateLp);
        titleRow.addView(stateView);
        card.addView(titleRow);

        // 说明行
        TextView descView = new TextView(appContext);
        descView.setText((String) item.description);
        descView.setTextColor(resolveColor(com.ralbetia.app.R.color.text_secondary));
        descView.setTextSize(15f);
        LinearLayout.LayoutParams descLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descLp.topMargin = dpToPx(2);
        descView.setLayoutParams(descLp);
        card.addView(descView);

        // 生效时机 + 注意事项：合在一行
        TextView entryView = new TextView(appContext);
        String timingText = "生效时机：" + (String) item.applyNote;
        String note = (String) item.note;
        // The note is appended only when non-empty, joined by an ideographic space (U+3000).
        if (note != null && note.length() > 0) {
            timingText = StringHelper.join(timingText, "\u3000", note);
        }
        entryView.setText(timingText);
        entryView.setTextSize(15f);
        // Items flagged as conflicting show the timing line in the conflict colour.
        entryView.setTextColor(resolveColor(item.conflict
                ? com.ralbetia.app.R.color.key_conflict_text
                : com.ralbetia.app.R.color.text_secondary));
        LinearLayout.LayoutParams noteLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noteLp.topMargin = dpToPx(4);
        entryView.setLayoutParams(noteLp);
        card.addView(entryView);

        // 警告行（只有存在生效警告才显示）
        String effectiveWarn = ConfigCatalog.describeEffective(item);
        if (effectiveWarn != null) {
            TextView warningView = new TextView(appContext);
            row.warningView = warningView;
            warningView.setTextSize(15f);
            warningView.setTextColor(resolveColor(com.ralbetia.app.R.color.key_conflict_text));
            LinearLayout.LayoutParams warnLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            warnLp.topMargin = dpToPx(4);
            warningView.setLayoutParams(warnLp);
            card.addView(warningView);
        }

        // 大按钮：显示当前值
        TextView hintView = new TextView(appContext);
        row.hintView = hintView;
        hintView.setTextSize(20f);
        hintView.setGravity(Gravity.CENTER);
        hintView.setSingleLine(true);
        hintView.setClickable(true);
        hintView.setBackgroundResource(com.ralbetia.app.R.drawable.bg_chip_accent);
        hintView.setMinHeight(dpToPx(44));
        LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintLp.topMargin = dpToPx(8);
        hintView.setLayoutParams(hintLp);
        // The button uses mode 0 and the whole card uses mode 1 of the same listener class.
        hintView.setOnClickListener(new ConfigCardClickListener(this, item, row, 0));
        card.addView(hintView);

        // Posted to the button's message queue, so DispatchRunnable4 runs later rather than during
        // this build.
        hintView.post(new DispatchRunnable4(card, row, item));

        // 整张卡片的点击
        card.setOnClickListener(new ConfigCardClickListener(this, item, row, 1));

        // Fills the value, state and button texts from the current stored value.
        refreshRow(row);
        return card;
    }

    /** 按最新值刷新单行的当前值、修改状态、按钮文字与生效警告。 */
    public static void refreshRow(RowHolder row) {
        ConfigItem item = (ConfigItem) row.item;
        // A value that is not in the item's value list gives a negative index, and the raw number
        // is then shown through formatUnknown instead of a label.
        int current = ConfigCatalog.readValue(item);
        int index = ConfigCatalog.indexOfValue(item, current);
        String currentText;
        if (index >= 0) {
            currentText = ((String[]) item.labels)[index];
        } else {
            currentText = HashUtil.formatUnknown(current, "未知(", ")");
        }
        TextView valueView = (TextView) row.valueView;
        valueView.setText(currentText);
        valueView.setTextColor(resolveColor(com.ralbetia.app.R.color.accent));

        // The modified state comes from whether OverrideStore reports an override for the item's
        // key, not from the value itself.
        boolean m = OverrideStore.hasOverride((String) item.key);
        TextView stateView = (TextView) row.stateView;
        stateView.setText(m ? "已修改" : "默认");
        stateView.setTextColor(resolveColor(m
                ? com.ralbetia.app.R.color.key_conflict_text
                : com.ralbetia.app.R.color.text_secondary));

        // 按钮文字也带上当前值
        TextView hintView = (TextView) row.hintView;
        // These null checks let this run on a RowHolder whose button or warning view was never
        // set.
        if (hintView != null) {
            String shortCurrent = index >= 0 ? ((String[]) item.labels)[index] : HashUtil.formatUnknown(current, "未知(", ")");
            hintView.setText("当前：" + shortCurrent + "\u3000\u3000点此更换");
            hintView.setTextColor(resolveColor(com.ralbetia.app.R.color.accent));
        }
        // 生效警告也一起刷
        TextView warningView = (TextView) row.warningView;
        if (warningView != null) {
            // A null warning leaves the previous text in place.
            String w = ConfigCatalog.describeEffective(item);
            if (w != null) warningView.setText(w);
        }
    }

    /** 弹出选值对话框；弹窗不可用时循环切换到下一个候选值。 */
    public final void showPicker(final RowHolder row) {
        ConfigItem rowItem = (ConfigItem) row.item;
        // 首条日志：确认点击进入
        Logger.traceError("CfgAudit", "[CFG-PICK] " + (String) rowItem.key + " 进入选值弹窗，候选=" + ((int[]) rowItem.values).length);
        try {
            // The dialog builder gets the activity stored in appContext.
            final CarlifeActivity act = appContext;
            AlertDialog.Builder d = createPickerDialog(row, act);
            // 在 try 块里主动 create+show，才能单独抓弹窗构造期的异常并记录日志
            Dialog dlg = d.create();
            dlg.show();
            // 成功弹出的反馈也记一条
            Logger.traceError("CfgAudit", "[CFG-DLG ] " + (String) rowItem.key + " 弹窗已 show（isShowing=" + dlg.isShowing() + "）");
        } catch (Exception ex) {
            StringHelper.logException(ex, new StringBuilder("showPicker err: "), "DebugConfigFragment");
            // 降级策略：弹窗不可用时，循环切换到下一个候选值
            try {
                ConfigItem item = (ConfigItem) row.item;
                // n is the number of candidate values; with none there is nothing to step to.
                int n = ((int[]) item.values).length;
                if (n <= 0) return;
                int cur = ConfigCatalog.readValue(item);
                int idx = ConfigCatalog.indexOfValue(item, cur);
                // Wraps around, and an unknown current value restarts at the first option: with 3
                // values, index 1 goes to 2, index 2 goes to 0, and -1 goes to 0.
                int next = idx < 0 ? 0 : (idx + 1) % n;
                Logger.traceError("CfgAudit", "[CFG-PICK] " + (String) item.key + " | 弹窗不可用 -> 循环切换 " + idx + " -> " + next);
                // applyOption does its own bounds check, write, refresh and toast.
                applyOption(row, next);
            } catch (Exception ex2) {
                StringHelper.logException(ex2, new StringBuilder("showFallbackCycle err: "), "DebugConfigFragment");
            }
        }
    }

    public final AlertDialog.Builder createPickerDialog(final RowHolder row, CarlifeActivity act) {
        ConfigItem item = (ConfigItem) row.item;
        int current = ConfigCatalog.readValue(item);
        // checked is -1 when the current value is not among the candidates, which leaves no item
        // preselected in the dialog.
        int checked = ConfigCatalog.indexOfValue(item, current);
        AlertDialog.Builder d = new AlertDialog.Builder(act);
        d.setTitle((String) item.label + "（生效时机：" + (String) item.applyNote + "）");
        // Labels are indexed in step with the values, the same pairing that refreshRow and
        // applyOption rely on.
        d.setSingleChoiceItems((String[]) item.labels, checked, new LogLevelChoiceListener(this, row));
        d.setNegativeButton("取消", new CancelClickListener());
        d.setCancelable(true);
        return d;
    }

    /** 应用所选项并刷新。 */
    public static void applyOption(RowHolder row, int chosenIdx) {
        // Negative or out-of-range indexes return silently, before anything is read or written.
        if (chosenIdx < 0) return;
        try {
            ConfigItem item = (ConfigItem) row.item;
            if (chosenIdx >= ((int[]) item.values).length) return;
            // The old value is read before applying so the change log can show both before and
            // after.
            int before = ConfigCatalog.readValue(item);
            int after = ((int[]) item.values)[chosenIdx];
            boolean ok = ConfigCatalog.applyOption(item, chosenIdx);
            ConfigCatalog.logChange(item, before, after, ok);
            // Refreshed whether or not the write succeeded, so the card shows what is actually
            // stored.
            refreshRow(row);
            if (!ok) {
                // On failure the toast points to the CfgAudit log tag; on success it names the
                // chosen label and the item's timing note.
                showToast((String) item.label + " 设置失败（详见日志 tag=CfgAudit）");
            } else {
                showToast((String) item.label + " 已设为「" + ((String[]) item.labels)[chosenIdx] + "」，" + (String) item.applyNote);
            }
        } catch (Exception ex) {
            StringHelper.logException(ex, new StringBuilder("pickOption err: "), "DebugConfigFragment");
        }
    }

    public static void showToast(String msg) {
        try {
            // A failed toast is logged and dropped so the caller carries on.
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            StringHelper.logException(ex, new StringBuilder("showToast err: "), "DebugConfigFragment");
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to navigateBack; any other key returns false so it is
        // handled elsewhere.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
            return true;
        }
        return false;
    }

    @Override
    public final void navigateBack() {
        // Back goes to the hard-key test page; with no host reference nothing happens.
        if (fragmentHostRef != null) {
            fragmentHostRef.showFragment(HardKeyTestFragment.getInstance());
        }
    }
}

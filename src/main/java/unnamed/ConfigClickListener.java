/*
 * Handles clicks in one of two modes chosen by kind. Kinds 0 and 1 log a tap on a config item and
 * open a value picker on a debug config fragment for the given row. Any other kind imports a
 * hard-key config from an edit text on the settings fragment, rebuilds the key grid, shows a count
 * toast and closes the dialog. The fields first and second are untyped and are cast differently in
 * each mode.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public final class ConfigClickListener implements View.OnClickListener {
    /**
     * Kind 0 marks a tap on the button and kind 1 a tap on the card. Every other value runs the
     * import branch, so the fragment must then be a SettingMainFragment or the cast throws.
     */
    public final int kind;
    public final BaseFragment fragment;
    /**
     * For kinds 0 and 1 this is a ConfigItem and second is a RowHolder. Otherwise it is an
     * EditText, which may be null, and second is the Dialog to dismiss.
     */
    public final Object first;
    public final Object second;

    public ConfigClickListener(BaseFragment baseFragment, Object obj, Object obj2, int i) {
        this.kind = i;
        this.fragment = baseFragment;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        String skippedText;
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        BaseFragment fragment = this.fragment;
        switch (i) {
            // Cases 0 and 1 make the same showPicker call and differ only in the audit log line.
            case 0:
                ConfigItem migrationStats = (ConfigItem) first;
                Logger2.traceError("CfgAudit", "[CFG-TAP ] " + (String) migrationStats.label + " 按钮被点到");
                ((DebugConfigFragment) fragment).showPicker((RowHolder) second);
                return;
            case 1:
                ConfigItem migrationStats2 = (ConfigItem) first;
                Logger2.traceError("CfgAudit", "[CFG-CARD] " + (String) migrationStats2.label + " 点到了卡片（未命中按钮那条）→ 也打开选值弹窗");
                ((DebugConfigFragment) fragment).showPicker((RowHolder) second);
                return;
            default:
                SettingMainFragment settingMainFragment = (SettingMainFragment) fragment;
                try {
                    // While key learning is pending, the import is refused and the dialog stays
                    // open.
                    if (settingMainFragment.pendingKeyCard != null) {
                        SettingMainFragment.showToast("请先结束按键学习");
                    } else {
                        EditText editText = (EditText) first;
                        // A null edit text is imported as an empty string.
                        if (editText == null) {
                            str = "";
                        } else {
                            str = editText.getText().toString();
                        }
                        // Index 0 of the result is the count of applied entries and index 1 the
                        // count of skipped lines, as the toast below reads them. The grid is
                        // rebuilt afterwards so it shows the imported bindings.
                        int[] importConfig = HardKeySettingUtil.importConfig(str);
                        settingMainFragment.buildHardKeyGrid();
                        StringBuilder sb = new StringBuilder();
                        sb.append("已应用 ");
                        sb.append(importConfig[0]);
                        sb.append(" 条");
                        // With the result {3, 2} the toast gets a skipped-lines suffix for 2
                        // lines. With {3, 0} it shows only the applied count.
                        if (importConfig[1] > 0) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("，跳过 ");
                            sb2.append(importConfig[1]);
                            sb2.append(" 行");
                            skippedText = sb2.toString();
                        } else {
                            skippedText = "";
                        }
                        sb.append(skippedText);
                        SettingMainFragment.showToast(sb.toString());
                        ((Dialog) second).dismiss();
                    }
                    return;
                } catch (Exception e) {
                    Logger.logError(e, new StringBuilder("key cfg apply err: "), "SettingMainFragment");
                    return;
                }
        }
    }
}

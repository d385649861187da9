package unnamed;

import android.view.View;

/** Opens the value picker of a config card; mode 0 is its value button, 1 the card itself. */
public final class ConfigCardClickListener implements View.OnClickListener {
    public final DebugConfigFragment fragment;
    public final ConfigItem item;
    public final RowHolder row;
    public final int mode;

    public ConfigCardClickListener(DebugConfigFragment fragment, ConfigItem item, RowHolder row, int mode) {
        this.fragment = fragment;
        this.item = item;
        this.row = row;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Logger2.traceError("CfgAudit", "[CFG-TAP ] " + this.item.key + (this.mode == 0 ? " 按钮" : " 卡片"));
        this.fragment.showPicker(this.row);
    }
}

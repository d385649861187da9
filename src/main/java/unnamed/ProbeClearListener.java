package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralbetia.app.R;

/** Kind 1: the key probe dialog's clear button empties the list of keys seen and its count. */
public final class ProbeClearListener implements View.OnClickListener {
    public final SettingMainFragment fragment;
    public final int kind;

    public ProbeClearListener(SettingMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.probeLineCount = 0;
        TextView text = this.fragment.keyProbeText;
        if (text != null) {
            text.setText(R.string.key_probe_empty);
        }
        TextView count = this.fragment.keyProbeCount;
        if (count != null) {
            count.setText("");
        }
    }
}

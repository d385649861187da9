package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/** The scan switch swaps manual input for the scan list and starts a scan; off stops it. */
public final class ScanSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final View inputArea;
    public final View listArea;
    public final AudioProbeTask probeTask;

    public ScanSwitchListener(View inputArea, View listArea, AudioProbeTask probeTask) {
        this.inputArea = inputArea;
        this.listArea = listArea;
        this.probeTask = probeTask;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (inputArea != null) {
            inputArea.setVisibility(checked ? View.GONE : View.VISIBLE);
        }
        if (listArea != null) {
            listArea.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
        if (checked) {
            probeTask.run();
        } else {
            AudioPortProber.stopRequested = true;
        }
    }
}

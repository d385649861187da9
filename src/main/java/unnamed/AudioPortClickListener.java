/*
 * Handles a click on an audio-port setting row. Variant 0 builds and shows a dialog for overriding
 * the port's stream or usage number; any other variant opens the detail page for the id. The
 * dialog wires its views to separate listener objects that share the fragment, the id, the dialog
 * and some one-element flag arrays, so apply, reset, close, the scan switch and the probe task all
 * act on the same state. Dialog building runs inside one try block, so a failure is logged instead
 * of thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.ralbetia.app.R;

import java.util.ArrayList;

public final class AudioPortClickListener implements View.OnClickListener {
    /**
     * Picks the click behaviour: 0 shows the port dialog, and any other value shows the detail
     * page.
     */
    public final int variant;
    public final SettingMainFragment fragment;
    public final int id;

    public AudioPortClickListener(SettingMainFragment settingMainFragment, int id, int variant) {
        this.variant = variant;
        this.fragment = settingMainFragment;  // AudioPortClickListener 持有这个 Fragment 的外部引用
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SettingMainFragment settingMainFragment = this.fragment;
                int id = this.id;
                Activity activity = BaseFragment.activity;
                // Without a live, non-finishing activity no dialog is built and the click does
                // nothing.
                if (activity != null && !activity.isFinishing()) {
                    try {
                        LayoutInflater inflater = LayoutInflater.from(BaseFragment.activity);
                        View dialogView = inflater.inflate(R.layout.dialog_audio_port, null);
                        Dialog dialog = new Dialog(BaseFragment.activity);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                        // setContentView.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(dialogView);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A ColorDrawable of 0 is fully transparent, so only the inflated
                            // layout's own background shows.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        TextView titleView = (TextView) dialogView.findViewById(R.id.port_title);
                        TextView subtitleView = (TextView) dialogView.findViewById(R.id.port_subtitle);
                        Switch scanSwitch = (Switch) dialogView.findViewById(R.id.port_scan_switch);
                        View inputArea = dialogView.findViewById(R.id.port_input_area);
                        EditText etInput = (EditText) dialogView.findViewById(R.id.port_input);
                        View btnApply = dialogView.findViewById(R.id.port_apply);
                        View listArea = dialogView.findViewById(R.id.port_list_area);
                        TextView statusText = (TextView) dialogView.findViewById(R.id.port_scanning_text);
                        ListView listView = (ListView) dialogView.findViewById(R.id.port_list);
                        View btnReset = dialogView.findViewById(R.id.port_reset);
                        View btnClose = dialogView.findViewById(R.id.port_close);
                        // The mode picks both the title suffix and the kind of number the input
                        // expects: a stream number in standard mode, a usage number in enhanced
                        // mode.
                        boolean isStandard = AtomicQueueSynchronizer.isStandardMode(id);
                        StringBuilder sb = new StringBuilder();
                        sb.append(AtomicQueueSynchronizer.NAMES[AtomicQueueSynchronizer.indexOf(id)]);
                        sb.append("（");
                        sb.append(isStandard ? "标准" : "标准增强");
                        sb.append("）");
                        titleView.setText(sb.toString());
                        String subtitle;
                        if (isStandard) {
                            subtitle = "标准模式：填系统流号 STREAM_*（3=媒体、4=闹钟）";
                        } else {
                            subtitle = "标准增强：填用途号 USAGE_*（1=媒体、4=闹钟）";
                        }
                        subtitleView.setText(subtitle);
                        // A non-negative override is already saved, so it is prefilled with the
                        // cursor at the end. Otherwise the field stays empty and only a hint shows
                        // the current default.
                        int override = AtomicQueueSynchronizer.getOverride(id);
                        if (override >= 0) {
                            etInput.setText(String.valueOf(override));
                            etInput.setSelection(etInput.getText().length());
                        } else {
                            int defaultValue = AtomicQueueSynchronizer.getDefaultValue(id);
                            int hintValue;
                            if (isStandard) {
                                int streamOf = AudioUtils.streamOf(defaultValue);
                                // Only a stream number from 0 to 14 is shown as is. For example, a
                                // stream of 20 or -1 makes the hint show 3.
                                if (streamOf >= 0 && streamOf < 15) {
                                    hintValue = AudioUtils.streamOf(defaultValue);
                                } else {
                                    hintValue = 3;
                                }
                            } else {
                                hintValue = AudioUtils.usageOf(defaultValue);
                            }
                            etInput.setHint("当前 " + AudioUtils.nameOf(defaultValue) + "（" + hintValue + "）");
                        }
                        // The same list object is given to the adapter, the item click listener
                        // and the probe task, so items the task adds are what the adapter shows
                        // and what a click reads.
                        ArrayList candidateList = new ArrayList();
                        PortListAdapter adapter = new PortListAdapter(id, candidateList);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new PortItemClickListener(settingMainFragment, candidateList, id, adapter));

                        // dismiss tracking
                        boolean[] dismissed = new boolean[1];
                        // Each one-element boolean array is a mutable flag, and every holder sees
                        // the same value. The dismissed flag is shared by the dismiss listener and
                        // the probe task.
                        dialog.setOnDismissListener(new DismissListener(dismissed, 0));
                        boolean[] scanning = new boolean[1];
                        boolean[] started = new boolean[1];
                        // The probe task gets the scanning and started flags, the list views, the
                        // mode and the candidate list, and the scan switch drives it through
                        // ScanSwitchListener.
                        AudioProbeTask probeTask = new AudioProbeTask(scanning, started, listView, statusText, id, isStandard, dismissed, candidateList, adapter);
                        scanSwitch.setOnCheckedChangeListener(new ScanSwitchListener(inputArea, listArea, probeTask));
                        // apply
                        btnApply.setOnClickListener(new PortClickListener(settingMainFragment, etInput, id, isStandard, dialog));
                        // reset
                        btnReset.setOnClickListener(new ResetClickListener(settingMainFragment, id, etInput, dialog));
                        // close
                        btnClose.setOnClickListener(new CloseClickListener(dialog, 0));
                        // The width is set only after show(), once the dialog window exists with
                        // its final attributes.
                        dialog.show();
                        if (window != null) {
                            DisplayMetrics dm = BaseFragment.activity.getResources().getDisplayMetrics();
                            // The width is 86% of the screen, capped at 420 dp. For example, 1080
                            // px at density 2.75 gives min(928, 1155) = 928 px.
                            int width = Math.min((int) (dm.widthPixels * 0.86f), (int) (420 * dm.density));
                            // A height of -2 is WRAP_CONTENT, so the dialog is as tall as its
                            // content.
                            window.setLayout(width, -2);
                        }
                        // The layout listener is only needed when the layout has a list area.
                        if (listArea == null) {
                            return;
                        }
                        View finalListArea = listArea;
                        ListView finalListView = listView;
                        View finalInflate = dialogView;
                        ViewTreeObserver vto;
                        // If the observer can't be obtained, the dialog stays shown and only the
                        // post-layout adjustment is skipped.
                        try {
                            vto = finalInflate.getViewTreeObserver();
                        } catch (Exception e) {
                            // no observer available; skip the layout listener
                            return;
                        }
                        // Adding a listener to an observer that is no longer alive would throw, so
                        // it is checked first.
                        if (vto != null && vto.isAlive()) {
                            vto.addOnGlobalLayoutListener(new LayoutReadyListener(finalInflate, finalListArea, finalListView));
                        }
                    } catch (Exception e2) {
                        // Any failure while building or showing the dialog ends here and is logged
                        // under the SettingMainFragment tag.
                        Logger.logError(e2, new StringBuilder("showAudioPortDialog err: "), "SettingMainFragment");
                    }
                }
                return;
            default:
                // Every non-zero variant opens the detail page for this id.
                this.fragment.showDetailPage(this.id);
                return;
        }
    }
}

/*
 * Starts one background probe of audio ports, unless the panel has been dismissed or a probe is
 * already running. The dismissed and probing flags are one-element arrays, so the creator and the
 * callback share them with this task. The callback is a Chunk that receives this task, so it can
 * reach the view, flag and list fields. The work runs on a new thread named "audio-port-probe".
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public final class AudioProbeTask implements Runnable {

    public final boolean[] dismissed;
    public final boolean[] probing;
    public final ListView listView;
    public final TextView statusView;
    public final int probeArgument;
    public final boolean probeFlag;
    public final boolean[] completed;
    public final ArrayList ports;
    public final PortListAdapter adapter;

    public AudioProbeTask(boolean[] dismissed, boolean[] probing, ListView listView, TextView statusView, int probeArgument, boolean probeFlag, boolean[] completed, ArrayList ports, PortListAdapter adapter) {
        super();
        this.dismissed = dismissed;
        this.probing = probing;
        this.listView = listView;
        this.statusView = statusView;
        this.probeArgument = probeArgument;
        this.probeFlag = probeFlag;
        this.completed = completed;
        this.ports = ports;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // A second run while probing[0] is true does nothing, so repeated posts never start
        // overlapping probes.
        if(!this.dismissed[0] && !this.probing[0]) {
            // The flag is set before the thread starts, so a run that comes in before the job
            // finishes is turned away.
            this.probing[0] = true;
            // The list is hidden and the status text is shown while probing.
            this.listView.setVisibility(View.GONE);
            this.statusView.setVisibility(View.VISIBLE);
            Context baseContext = BaseFragment.appContext;
            Chunk callback = new Chunk(this);
            Context context;
            // When no application context has been recorded yet, the job is given a null context.
            if (baseContext == null) {
                context = null;
            } else {
                Handler handler = AudioPortProber.mainHandler;
                context = baseContext.getApplicationContext();
            }
            // The flag is cleared before the thread starts, so the new job begins with no stop
            // request pending.
            AudioPortProber.stopRequested = false;
            new Thread(new AudioPortProbeJob(context, this.probeArgument, this.probeFlag, callback), "audio-port-probe").start();
        }

    }
}

package unnamed;

import android.app.AlertDialog;
import android.os.Messenger;

import com.evvelin.xcertplay.DiPlayActivity;

import java.util.ArrayList;

/**
 * Merged task. Kind 6 (DiPlayActivity, its progress dialog): repairs start on boot through local
 * ADB, then shows the result on the UI thread. Kind 23 (EngineService, reply messenger): the 12 s
 * forced stop of an engine that did not report back, reported as unclean.
 */
public final class BootRepairTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public BootRepairTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                DiPlayActivity activity = (DiPlayActivity) this.owner;
                RepairResult result = repairBootStart(activity);
                activity.runOnUiThread(new DispatchRunnable5(activity, (AlertDialog) this.arg, result, 14));
                return;
            }
            case 23:
                ((EngineService) this.owner).markStopped((Messenger) this.arg, false);
                return;
            default:
                throw new IllegalStateException("BootRepairTask kind " + this.kind);
        }
    }

    /**
     * Lets the app start again after the car starts: the boot receiver enabled, background start
     * and overlay allowed, and the app kept off battery optimisation. Null when ADB is not
     * available.
     */
    private static RepairResult repairBootStart(DiPlayActivity activity) {
        String pkg = activity.getPackageName();
        String[] commands = {
                "pm enable " + pkg + "/com.ralbetia.app.UnifiedBootReceiver",
                "cmd appops set " + pkg + " RUN_ANY_IN_BACKGROUND allow",
                "cmd appops set " + pkg + " SYSTEM_ALERT_WINDOW allow",
                "dumpsys deviceidle whitelist +" + pkg,
        };
        AdbShell shell = new AdbShell();
        try {
            ArrayList lines = new ArrayList();
            for (String command : commands) {
                String output = shell.run(activity, command);
                if (output == null) {
                    return lines.isEmpty() ? null : new RepairResult(lines);
                }
                output = output.trim();
                lines.add(command + (output.isEmpty() ? ": ok" : ": " + output));
            }
            return new RepairResult(lines);
        } finally {
            shell.close();
        }
    }
}

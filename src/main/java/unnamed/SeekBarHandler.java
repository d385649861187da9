/*
 * One seek-bar listener serves two bars, chosen by tag: tag 0 drives the playback position in
 * CarPlayVideoActivity, and any other tag drives the floating ball size setting in
 * SettingMainFragment. For playback, dragging shows the formatted time, and starting a drag
 * removes the periodic progress task so it cannot move the thumb under the finger. Releasing seeks
 * the player if it is prepared and then resumes updates. For the ball size, changes are clamped,
 * stored and applied at once, and releasing shows a toast.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.evvelin.xcertplay.CarPlayVideoActivity;

public final class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {
    public final int tag;
    public final Object target;

    public SeekBarHandler(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                // Only user drags update the label; programmatic progress changes are ignored.
                if (fromUser) {
                    TextView position = ((CarPlayVideoActivity)target).position;
                    if (position == null) {
                        ObjectEquality.throwUninitialized("position");
                        throw null;
                    }
                    position.setText(CarPlayVideoActivity.formatTime(progress));
                }
                break;
            default:
                this.onFloatSizeProgressChanged(seekBar, progress, fromUser);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                CarPlayVideoActivity activity = (CarPlayVideoActivity)target;
                activity.userSeeking = true;
                activity.handler.removeCallbacks(activity.updateProgressTask);
                break;
            default:
                this.onFloatSizeTrackingStarted(seekBar);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                CarPlayVideoActivity activity = (CarPlayVideoActivity)target;
                activity.userSeeking = false;
                // The seek is skipped before the player is prepared, but progress updates resume
                // either way.
                if (activity.prepared) {
                    PlayerImpl player = activity.player;
                    if (player == null) {
                        ObjectEquality.throwUninitialized("player");
                        throw null;
                    }
                    player.seekTo(seekBar.getProgress());
                }
                activity.resumeProgressUpdates();
                break;
            default:
                this.onFloatSizeTrackingStopped(seekBar);
                break;
        }
    }

    private void onFloatSizeProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        try {
            FloatWindowManager fwm = FloatWindowManager.getInstance();
            // Stored ball size is clamped to 0..100
            int clamped;
            // For example, p = 120 stores 100 and p = -5 stores 0, while refreshFloatSize still
            // receives the raw p.
            if (p < 0) {
                clamped = 0;
            } else {
                clamped = 100;
                if (p <= 100) {
                    clamped = p;
                }
            }
            // A failed store is only logged, so the ball size is still applied and the fragment
            // refreshed.
            try {
                Prefs.getInstance().putInt(clamped, "float_ball_size");
            } catch (Throwable e) {
                Logger2.error("FloatWindowManager", "setBallSizeProgress err: " + e);
            }
            fwm.applyBallSize();
            ((SettingMainFragment)this.target).refreshFloatSize(p);
        } catch (Exception ce) {
            Logger.logError(ce, new StringBuilder("float size change err: "), "SettingMainFragment");
        }
    }

    private void onFloatSizeTrackingStarted(SeekBar seekBar) {
    }

    private void onFloatSizeTrackingStopped(SeekBar seekBar) {
        int p = seekBar.getProgress();
        // Progress 0 shows a fixed message; any other value shows a message with the size
        // appended.
        String msg = p == 0 ? "\u5df2\u6062\u590d\u9ed8\u8ba4\u5927\u5c0f" : Logger.concat("\u60ac\u6d6e\u56fe\u6807\u5927\u5c0f\uff1a", p);
        SettingMainFragment.showToast(msg);
    }
}

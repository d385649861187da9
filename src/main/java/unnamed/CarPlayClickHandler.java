/*
 * Handles clicks for two controls of the host activity, chosen by mode. Mode 0 resets the
 * connection state and rebuilds the screen with the connecting text. Any other mode steps the
 * gesture finger setting. Both branches read and write the activity's fields directly and update
 * the shared ColorSetter target.
 */
package unnamed;

import android.view.View;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.ralbetia.app.R;

public final class CarPlayClickHandler implements View.OnClickListener {
    public final int mode;
    public final CarPlayHostActivity activity;
    public final ColorSetter target;

    public CarPlayClickHandler(CarPlayHostActivity carPlayHostActivity, ColorSetter textView, int mode) {
        this.mode = mode;
        this.activity = carPlayHostActivity;
        this.target = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        CarPlayHostActivity carPlayHostActivity = this.activity;
        ColorSetter textView = this.target;
        String string;
        switch (i) {
            case 0:
                // The click only acts when the session reports this activity as host and no
                // connect, finish or close is under way; otherwise it is ignored.
                if (CarPlaySession.INSTANCE.isHost(carPlayHostActivity) && !carPlayHostActivity.connecting.get() && !carPlayHostActivity.finishing && !carPlayHostActivity.closing) {
                    // Stored connection info, the active flag and the current mode are cleared
                    // before the rebuild, so the rebuild starts from a fresh state.
                    ResultHolder resultHolder = carPlayHostActivity.connectionInfo;
                    resultHolder.index = 0;
                    resultHolder.value = null;
                    carPlayHostActivity.active = false;
                    carPlayHostActivity.currentMode = 0;
                    // The target is hidden in this mode, while the other mode writes a label into
                    // it.
                    textView.setVisibility(View.GONE);
                    String connectingText = carPlayHostActivity.getString(R.string.connecting_to_your_iphone);
                    // getClass() here only throws if getString had returned null.
                    connectingText.getClass();
                    carPlayHostActivity.rebuildStack(connectingText);
                    break;
                } else {
                    return;
                }
            default:
                // Cycles the finger count 2 -> 3 -> 4 -> off (0) -> 2
                int fingerCount = carPlayHostActivity.cachedWidth;
                // Values other than 0 and 4 are incremented, so an out-of-cycle 5 would become 6
                // rather than wrap.
                if (fingerCount != 0) {
                    if (fingerCount != 4) {
                        fingerCount++;
                    } else {
                        fingerCount = 0;
                    }
                } else {
                    fingerCount = 2;
                }
                // The new count is written back to cachedWidth before the label is built, so the
                // next click continues from it.
                carPlayHostActivity.cachedWidth = fingerCount;
                // A count of 0 shows the disabled text; otherwise the count is formatted into the
                // fingers string, e.g. 3 fills the placeholder with 3.
                if (fingerCount == 0) {
                    string = carPlayHostActivity.getString(R.string.settings_gesture_disabled_action);
                    string.getClass();
                } else {
                    string = carPlayHostActivity.getString(R.string.settings_gesture_fingers, Integer.valueOf(fingerCount));
                    string.getClass();
                }
                textView.setText(string);
                return;
        }
    }
}

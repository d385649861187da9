/*
 * Reacts to window insets on a host screen. It pads the root view by the insets for a fixed type
 * mask, then schedules the activity's responsive layout pass with the views and color setters
 * captured at construction. The listener keeps no state beyond these references, and each call
 * passes on the same set of arguments.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelin.xcertplay.CarPlayHostActivity;

public final class CarPlayInsetsListener implements InsetsListener {
    public final ConnectionState2 root;
    public final CarPlayHostActivity activity;
    public final ColorSetter firstColor;
    public final ColorSetter secondColor;
    public final ColorSetter thirdColor;
    public final MutableInt counter;
    public final LinearLayout panel;
    public final ImageView icon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;

    public CarPlayInsetsListener(ConnectionState2 connectionState, CarPlayHostActivity carPlayHostActivity, ColorSetter colorSetter, ColorSetter colorSetter2, ColorSetter colorSetter3, MutableInt mutableInt, LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = connectionState;
        this.activity = carPlayHostActivity;
        this.firstColor = colorSetter;
        this.secondColor = colorSetter2;
        this.thirdColor = colorSetter3;
        this.counter = mutableInt;
        this.panel = linearLayout;
        this.icon = imageView;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        this.fifthLabel = textView5;
    }

    @Override
    public final Logging onApplyWindowInsets(View view, Logging windowInsets) {
        int mode = CarPlayHostActivity.layoutMode;
        // Copied into locals so the anonymous Runnable below can capture them.
        ConnectionState2 connectionState = this.root;
        CarPlayHostActivity carPlayHostActivity = this.activity;
        ColorSetter colorSetter = this.firstColor;
        ColorSetter colorSetter2 = this.secondColor;
        ColorSetter colorSetter3 = this.thirdColor;
        MutableInt mutableInt = this.counter;
        LinearLayout linearLayout = this.panel;
        ImageView imageView = this.icon;
        TextView textView = this.firstLabel;
        TextView textView2 = this.secondLabel;
        TextView textView3 = this.thirdLabel;
        TextView textView4 = this.fourthLabel;
        TextView textView5 = this.fifthLabel;
        view.getClass();
        // The insets for this type mask supply all four padding values.
        InsetsValue h = windowInsets.impl.getInsets(647);
        h.getClass();
        connectionState.setPadding(h.left, h.top, h.right, h.bottom);
        // The layout pass runs later from the view's message queue rather than inside the insets
        // callback, after the padding above has been set.
        connectionState.post(new Runnable() {
            @Override
            public final void run() {
                CarPlayHostActivity.applyResponsiveLayout(connectionState, carPlayHostActivity, colorSetter, colorSetter2, colorSetter3, mutableInt, linearLayout, imageView, textView, textView2, textView3, textView4, textView5);
            }
        });
        // The insets are returned as received, so they are not consumed here.
        return windowInsets;
    }
}

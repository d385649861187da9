/*
 * One-shot View.OnLayoutChangeListener whose kind selects one of three layout fixes. Each branch
 * unregisters itself first, so it runs on the first layout pass only. The meaning of offset
 * depends on the kind. Kind 0 uses it as the icon size when centring a drawable on a
 * BaselineTextView's text baseline. Kind 1 uses it as the scroll Y restored on the activity's
 * content ScrollView. Any other kind uses it as the start margin applied to a BaselineHintEditText
 * whose hint does not fit.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvelin.xcertplay.DiPlayActivity;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;
    public final Object extra;
    public final int offset;

    public LayoutChangeHandler(KeyEvent.Callback callback, Object obj, int i, int i2) {
        this.kind = i2;
        this.target = callback;
        this.extra = obj;
        this.offset = i;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.kind;
        int i10 = this.offset;
        Object obj = this.extra;
        KeyEvent.Callback callback = this.target;
        // Null check: a null view throws NullPointerException before any branch runs.
        view.getClass();
        switch (i9) {
            case 0:
                view.removeOnLayoutChangeListener(this);
                BaselineTextView baselineTextView = (BaselineTextView) callback;
                // A negative baseline means there is no text baseline yet, and empty text has
                // nothing to align, so both cases leave the icon unchanged.
                if (baselineTextView.getBaseline() >= 0) {
                    CharSequence text = baselineTextView.getText();
                    text.getClass();
                    if (text.length() > 0) {
                        float a = baselineTextView.getTextBaselineY();
                        float paddingTop = baselineTextView.getPaddingTop();
                        // Vertical centre of the content area. For paddingTop 10, height 60 and
                        // paddingBottom 10 this is 10 + 40/2 = 30. A baseline Y of 36 then gives E
                        // = 6, drawable bounds (0, 6, size, size + 6) and iconOffset -6.
                        float paddingTop2 = paddingTop + ((baselineTextView.getHeight() - baselineTextView.getPaddingTop()) - baselineTextView.getPaddingBottom()) / 2.0f;
                        int E = AmbientSettingsSource.roundToInt(a - paddingTop2);
                        Drawable drawable = (Drawable) obj;
                        // With no drawable the bounds are skipped, but iconOffset is still stored
                        // and the view redrawn.
                        if (drawable != null) {
                            drawable.setBounds(0, E, i10, i10 + E);
                        }
                        baselineTextView.iconOffset = paddingTop2 - a;
                        baselineTextView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                view.removeOnLayoutChangeListener(this);
                DiPlayActivity diPlayActivity = (DiPlayActivity) callback;
                // Reference check: the scroll is applied only if the activity still shows this
                // exact ScrollView, so a replaced view is not scrolled.
                if (diPlayActivity.contentScrollView == ((ScrollView) obj)) {
                    ((ScrollView) obj).scrollTo(0, i10);
                    // The pending listener is cleared only when the scroll was applied.
                    diPlayActivity.pendingScrollListener = null;
                    return;
                }
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                BaselineHintEditText baselineHintEditText = (BaselineHintEditText) callback;
                // Width the full hint needs: the hint text width measured with the view's paint,
                // plus the left and right compound paddings.
                float measureText = baselineHintEditText.getPaint().measureText(baselineHintEditText.getHint().toString()) + baselineHintEditText.getCompoundPaddingLeft() + baselineHintEditText.getCompoundPaddingRight();
                if (baselineHintEditText.getWidth() < measureText) {
                    ((TextView) obj).setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = baselineHintEditText.getLayoutParams();
                    layoutParams.getClass();
                    // The field's parent must use LinearLayout.LayoutParams, or this cast throws
                    // ClassCastException.
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                    layoutParams2.setMarginStart(i10);
                    baselineHintEditText.setLayoutParams(layoutParams2);
                    return;
                }
                return;
        }
    }
}

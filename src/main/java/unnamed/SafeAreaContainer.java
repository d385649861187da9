package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the safe area editor centred at the cluster's 1920x720 aspect ratio, as large as the
 * space allows.
 */
public final class SafeAreaContainer extends FrameLayout {
    private static final float ASPECT = 1920f / 720f;

    public SafeAreaContainer(Context context, View editor) {
        super(context);
        addView(editor, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width;
        int childHeight = Math.round(width / ASPECT);
        if (height > 0 && childHeight > height) {
            childHeight = height;
            childWidth = Math.round(height * ASPECT);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height > 0 ? height : childHeight);
    }
}

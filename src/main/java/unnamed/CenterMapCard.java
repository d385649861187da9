/*
 * Static helpers around a floating card that is added as a window: a foreground check, removal of
 * the card, and resetting of pinch-gesture state. The card, its controller, a main-thread handler
 * and a lock are held in shared static fields. resetPinchState works on holder objects that the
 * caller keeps between touch events, so its results carry over to the next move.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CenterMapCard {
    public static FrameLayout card;
    public static DispatchTask3 cardController;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final DeadlineTask lock = new DeadlineTask(18);

    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo memState = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(memState);
        // Smaller importance values rank higher, so a value of 100 (IMPORTANCE_FOREGROUND) or less
        // counts as foreground.
        return memState.importance <= 100;
    }

    public static void hideCard() {
        FrameLayout frameLayout = card;
        if (frameLayout == null) {
            return;
        }
        // The static is cleared before the removal. A second call then returns early, and a
        // removal that throws still leaves card null, because any Throwable is swallowed.
        card = null;
        try {
            WindowManager windowManager = frameLayout.getContext().getSystemService(WindowManager.class);
            if (windowManager != null) {
                windowManager.removeViewImmediate(frameLayout);
            }
        } catch (Throwable unused) {
        }
        Log.i("DiPlay-CenterMap", "card hidden");
    }

    // Picks the first two pointers other than the lifted one and restarts the pinch from them.
    public static final void resetPinchState(MutableInt mutableInt, MutableInt mutableInt2, BooleanHolder booleanHolder, DragState dragState, DragState dragState2, DragState dragState3, WindowManager.LayoutParams layoutParams, MutableInt mutableInt3, MutableInt mutableInt4, MotionEvent motionEvent, int i) {
        // i is the index of the pointer that is lifting. For example, with three pointers and
        // index 1 lifting, indices 0 and 2 remain.
        IntRange range = RangeUtils.until(0, motionEvent.getPointerCount());
        ArrayList arrayList = new ArrayList();
        Iterator it = range.iterator();
        while (((IntRangeIterator) it).more) {
            Object next = ((IntIterator) it).next();
            if (((Number) next).intValue() != i) {
                arrayList.add(next);
            }
        }
        // Both ids become -1 and the flag false before the count check, so with fewer than two
        // remaining pointers the pinch simply ends.
        mutableInt.value = -1;
        mutableInt2.value = -1;
        booleanHolder.value = false;
        if (arrayList.size() < 2) {
            return;
        }
        int intValue = ((Number) arrayList.get(0)).intValue();
        int intValue2 = ((Number) arrayList.get(1)).intValue();
        mutableInt.value = motionEvent.getPointerId(intValue);
        mutableInt2.value = motionEvent.getPointerId(intValue2);
        // The two float holders restart at zero and the third takes the current width. The ints
        // take the window centre, for example x 100 and width 300 give 250.
        dragState.value = 0.0f;
        dragState2.value = 0.0f;
        int width = layoutParams.width;
        dragState3.value = width;
        mutableInt3.value = (width / 2) + layoutParams.x;
        mutableInt4.value = (layoutParams.height / 2) + layoutParams.y;
    }
}

package unnamed;

import android.view.KeyEvent;

/**
 * Outcome of probing a USB device (AdbRequired, AlreadyGranted). The class also holds the
 * colour-science constants of the CAM16 model and the key event readers the text field uses.
 */
public abstract class ProbeResult {
    /** D65 white point in XYZ, Y normalised to 100. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    /** Linear sRGB (0..100) to XYZ. */
    public static final float[][] srgbToXyz = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};
    /** XYZ to CAM16 cone responses. */
    public static final float[][] xyzToCam16Rgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /** CAM16 cone responses back to XYZ. */
    public static final float[][] cam16RgbToXyz = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};
    /** The matrix the default viewing conditions adapt the white point with. */
    public static final float[][] conversionMatrix = xyzToCam16Rgb;

    protected ProbeResult() {
    }

    /** Y of a background at L* 50, the default viewing conditions' background. */
    public static float backgroundLuminance() {
        double fy = (50.0 + 16.0) / 116.0;
        return (float) (100.0 * fy * fy * fy);
    }

    /** An 8-bit sRGB channel as linear light in 0..100. */
    public static float linearized(int channel) {
        double normalized = channel / 255.0;
        double linear = normalized <= 0.040449936
                ? normalized / 12.92
                : Math.pow((normalized + 0.055) / 1.055, 2.4);
        return (float) (linear * 100.0);
    }

    /** 2 for a key press, 1 for a release, 0 for anything else. */
    public static int typeOf(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** The key of an event: its key code in the high 32 bits. */
    public static long keyOf(KeyEvent event) {
        return ((long) event.getKeyCode()) << 32;
    }

    /**
     * Whether a drop target's bounds contain a position in the root (a drag's position, x and y as
     * float bits in the high and low 32 bits). A node that is not attached is never hit.
     */
    public static boolean hits(AbstractSubscriber node, long positionInRoot) {
        if (!node.node.attached) {
            return false;
        }
        TextLayoutResultValue coordinates = ProtocolUtils.requireLayoutCoordinates(node);
        long topLeft = coordinates.localToRoot(0L);
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        long size = coordinates.getSize();
        float x = Float.intBitsToFloat((int) (positionInRoot >> 32));
        float y = Float.intBitsToFloat((int) positionInRoot);
        return x >= left && x <= left + (int) (size >> 32) && y >= top && y <= top + (int) size;
    }

    /**
     * Enqueues a continuation's work in database, the parents' work first (each continuation
     * once): its ids become ENQUEUED with the enqueue time set. Runs in the caller's transaction.
     */
    public static void enqueueAll(androidx.work.impl.WorkDatabase database, PeriodQueue scheduler, WorkContinuation continuation) {
        enqueueAll(database, continuation, new java.util.HashSet<WorkContinuation>());
    }

    private static void enqueueAll(androidx.work.impl.WorkDatabase database, WorkContinuation continuation,
            java.util.Set<WorkContinuation> done) {
        if (!done.add(continuation)) {
            return;
        }
        for (Object parent : continuation.parents) {
            enqueueAll(database, (WorkContinuation) parent, done);
        }
        WorkSpecStore store = database.w();
        long now = System.currentTimeMillis();
        for (Object id : continuation.prerequisites) {
            store.setState(WorkState.ENQUEUED, (String) id);
            store.setLastEnqueueTime(now, (String) id);
        }
    }

    /** Has the layout node of node measured again: it and its ancestors are marked and the owner view asked for a layout. */
    public static void invalidateMeasurement(AbstractSubscriber node) {
        LayoutTreeNode layoutNode = ProtocolUtils.requireLayoutNode(node);
        layoutNode.layoutDelegate.measurePassDelegate.requestRemeasure();
        AndroidOwnerView owner = layoutNode.owner;
        if (owner != null) {
            owner.requestLayout();
        }
    }

    /**
     * Undoes the written steps, the last written first: each step's third value (code) is the value
     * that undoes it. A failed undo is skipped so that the others are still tried.
     */
    public static void collectInto(java.util.List<WriteStep> steps, SeekToStorage writer) {
        for (int index = steps.size() - 1; index >= 0; index--) {
            WriteStep step = steps.get(index);
            try {
                writer.write(step, step.code, Boolean.TRUE);
            } catch (Throwable ignored) {
            }
        }
    }
}

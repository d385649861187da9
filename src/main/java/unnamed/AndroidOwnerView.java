package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view that hosts a composed layout tree: it measures, places and draws the root layout node,
 * maps positions between the tree and the window or the screen, and keeps the layers waiting for
 * the next draw.
 */
public final class AndroidOwnerView extends ViewGroup implements ComposeHost, FocusController, LayoutMeasurePolicy {
    /** Whether the layout nodes report their changes to the owner's change tracker. */
    public static boolean changeTrackingEnabled = true;

    public final LayoutTreeNode root;
    public DensityScale density;
    public LayoutDirection layoutDirection;
    public CoroutineContext2 coroutineContext;
    public FrameEndScheduler frameEndScheduler;
    /** Told of each changed layout node while change tracking is on; null when nothing tracks. */
    public ChangeTracker changeTracker;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    private TextInputSession textInputService;
    /** The developer option that outlines each layout (system property debug.layout). */
    public final boolean showLayoutBounds;
    /** Layer changes vote for the frame rate from API 35 on. */
    public final boolean tracksLayerChanges = Build.VERSION.SDK_INT >= 35;
    /** The layers to draw in the next draw; while drawing, those queued go to postponedDirtyLayers. */
    public final ItemList dirtyLayers = new ItemList();
    public ItemList postponedDirtyLayers;
    public boolean isDrawingContent;
    /** The last touch event, sent again when the content moves under a pointer that did not. */
    public MotionEvent pendingEvent;
    /** The time the last touch event is sent again with. */
    public long pendingPointer;
    private final DispatchRunnable3 resendTask = new DispatchRunnable3(this, 1);
    /** Actions run outside of a frame, the last added first. */
    public final ArrayDequeLike outOfFrameQueue = new ArrayDequeLike();
    /** The drag and drop of the content: the drop targets interested in the current drag. */
    private final db dragAndDropManager = new db();
    public boolean hoverExitPending;
    public MotionEvent lastHoverEvent;
    /** The constraints the root is measured in; -1 until the view is measured. */
    private long rootConstraints = -1L;
    private final AndroidDrawCanvas drawCanvas = new AndroidDrawCanvas();
    private final int[] location = new int[2];

    public AndroidOwnerView(Context context, CoroutineContext2 coroutineContext) {
        super(context);
        this.coroutineContext = coroutineContext;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        this.density = new DensityScaleImpl(resources.getDisplayMetrics().density, configuration.fontScale);
        this.layoutDirection = configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        this.showLayoutBounds = readShowLayoutBounds();
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClipChildren(false);
        LayoutTreeNode root = new LayoutTreeNode(0);
        root.owner = this;
        root.attachCount = 1;
        root.density = this.density;
        root.layoutDirection = this.layoutDirection;
        root.measurePolicy = this;
        this.root = root;
    }

    private static boolean readShowLayoutBounds() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (Boolean) properties.getMethod("getBoolean", String.class, boolean.class).invoke(null, "debug.layout", false);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    public static boolean featureEnabled() {
        return changeTrackingEnabled;
    }

    public final View getView() {
        return this;
    }

    @Override
    public final LayoutTreeNode getRoot() {
        return this.root;
    }

    @Override
    public final DensityScale getDensity() {
        return this.density;
    }

    // View.getLayoutDirection() is the platform's int direction; this is the layout tree's.
    @Override
    public final LayoutDirection getLayoutDirection_2() {
        return this.layoutDirection;
    }

    public final CoroutineContext2 getCoroutineContext() {
        return this.coroutineContext;
    }

    public final void setCoroutineContext(CoroutineContext2 coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    public final void setFrameEndScheduler$ui(FrameEndScheduler scheduler) {
        this.frameEndScheduler = scheduler;
    }

    public final Thread.UncaughtExceptionHandler getUncaughtExceptionHandler$ui() {
        return this.uncaughtExceptionHandler;
    }

    public final boolean getShowLayoutBounds() {
        return this.showLayoutBounds;
    }

    /** The platform input method session of this view, made on first use. */
    public final TextInputSession getTextInputService() {
        TextInputSession service = this.textInputService;
        if (service == null) {
            service = new TextInputSession(this, this);
            this.textInputService = service;
        }
        return service;
    }

    public final FocusController getFocusOwner() {
        return this;
    }

    /** Moves the view focus in direction (a FocusSearch value: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down). */
    @Override
    public final boolean moveFocus(int direction, boolean force) {
        int viewDirection;
        switch (direction) {
            case 1:
                viewDirection = View.FOCUS_FORWARD;
                break;
            case 2:
                viewDirection = View.FOCUS_BACKWARD;
                break;
            case 3:
                viewDirection = View.FOCUS_LEFT;
                break;
            case 4:
                viewDirection = View.FOCUS_RIGHT;
                break;
            case 5:
                viewDirection = View.FOCUS_UP;
                break;
            case 6:
                viewDirection = View.FOCUS_DOWN;
                break;
            default:
                return false;
        }
        View focused = findFocus();
        if (focused == null) {
            return requestFocus(viewDirection);
        }
        View next = focusSearch(focused, viewDirection);
        return next != null && next != focused && next.requestFocus(viewDirection);
    }

    /** The scope that places the root. */
    public final PlacementScope getPlacementScope() {
        return new ScaledMeasure(this, 1);
    }

    /**
     * Measures the root again when it is pending and places it when its layout is pending; when
     * the content moved and sendPointerUpdate is set, the last touch event is sent again.
     */
    public final void measureAndLayout(boolean sendPointerUpdate) {
        if (this.rootConstraints == -1L) {
            return;
        }
        MeasureTarget pass = this.root.layoutDelegate.measurePassDelegate;
        boolean changed = false;
        if (pass.measurePending) {
            pass.measure(this.rootConstraints);
            changed = true;
        }
        if (changed || pass.layoutPending || !pass.placed) {
            PlacementScope.drawOffset(getPlacementScope(), pass, 0, 0);
            changed = true;
        }
        MotionEvent last = this.pendingEvent;
        if (changed && sendPointerUpdate && last != null && last.getActionMasked() != MotionEvent.ACTION_UP) {
            this.pendingPointer = SystemClock.uptimeMillis();
            removeCallbacks(this.resendTask);
            post(this.resendTask);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] width = constraintRange(widthMeasureSpec);
        int[] height = constraintRange(heightMeasureSpec);
        long constraints = PackedConstraints.create(width[0], width[1], height[0], height[1]);
        if (constraints != this.rootConstraints) {
            this.rootConstraints = constraints;
            this.root.layoutDelegate.measurePassDelegate.requestRemeasure();
        }
        measureAndLayout(false);
        Placeable measured = this.root.layoutDelegate.measurePassDelegate;
        setMeasuredDimension(measured.h, measured.i);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    // The min and max size a measure spec allows; an unspecified one has no max.
    private static int[] constraintRange(int measureSpec) {
        int size = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                return new int[]{size, size};
            case MeasureSpec.AT_MOST:
                return new int[]{0, size};
            default:
                return new int[]{0, PackedConstraints.INFINITY};
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        measureAndLayout(true);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        measureAndLayout(true);
        this.isDrawingContent = true;
        try {
            this.drawCanvas.canvas = canvas;
            this.root.draw(this.drawCanvas, null);
            // Layers queued before this draw are drawn now; those queued while drawing wait for the next.
            for (int i = 0; i < this.dirtyLayers.size(); i++) {
                ((RenderLayer) this.dirtyLayers.get(i)).draw();
            }
            this.dirtyLayers.clear();
        } finally {
            this.drawCanvas.canvas = CanvasHolder.emptyCanvas;
            this.isDrawingContent = false;
        }
        ItemList postponed = this.postponedDirtyLayers;
        if (postponed != null) {
            this.dirtyLayers.addAll(postponed);
            postponed.clear();
        }
        super.dispatchDraw(canvas);
    }

    /**
     * The root's measure policy: each child is measured in the root's constraints and placed at
     * the start; the root is as large as its largest child, within the constraints.
     */
    @Override
    public final SceneSettings measure(LayoutContext scope, java.util.List measurables, long constraints) {
        return measureBox(scope, measurables, constraints);
    }

    // The box measure: also BoxMeasurePolicy's.
    static SceneSettings measureBox(LayoutContext scope, java.util.List measurables, long constraints) {
        int count = measurables.size();
        final Placeable[] placeables = new Placeable[count];
        int width = PackedConstraints.minWidth(constraints);
        int height = PackedConstraints.minHeight(constraints);
        for (int i = 0; i < count; i++) {
            Placeable placeable = ((MeasureTarget) measurables.get(i)).measure(constraints);
            placeables[i] = placeable;
            width = Math.max(width, placeable.h);
            height = Math.max(height, placeable.i);
        }
        Function1 placement = area -> {
            for (Placeable placeable : placeables) {
                PlacementScope.drawOffsetRtl((PlacementScope) area, placeable, 0, 0);
            }
            return Unit.INSTANCE;
        };
        return scope.layout(ConstraintMath.constrainWidth(width, constraints),
                ConstraintMath.constrainHeight(height, constraints), MapConstants.EMPTY, placement);
    }

    // The root has no intrinsic size.
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, java.util.List measurables, int height) {
        throw new IllegalStateException("Undefined intrinsics block and it is required");
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, java.util.List measurables, int height) {
        throw new IllegalStateException("Undefined intrinsics block and it is required");
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, java.util.List measurables, int width) {
        throw new IllegalStateException("Undefined intrinsics block and it is required");
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, java.util.List measurables, int width) {
        throw new IllegalStateException("Undefined intrinsics block and it is required");
    }

    /** Asks for frameRate in the next frame; negative values are the platform's categories (-4 high). */
    public final void onLayerChanged(float frameRate) {
        if (Build.VERSION.SDK_INT >= 35) {
            setRequestedFrameRate(frameRate);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        MotionEvent previous = this.pendingEvent;
        if (previous != null) {
            previous.recycle();
        }
        this.pendingEvent = MotionEvent.obtain(event);
        removeCallbacks(this.resendTask);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sends event again as action at eventTime, with all its pointers; forceHover sends it
     * with no button pressed.
     */
    public final void dispatchTouch(MotionEvent event, int action, long eventTime, boolean forceHover) {
        int count = event.getPointerCount();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            event.getPointerProperties(i, properties[i]);
            coords[i] = new MotionEvent.PointerCoords();
            event.getPointerCoords(i, coords[i]);
        }
        MotionEvent simulated = MotionEvent.obtain(event.getDownTime(), eventTime, action, count, properties, coords,
                event.getMetaState(), forceHover ? 0 : event.getButtonState(), event.getXPrecision(),
                event.getYPrecision(), event.getDeviceId(), event.getEdgeFlags(), event.getSource(), event.getFlags());
        try {
            if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER
                    || action == MotionEvent.ACTION_HOVER_EXIT) {
                super.dispatchGenericMotionEvent(simulated);
            } else {
                super.dispatchTouchEvent(simulated);
            }
        } finally {
            simulated.recycle();
        }
    }

    /** Delivers a hover exit that was held back. */
    public final void dispatchHoverExit(MotionEvent event) {
        super.dispatchGenericMotionEvent(event);
    }

    public final long calculatePositionInWindow(long localPosition) {
        getLocationInWindow(this.location);
        return offsetBy(localPosition, this.location[0], this.location[1]);
    }

    public final long calculateLocalPosition(long positionInWindow) {
        getLocationInWindow(this.location);
        return offsetBy(positionInWindow, -this.location[0], -this.location[1]);
    }

    public final long screenToLocal(long positionOnScreen) {
        getLocationOnScreen(this.location);
        return offsetBy(positionOnScreen, -this.location[0], -this.location[1]);
    }

    /** Makes matrix, which maps to this view, map to the screen: matrix = translation x matrix. */
    public final void localToScreen(float[] matrix) {
        getLocationOnScreen(this.location);
        float x = this.location[0];
        float y = this.location[1];
        for (int column = 0; column < 4; column++) {
            float w = matrix[column * 4 + 3];
            matrix[column * 4] += x * w;
            matrix[column * 4 + 1] += y * w;
        }
    }

    // A position packed as two float bits (x high, y low), moved by (dx, dy).
    private static long offsetBy(long position, float dx, float dy) {
        float x = Float.intBitsToFloat((int) (position >> 32)) + dx;
        float y = Float.intBitsToFloat((int) position) + dy;
        return ProtocolUtils.packFloats(x, y);
    }

    public final db getDragAndDropManager() {
        return this.dragAndDropManager;
    }
}

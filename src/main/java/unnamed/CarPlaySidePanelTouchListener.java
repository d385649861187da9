/*
 * Routes touches on the CarPlay host screen by the mode fixed at construction: mode 0 forwards
 * each event to the activity, mode 1 buffers events on the panel tab until a drag either commits
 * to opening the side panel or is handed back as ordinary touches, and any other mode resizes or
 * closes a shown panel by its edge. Gesture state lives on the activity: lastTouchPoint and the
 * buffered event list for the tab, matrixValues for the edge, and cardBounds and sidePanelGravity,
 * which the tab's ACTION_DOWN sets and both modes read. The chosen size is stored as sixths under
 * carplay_sixths.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.util.ArrayList;

/**
 * Touch listener for the CarPlay side panel.
 *
 * <p>Mode 0 hands touches to the host activity, mode 1 handles the panel tab (dragging it
 * opens the side panel), any other mode lets the panel edge be dragged to resize or close it.</p>
 */
public final class CarPlaySidePanelTouchListener implements View.OnTouchListener {
    public final CarPlayHostActivity activity;
    /**
     * Chooses the onTouch branch: 0 and 1 each have their own case, and every other value selects
     * the edge drag.
     */
    public final int mode;

    public CarPlaySidePanelTouchListener(CarPlayHostActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    // In the edge drag, rx is the raw touch position on the resize axis and matrixValues holds
    // {touch-down position, panel boundary at touch-down}.

    @Override  // android.view.View$OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {


        case 0: {
            CarPlayHostActivity activity = this.activity;
            // Mode 0 always consumes the event, whatever handleTouch does with it.
            activity.handleTouch(view, event);
            return true;
        }

        case 1: {
            // The runnable is posted after the long-press timeout when the first event is
            // buffered, and pendingEvents holds copies of the buffered events until they are
            // replayed or recycled.
            Runnable longPressAction = activity.refreshRunnable;
            Handler handler = activity.mainHandler;
            ArrayList<MotionEvent> pendingEvents = activity.logLines;
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A new touch sequence starts with a clean state.
                activity.splashVisibleFlag = false;
                activity.recycleEvents();
            }
            // While splashVisibleFlag is set the tab logic is skipped and each event goes to
            // dispatchRelativeTouch; the flag is cleared on each ACTION_DOWN and when such a
            // sequence ends with UP or CANCEL.
            if (!activity.splashVisibleFlag) {
                View panelView = activity.controlsRow;
                if (panelView == null) {
                    return false;
                }
                // computePanelSixths is compared with Gravity constants here and in ACTION_DOWN; a
                // null result here just selects the horizontal axes.
                Integer panelSide = activity.computePanelSixths();
                // Gravity.BOTTOM swaps the axes: f is the coordinate along the
                // drag and axis2 the one across it. Adding the view offset puts both in parent
                // coordinates.
                boolean vertical = panelSide != null && panelSide.intValue() == Gravity.BOTTOM;
                float f = vertical ? event.getY() + view.getY() : event.getX() + view.getX();
                float axis2 = vertical ? event.getX() + view.getX() : event.getY() + view.getY();
                switch (event.getActionMasked()) {

                case MotionEvent.ACTION_DOWN: { // remember where the drag started
                    int gravity = Gravity.TOP;
                    Integer panelSixths = activity.computePanelSixths();
                    if (panelSixths == null) {
                        return false;
                    }
                    int sideGravity = panelSixths;
                    View rootView = activity.rootView;
                    if (rootView == null) {
                        return false;
                    }
                    // The safe-area rect is stored once per gesture as cardBounds and reused by
                    // MOVE, by UP and by the edge-drag mode.
                    RectF safeAreaRect = activity.computeSafeAreaRect(rootView.getWidth(), rootView.getHeight());
                    if (safeAreaRect == null) {
                        return false;
                    }
                    activity.cardBounds = safeAreaRect;
                    // LEFT maps to END, BOTTOM keeps TOP, and anything else maps to START.
                    if (sideGravity != Gravity.LEFT) {
                        if (sideGravity != Gravity.BOTTOM) {
                            gravity = Gravity.START;
                        }
                    } else {
                        gravity = Gravity.END;
                    }
                    activity.sidePanelGravity = gravity;
                    // {position along the panel axis, committed flag, cross-axis position, direction}
                    activity.lastTouchPoint = new float[]{f, 0.0f, axis2, sideGravity != Gravity.LEFT ? -1.0f : 1.0f};
                    // Posting only when the list is empty schedules the long-press runnable once
                    // per batch of buffered events.
                    if (pendingEvents.isEmpty()) {
                        handler.postDelayed(longPressAction, ViewConfiguration.getLongPressTimeout());
                    }
                    // obtain makes a copy, since the framework may reuse the event passed to
                    // onTouch after it returns.
                    pendingEvents.add(MotionEvent.obtain(event));  // record touch events
                    return true;
                }

                case MotionEvent.ACTION_MOVE: { // decide between opening the panel and passing the touch on
                    float[] touchPoint = activity.lastTouchPoint;
                    if (touchPoint == null) {
                        // A MOVE without a prior tab ACTION_DOWN has no start point and is
                        // declined.
                        return false;
                    }
                    RectF bounds0 = activity.cardBounds;
                    if (bounds0 == null) {
                        return false;
                    }
                    // touchPoint[1] stays 0 until a move commits; after that each move skips the
                    // decision and only tracks the finger.
                    if (touchPoint[1] == 0.0f) {
                        // dxA is signed progress toward opening (direction +1 only for LEFT)
                        // and dyA is drift across it. Example with a slop of 16 px: down at 500
                        // and a move to 480 with direction -1 gives dxA 20. With dyA 5 the panel
                        // opens; with dyA 25 the touch is handed over. Staying under slop on both
                        // axes keeps waiting.
                        float dxA = (f - touchPoint[0]) * touchPoint[3];
                        float dyA = Math.abs(axis2 - touchPoint[2]);
                        float slop = activity.dpToPx(8);
                        PanelSide decision = dxA >= slop && dxA >= dyA ? PanelSide.OPEN_PANEL
                                : !(dyA >= slop) && !(-dxA >= slop) ? PanelSide.UNDECIDED : PanelSide.CARPLAY;
                        // Case 0 keeps buffering, case 1 drops the buffer and breaks out to the
                        // commit code below, and case 2 replays the buffer as ordinary touches.
                        switch (decision.ordinal()) {
                            case 0: {
                                if (pendingEvents.isEmpty()) {
                                    handler.postDelayed(longPressAction, ViewConfiguration.getLongPressTimeout());
                                }
                                pendingEvents.add(MotionEvent.obtain(event));
                                return true;
                            }
                            case 1: {
                                activity.recycleEvents();
                                break;
                            }
                            case 2: {
                                activity.replayPendingTouches(view, event);
                                return true;
                            }
                            default: {
                                ErrorReporter.reportUnexpected();
                                return false;
                            }
                        }
                    }
                    // Committing hides the tab view so that only the panel follows the finger from
                    // now on.
                    touchPoint[1] = 1.0f;
                    view.setAlpha(0.0f);
                    activity.captureBlurBackground();
                    float f2 = activity.fractionToPosition(bounds0, 0.25f);
                    float fullPosition = activity.fractionToPosition(bounds0, 1.0f);
                    // The boundary is kept between the positions for fractions 0.25 and 1.0 of the
                    // bounds; min and max are taken because either can be the larger one. If those
                    // positions are 900 and 300, a finger at 200 gives 300 and one at 1000 gives
                    // 900.
                    float boundary = MathUtils.clamp(f, Math.min(f2, fullPosition), Math.max(f2, fullPosition));
                    float fraction = activity.fractionInRect(bounds0, boundary);
                    float alpha = 1.0f;
                    // Past five sixths the panel is drawn at half alpha, the same limit the
                    // release check uses when deciding whether to open.
                    if (fraction > 5.0f / 6.0f) {
                        alpha = 0.5f;
                    }
                    panelView.setAlpha(alpha);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panelView.getLayoutParams();
                    // The margins below are measured from the parent's top-left corner.
                    lp.gravity = Gravity.TOP | Gravity.LEFT;
                    // END grows the panel from bounds.left to the boundary, TOP from the boundary
                    // down to bounds.bottom, and every other gravity from the boundary to
                    // bounds.right. With bounds 0..1920 and a boundary of 1280, the default case
                    // gives leftMargin 1280 and width 640.
                    switch (activity.sidePanelGravity) {
                        case Gravity.END: {
                            lp.leftMargin = Math.round(bounds0.left);
                            lp.width = Math.round(boundary - bounds0.left);
                            lp.topMargin = Math.round(bounds0.top);
                            lp.height = Math.round(bounds0.height());
                            break;
                        }
                        case Gravity.TOP: {
                            lp.leftMargin = Math.round(bounds0.left);
                            lp.width = Math.round(bounds0.width());
                            lp.topMargin = Math.round(boundary);
                            lp.height = Math.round(bounds0.bottom - boundary);
                            break;
                        }
                        default: {
                            lp.leftMargin = Math.round(boundary);
                            lp.width = Math.round(bounds0.right - boundary);
                            lp.topMargin = Math.round(bounds0.top);
                            lp.height = Math.round(bounds0.height());
                            break;
                        }
                    }
                    panelView.setLayoutParams(lp);
                    // The background and status views are set only on the first move that makes
                    // the panel visible.
                    if (panelView.getVisibility() != View.VISIBLE) {
                        panelView.setBackground(activity.buildIndicatorDrawable());
                        activity.updateStatusViews();
                        panelView.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    float[] touchPoint = activity.lastTouchPoint;
                    if (touchPoint != null) {
                        if (touchPoint[1] == 0.0f) {
                            // The panel drag was never committed: on release replay the
                            // buffered touches, on cancel drop them.
                            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                                // The buffered events are replayed together with this UP, then the
                                // overlay fades back in.
                                activity.replayPendingTouches(view, event);
                                activity.splashVisibleFlag = false;
                                activity.fadeInOverlay();
                                return true;
                            }
                            activity.recycleEvents();
                            activity.lastTouchPoint = null;
                            return true;
                        }
                        // Clearing lastTouchPoint first means a repeated UP or CANCEL finds null
                        // and returns false.
                        activity.lastTouchPoint = null;
                        panelView.setAlpha(1.0f);
                        view.setAlpha(1.0f);
                        RectF bounds = activity.cardBounds;
                        // The release fraction is taken from the raw finger position f, not from
                        // the clamped boundary that the last move drew.
                        Float fraction = bounds != null ? Float.valueOf(activity.fractionInRect(bounds, f)) : null;
                        // Releasing inside the allowed range opens the panel at that size.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && fraction != null && fraction <= 5.0f / 6.0f) {
                            int sixths = PanelSizing.sixthsFromFraction(fraction.floatValue());
                            {
                                SharedPreferences.Editor editor = activity.getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).edit();
                                editor.putInt("carplay_sixths", sixths);
                                editor.apply();
                            }
                            // apply updates the in-memory preferences at once, so this read sees
                            // the new value; a value outside PRIORITY_ORDER is logged as
                            // MAX_SIXTHS instead.
                            int carplaySixths = activity.getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).getInt("carplay_sixths", 4);
                            boolean known = SplitLayoutPicker.PRIORITY_ORDER.contains(carplaySixths);

                            int displayed = known ? carplaySixths : PanelSizing.MAX_SIXTHS;
                            activity.logDiagnostic("Side panel opened from its tab: CarPlay " + displayed + "/6 of the screen");
                            // The panel is shown only for a finger-up inside the range; every
                            // committed release still runs the relayout below.
                            activity.setSidePanelVisible(true);
                        }
                        activity.flushPendingNotify();
                        if (!activity.autoRotate) {
                            // Without auto-rotate, the preview view is hidden.
                            panelView.setVisibility(View.GONE);
                        }
                        View root = activity.rootView;
                        if (root != null) {
                            activity.applyStreamLayout(root.getWidth(), root.getHeight());
                        }
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP: {
                    // An extra finger before commit replays the buffered events together with this
                    // one; after commit these actions are consumed with no effect.
                    float[] touchPoint = activity.lastTouchPoint;
                    Float committed = touchPoint != null ? Float.valueOf(touchPoint[1]) : null;
                    if (committed != null && committed.floatValue() == 0.0f) {
                        activity.replayPendingTouches(view, event);
                    }
                    return true;
                }
                // Actions other than down, move, up, cancel and pointer changes are declined.
                default:
                    return false;
                }
            }
            // Events here bypass the buffering entirely.
            activity.dispatchRelativeTouch(view, event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activity.splashVisibleFlag = false;
            }
            return true;
        }

        default: {
            // ===========================================================
            // dragging the panel edge
            // ===========================================================
            CarPlayHostActivity activity = this.activity;
            // cardBounds is set by the tab's ACTION_DOWN, so until a tab gesture has run every
            // edge event is declined.
            RectF bounds = activity.cardBounds;
            if (bounds == null) {
                return false;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            FrameLayout.LayoutParams p;
            // The edge is moved by editing margins, which needs FrameLayout parameters; any other
            // type declines the touch.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                p = (FrameLayout.LayoutParams)layoutParams;
            } else {
                return false;
            }

            // rx: position on the resize axis
            float rx = activity.sidePanelGravity == Gravity.TOP ? event.getRawY() : event.getRawX();

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    float axisPos;
                    // axisPos is the distance from the movable edge: y for TOP, distance from the
                    // right side for END, x otherwise. For END with width 800, a touch at x 770
                    // gives 30.
                    switch (activity.sidePanelGravity) {
                        case Gravity.TOP: axisPos = event.getY(); break;
                        case Gravity.END: axisPos = view.getWidth() - event.getX(); break;
                        default: axisPos = event.getX(); break;
                    }
                    // Only touches near the panel edge start a drag.
                    if (axisPos > activity.dpToPx(56)) {
                        return false;
                    }
                    // showChrome runs only once the touch is accepted as an edge drag.
                    activity.showChrome();
                    float anchorBoundary;
                    switch (activity.sidePanelGravity) {
                        // The anchor is that edge's position in parent coordinates, read from the
                        // current margins and width.
                        case Gravity.TOP: anchorBoundary = p.topMargin; break;
                        case Gravity.END: anchorBoundary = p.leftMargin + p.width; break;
                        default: anchorBoundary = p.leftMargin; break;
                    }
                    activity.matrixValues = new float[]{rx, anchorBoundary};
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    float[] mv = activity.matrixValues;
                    if (mv == null) {
                        return false;
                    }
                    float f1 = activity.fractionToPosition(bounds, 0.25f);
                    float f2 = activity.fractionToPosition(bounds, 1.0f);
                    float minPos = Math.min(f1, f2), maxPos = Math.max(f1, f2);
                    // The boundary moves by the raw finger travel since touch-down. With
                    // matrixValues {1000, 640} and rx 1100 it becomes 740, then is clamped to the
                    // positions for 0.25 and 1.0.
                    float newBoundary = MathUtils.clamp(mv[1] + rx - mv[0], minPos, maxPos);
                    activity.captureBlurBackground();
                    // Half alpha past five sixths warns that a finger-up there closes the panel.
                    view.setAlpha(activity.fractionInRect(bounds, newBoundary) > 5.0f / 6.0f ? 0.5f : 1.0f);
                    // TOP moves the top edge and keeps the bottom at bounds.bottom, END keeps the
                    // left at bounds.left and moves the right edge, and other gravities move the
                    // left edge while keeping the right at bounds.right.
                    switch (activity.sidePanelGravity) {
                        case Gravity.TOP: {
                            p.topMargin = Math.round(newBoundary);
                            p.height = Math.round(bounds.bottom - newBoundary);
                            break;
                        }
                        case Gravity.END: {
                            p.leftMargin = Math.round(bounds.left);
                            p.width = Math.round(newBoundary - bounds.left);
                            break;
                        }
                        default: {
                            p.leftMargin = Math.round(newBoundary);
                            p.width = Math.round(bounds.right - newBoundary);
                            break;
                        }
                    }
                    view.setLayoutParams(p);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    float[] mv = activity.matrixValues;
                    if (mv == null) {
                        return false;
                    }
                    // Cleared first, so a second UP or CANCEL returns false.
                    activity.matrixValues = null;
                    view.setAlpha(1.0f);

                    // Unlike MOVE, the release boundary is not clamped, so a release beyond the
                    // range still measures past five sixths.
                    float newBoundary = mv[1] + rx - mv[0];
                    float fraction = activity.fractionInRect(bounds, newBoundary);
                    // Only a finger-up past five sixths closes the panel; a cancel never closes
                    // it.
                    boolean fromBottom = event.getActionMasked() == MotionEvent.ACTION_UP && fraction > 5.0f / 6.0f;
                    if (fromBottom) {
                        activity.logDiagnostic("Side panel closed by dragging its edge");
                        activity.flushPendingNotify();
                        activity.setSidePanelVisible(false);
                        // Relayout after closing happens only with autoRotate on.
                        if (activity.autoRotate) {
                            View root = activity.rootView;
                            if (root != null) {
                                activity.applyStreamLayout(root.getWidth(), root.getHeight());
                            }
                        }
                    } else {
                        // A cancel, or an up that keeps the stored size, ends in the same relayout
                        // path below without writing preferences.
                        int sixths = PanelSizing.sixthsFromFraction(fraction);
                        boolean committed = event.getActionMasked() == MotionEvent.ACTION_UP;
                        if (committed) {
                            // Only the finger-up commits a size change, and only when the
                            // size actually changed.
                            int carplaySix = activity.getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).getInt("carplay_sixths", 4);
                            boolean known = SplitLayoutPicker.PRIORITY_ORDER.contains(carplaySix);

                            int carplay = known ? carplaySix : PanelSizing.MAX_SIXTHS;
                            // The stored value is normalized the same way as in the tab branch, so
                            // a value outside PRIORITY_ORDER compares as MAX_SIXTHS.
                            if (sixths != carplay) {
                                SharedPreferences.Editor editor = activity.getSharedPreferences("diplay_side_panel", Context.MODE_PRIVATE).edit();
                                editor.putInt("carplay_sixths", sixths);
                                editor.apply();
                                activity.logDiagnostic("Side panel resized: CarPlay " + sixths + "/6 of the screen");
                                activity.flushPendingNotify();
                                // A size change returns right after setSidePanelVisible(true),
                                // skipping the relayout below.
                                activity.setSidePanelVisible(true);
                                return true;
                            }
                        }
                        activity.flushPendingNotify();
                        View root = activity.rootView;
                        if (root != null) {
                            activity.applyStreamLayout(root.getWidth(), root.getHeight());
                        }
                    }
                    return true;
                }
            }
            // Actions other than down, move, up and cancel are declined.
            return false;
        }
        }
    }
}

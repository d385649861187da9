/*
 * One-shot layout listener with two jobs, picked by which constructor built it. On the first
 * layout change it unregisters itself, then either searches a group's descendants for the first
 * focusable view matching a FocusTarget and focuses it, or scrolls a ScrollView to bring the
 * target near the top, focuses and presses it, and posts a follow-up after 900 ms. Both paths rely
 * on the activity for descendants, viewLabel, dp and its handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.evvelin.xcertplay.DiPlayActivity;

public final class FocusOnLayoutListener implements View.OnLayoutChangeListener {
    /**
     * 0 from the scroll constructor, 1 from the focus-search one; any other value makes
     * onLayoutChange do nothing.
     */
    public final int mode;
    public final View target;
    /**
     * A ScrollView in mode 0 and a FocusTarget in mode 1, cast back in the matching branch.
     */
    public final Object extra;
    public final DiPlayActivity activity;

    public FocusOnLayoutListener(final View view, final ScrollView scrollView, final DiPlayActivity diPlayActivity) {
        this.mode = 0;
        this.target = view;
        this.extra = scrollView;
        this.activity = diPlayActivity;
    }

    public FocusOnLayoutListener(final DiPlayActivity diPlayActivity, final ViewGroup viewGroup, final FocusTarget focusTarget) {
        this.mode = 1;
        this.activity = diPlayActivity;
        this.target = (View)viewGroup;
        this.extra = focusTarget;
    }

    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        switch (this.mode) {
            case 1: {
                final FocusTarget focusTarget = (FocusTarget)this.extra;
                final String label = focusTarget.label;
                final String description = focusTarget.description;
                final Object tag = focusTarget.tag;
                // Removed before searching so the work runs once, after the first layout pass.
                view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
                // Focus the first focusable descendant matching the tag, else the description, else the label
                final ViewIterator iterator = ViewSequences.iterate((ViewPredicate)this.activity.descendants((ViewGroup)this.target).block);
                Object found = null;
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final View view2 = (View)next;
                    if (!view2.isFocusable()) {
                        continue;
                    }
                    boolean matches;
                    // Only the first non-null key is compared: a set tag hides the description and
                    // label even when no view carries that tag.
                    if (tag != null) {
                        matches = ObjectEquality.areEqual(view2.getTag(), tag);
                    }
                    else if (description != null) {
                        final CharSequence contentDescription = view2.getContentDescription();
                        String string;
                        // A missing content description compares as null and never matches the
                        // non-null description.
                        if (contentDescription == null) {
                            string = null;
                        }
                        else {
                            string = contentDescription.toString();
                        }
                        matches = ObjectEquality.areEqual((Object)string, (Object)description);
                    }
                    else {
                        // With tag, description and label all null, no view matches and focus is
                        // left alone.
                        matches = label != null ? ObjectEquality.areEqual((Object)this.activity.viewLabel(view2), (Object)label) : false;
                    }
                    if (matches) {
                        found = next;
                        break;
                    }
                }
                final View view3 = (View)found;
                if (view3 != null) {
                    view3.requestFocus();
                }
                break;
            }
            case 0: {
                final ScrollView scrollView = (ScrollView)this.extra;
                view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
                // Offset of the target inside the scroll view
                int offset = 0;
                View view2 = this.target;
                // Adds each view's top up the parent chain until the scroll view; e.g. a target at
                // top 30 inside a container at top 400 gives 430. A non-View parent ends the walk.
                while (view2 != null && view2 != scrollView) {
                    offset += view2.getTop();
                    final ViewParent parent = view2.getParent();
                    if (parent instanceof View) {
                        view2 = (View)parent;
                    }
                    else {
                        view2 = null;
                    }
                }
                // Keeps 24 dp above the target: if dp(24) is 72, an offset of 430 scrolls to 358,
                // and any offset under 72 clamps to 0.
                int scrollY = offset - this.activity.dp(24);
                if (scrollY < 0) {
                    scrollY = 0;
                }
                scrollView.smoothScrollTo(0, scrollY);
                this.target.requestFocus();
                this.target.setPressed(true);
                this.activity.handler.postDelayed((Runnable)new DispatchRunnable3(this.target, 9), 900L);
            }
        }
    }
}

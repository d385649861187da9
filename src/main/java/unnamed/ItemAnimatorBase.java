package unnamed;

import java.util.ArrayList;

/**
 * Animates list item changes. animDuration is used for fading items in and out.
 */
public abstract class ItemAnimatorBase {
    public final ArrayList listeners = new ArrayList();
    public long animDuration = 120L;
    public long moveDuration = 250L;
    public long changeDuration = 250L;

    public abstract boolean animateChange(ItemViewHolder2 oldHolder, ItemViewHolder2 newHolder, ViewBoundsTracker preInfo,
            ViewBoundsTracker postInfo);

    public abstract void endAnimation(ItemViewHolder2 holder);

    public abstract void endAllAnimations();

    public abstract boolean hasPendingAnimations();

    // Ends every queued and running animation.
    public final void e() {
        endAllAnimations();
    }

    // A finished holder may be recycled again.
    public final void dispatchFinished(ItemViewHolder2 holder) {
        holder.setIsRecyclable(true);
    }
}

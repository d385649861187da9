/*
 * Animates list items for moves and changes. animateMove and animateChange capture each view's
 * start state by translating it back to where it was, and animateChange also sets the incoming
 * view's alpha to zero. The work is queued in pending lists. endAnimation and endAllAnimations
 * snap affected views to their final state (translation 0, alpha 1) and report each holder through
 * dispatchFinished. prepareForAnimation ends any earlier animation on a holder, so callers read
 * current translation and alpha before calling it. dispatchFinishedWhenDone runs once nothing is
 * pending or running.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

/**
 * Pending lists hold queued work. The *Lists fields hold batches of such work, and the *Animations
 * lists hold holders with running animations. Every list starts empty.
 */
public final class ItemChangeAnimator extends ItemAnimatorBase {
    /**
     * Static, so every instance shares it. It is taken lazily from a new ValueAnimator's default
     * interpolator on the first prepareForAnimation.
     */
    public static TimeInterpolator sharedInterpolator;
    public boolean animationFlag;
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList additionLists = new ArrayList();
    public final ArrayList moveLists = new ArrayList();
    public final ArrayList changeLists = new ArrayList();
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();

    @Override
    public final boolean animateChange(ItemViewHolder2 oldHolder, ItemViewHolder2 newHolder, ViewBoundsTracker preInfo, ViewBoundsTracker postInfo) {
        int left = preInfo.left;
        int top = preInfo.top;
        int newLeft;
        int newTop;
        // A removed new holder keeps its pre-layout position as the target, so nothing moves.
        if (newHolder.isRemoved()) {
            newLeft = preInfo.left;
            newTop = preInfo.top;
        } else {
            newLeft = postInfo.left;
            newTop = postInfo.top;
        }
        // When old and new holders are the same, the change is handled as a plain move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, left, top, newLeft, newTop);
        }
        View oldView = oldHolder.itemView;
        // The old view's translation and alpha are read first and written back after
        // prepareForAnimation, because endAnimation can reset them. This keeps an in-flight view
        // where it currently shows.
        float oldTranslationX = oldView.getTranslationX();
        float oldTranslationY = oldView.getTranslationY();
        float oldAlpha = oldView.getAlpha();
        prepareForAnimation(oldHolder);
        oldView.setTranslationX(oldTranslationX);
        oldView.setTranslationY(oldTranslationY);
        oldView.setAlpha(oldAlpha);
        View newView = newHolder.itemView;
        prepareForAnimation(newHolder);
        // The new view starts on top of the old view. Example: left 0, newLeft 100 and
        // oldTranslationX 20 give a translation of -80, so the new view appears at x=20, where the
        // old one shows.
        newView.setTranslationX(-((int) ((newLeft - left) - oldTranslationX)));
        newView.setTranslationY(-((int) ((newTop - top) - oldTranslationY)));
        newView.setAlpha(0.0f);
        MoveInfo changeInfo = new MoveInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = left;
        changeInfo.fromY = top;
        changeInfo.toX = newLeft;
        changeInfo.toY = newTop;
        this.pendingChanges.add(changeInfo);
        return true;
    }

    @Override
    public final void endAnimation(ItemViewHolder2 holder) {
        ArrayList additions = this.additionLists;
        ArrayList moves = this.moveLists;
        ArrayList changes = this.changeLists;
        View view = holder.itemView;
        // Cancels the view's property animation first, so later writes of the final values are not
        // overridden.
        view.animate().cancel();
        ArrayList moveInfo = this.pendingMoves;
        for (int i = moveInfo.size() - 1; i >= 0; i--) {
            if (((ChangeInfo) moveInfo.get(i)).holder == holder) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchFinished(holder);
                moveInfo.remove(i);
            }
        }
        endChangeAnimationsFor(this.pendingChanges, holder);
        if (this.pendingAdditions.remove(holder)) {
            view.setAlpha(1.0f);
            dispatchFinished(holder);
        }
        if (this.pendingRemovals.remove(holder)) {
            view.setAlpha(1.0f);
            dispatchFinished(holder);
        }
        int i2 = changes.size();
        for (int i = i2 - 1; i >= 0; i--) {
            ArrayList changeInfo = (ArrayList) changes.get(i);
            endChangeAnimationsFor(changeInfo, holder);
            if (changeInfo.isEmpty()) {
                changes.remove(i);
            }
        }
        i2 = moves.size();
        for (int j = i2 - 1; j >= 0; j--) {
            ArrayList movesInfoList = (ArrayList) moves.get(j);
            for (int k = movesInfoList.size() - 1; k >= 0; k--) {
                ChangeInfo moveInfoItem = (ChangeInfo) movesInfoList.get(k);
                if (moveInfoItem.holder == holder) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    dispatchFinished(holder);
                    movesInfoList.remove(k);
                    if (movesInfoList.isEmpty()) {
                        moves.remove(j);
                    }
                    // Only the first match per move batch is handled, which assumes a holder
                    // appears at most once in a batch.
                    break;
                }
            }
        }
        i2 = additions.size();
        for (int i3 = i2 - 1; i3 >= 0; i3--) {
            ArrayList additionsInfoList = (ArrayList) additions.get(i3);
            if (additionsInfoList.remove(holder)) {
                view.setAlpha(1.0f);
                dispatchFinished(holder);
                if (additionsInfoList.isEmpty()) {
                    additions.remove(i3);
                }
            }
        }
        this.addAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.removeAnimations.remove(holder);
        this.moveAnimations.remove(holder);
        // If this emptied the last list, listeners are processed now.
        dispatchFinishedWhenDone();
    }

    @Override
    public final void endAllAnimations() {
        ArrayList moveInfo = this.pendingChanges;
        ArrayList changes = this.changeLists;
        ArrayList additions = this.additionLists;
        ArrayList moves = this.moveLists;
        ArrayList removals = this.pendingRemovals;
        ArrayList pendingAdds = this.pendingAdditions;
        ArrayList changesInfoHolder = this.pendingMoves;
        for (int i = changesInfoHolder.size() - 1; i >= 0; i--) {
            ChangeInfo moveInfoItem = (ChangeInfo) changesInfoHolder.get(i);
            View view = moveInfoItem.holder.itemView;
            view.setTranslationY(0.0f);
            view.setTranslationX(0.0f);
            dispatchFinished(moveInfoItem.holder);
            changesInfoHolder.remove(i);
        }
        for (int i = pendingAdds.size() - 1; i >= 0; i--) {
            dispatchFinished((ItemViewHolder2) pendingAdds.get(i));
            pendingAdds.remove(i);
        }
        for (int i = removals.size() - 1; i >= 0; i--) {
            ItemViewHolder2 holder = (ItemViewHolder2) removals.get(i);
            holder.itemView.setAlpha(1.0f);
            dispatchFinished(holder);
            removals.remove(i);
        }
        for (int i = moveInfo.size() - 1; i >= 0; i--) {
            MoveInfo changeInfoItem = (MoveInfo) moveInfo.get(i);
            ItemViewHolder2 oldHolder = changeInfoItem.oldHolder;
            if (oldHolder != null) {
                endChangeAnimationIfNecessary(changeInfoItem, oldHolder);
            }
            ItemViewHolder2 newHolder = changeInfoItem.newHolder;
            if (newHolder != null) {
                endChangeAnimationIfNecessary(changeInfoItem, newHolder);
            }
        }
        moveInfo.clear();
        // After the pending lists are cleared, only batches or running animations can keep this
        // true.
        if (!hasPendingAnimations()) {
            return;
        }
        for (int i = moves.size() - 1; i >= 0; i--) {
            ArrayList movesInfoList = (ArrayList) moves.get(i);
            for (int k = movesInfoList.size() - 1; k >= 0; k--) {
                ChangeInfo moveInfoItem = (ChangeInfo) movesInfoList.get(k);
                View view = moveInfoItem.holder.itemView;
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                dispatchFinished(moveInfoItem.holder);
                movesInfoList.remove(k);
                if (movesInfoList.isEmpty()) {
                    moves.remove(movesInfoList);
                }
            }
        }
        for (int j = additions.size() - 1; j >= 0; j--) {
            ArrayList additionsInfoList = (ArrayList) additions.get(j);
            for (int k = additionsInfoList.size() - 1; k >= 0; k--) {
                ItemViewHolder2 holder = (ItemViewHolder2) additionsInfoList.get(k);
                holder.itemView.setAlpha(1.0f);
                dispatchFinished(holder);
                additionsInfoList.remove(k);
                if (additionsInfoList.isEmpty()) {
                    additions.remove(additionsInfoList);
                }
            }
        }
        for (int j = changes.size() - 1; j >= 0; j--) {
            ArrayList changesInfoList = (ArrayList) changes.get(j);
            for (int k = changesInfoList.size() - 1; k >= 0; k--) {
                MoveInfo changeInfoItem = (MoveInfo) changesInfoList.get(k);
                ItemViewHolder2 oldHolder = changeInfoItem.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimationIfNecessary(changeInfoItem, oldHolder);
                }
                ItemViewHolder2 newHolder = changeInfoItem.newHolder;
                if (newHolder != null) {
                    endChangeAnimationIfNecessary(changeInfoItem, newHolder);
                }
                if (changesInfoList.isEmpty()) {
                    changes.remove(changesInfoList);
                }
            }
        }
        // Cancels the view property animations of each holder still in the running lists.
        cancelAll(this.addAnimations);
        cancelAll(this.moveAnimations);
        cancelAll(this.changeAnimations);
        cancelAll(this.removeAnimations);
        ArrayList listeners = this.listeners;
        if (listeners.size() <= 0) {
            listeners.clear();
        } else {
            listeners.get(0).getClass();
            ErrorReporter.fail();
        }
    }

    @Override
    public final boolean hasPendingAnimations() {
        return !this.pendingRemovals.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingAdditions.isEmpty() || !this.moveAnimations.isEmpty() || !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.moveLists.isEmpty() || !this.additionLists.isEmpty() || !this.changeLists.isEmpty();
    }

    /**
     * Each element is cast to ItemViewHolder2, so the list must contain only holders.
     */
    public static void cancelAll(ArrayList viewPropertyAnimatorCompats) {
        for (int i = viewPropertyAnimatorCompats.size() - 1; i >= 0; i--) {
            ItemViewHolder2 item = (ItemViewHolder2) viewPropertyAnimatorCompats.get(i);
            item.itemView.animate().cancel();
        }
    }

    public final boolean animateMove(ItemViewHolder2 holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // The current translation is added before prepareForAnimation resets it, so a view caught
        // mid-move starts from where it appears. Example: fromX 50 with translation -10 gives 40.
        // toX 100 then gives deltaX 60 and a translation of -60.
        fromX += (int) holder.itemView.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        prepareForAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With no movement the holder finishes at once, and false reports that nothing was queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        ChangeInfo moveInfo = new ChangeInfo();
        moveInfo.holder = holder;
        moveInfo.fromX = fromX;
        moveInfo.fromY = fromY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        this.pendingMoves.add(moveInfo);
        return true;
    }

    public final void dispatchFinishedWhenDone() {
        if (!hasPendingAnimations()) {
            ArrayList listeners = this.listeners;
            if (listeners.size() <= 0) {
                listeners.clear();
            } else {
                listeners.get(0).getClass();
                ErrorReporter.fail();
            }
        }
    }

    /**
     * Removes an entry only after both of its holders have been cleared by
     * endChangeAnimationIfNecessary.
     */
    public final void endChangeAnimationsFor(ArrayList animationInfoList, ItemViewHolder2 item) {
        for (int i = animationInfoList.size() - 1; i >= 0; i--) {
            MoveInfo changeInfoItem = (MoveInfo) animationInfoList.get(i);
            if (endChangeAnimationIfNecessary(changeInfoItem, item) && changeInfoItem.oldHolder == null && changeInfoItem.newHolder == null) {
                animationInfoList.remove(changeInfoItem);
            }
        }
    }

    /**
     * newHolder is checked before oldHolder and only the matching slot is cleared. The method
     * returns false without touching the view when the holder is in neither slot.
     */
    public final boolean endChangeAnimationIfNecessary(MoveInfo animationInfo, ItemViewHolder2 item) {
        if (animationInfo.newHolder == item) {
            animationInfo.newHolder = null;
        } else {
            ItemViewHolder2 oldHolder = animationInfo.oldHolder;
            if (oldHolder != item) {
                return false;
            }
            animationInfo.oldHolder = null;
        }
        View view = item.itemView;
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        dispatchFinished(item);
        return true;
    }

    /**
     * Calls endAnimation, so the view's translation and alpha may be reset after this returns.
     */
    public final void prepareForAnimation(ItemViewHolder2 holder) {
        if (sharedInterpolator == null) {
            sharedInterpolator = new ValueAnimator().getInterpolator();
        }
        View view = holder.itemView;
        view.animate().setInterpolator(sharedInterpolator);
        endAnimation(holder);
    }

}

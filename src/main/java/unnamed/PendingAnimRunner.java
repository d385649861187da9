package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/**
 * Starts one batch of an ItemChangeAnimator's queued work, by kind: 0 moves (ChangeInfo), 1
 * changes (MoveInfo), 2 fade-ins (holders). The batch is then emptied and dropped from its list.
 */
public final class PendingAnimRunner implements Runnable {
    public final ItemChangeAnimator animator;
    public final ArrayList batch;
    public final int kind;

    public PendingAnimRunner(ItemChangeAnimator animator, ArrayList batch, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ItemChangeAnimator dch = this.animator;
        ArrayList batch = this.batch;
        switch (this.kind) {
            case 0: {
                for (int i = 0; i < batch.size(); i++) {
                    ChangeInfo move = (ChangeInfo) batch.get(i);
                    View view = move.holder.itemView;
                    ViewPropertyAnimator animation = view.animate();
                    dch.moveAnimations.add(move.holder);
                    // The view was offset by the move when it was queued; it slides back to rest.
                    animation.translationX(0.0f).translationY(0.0f).setDuration(dch.moveDuration)
                            .setListener(new AnimListener(dch, move.holder, animation, view, 1)).start();
                }
                batch.clear();
                dch.moveLists.remove(batch);
                return;
            }
            case 1: {
                for (int i = 0; i < batch.size(); i++) {
                    MoveInfo change = (MoveInfo) batch.get(i);
                    ItemViewHolder2 oldHolder = change.oldHolder;
                    if (oldHolder != null) {
                        View oldView = oldHolder.itemView;
                        ViewPropertyAnimator oldAnimation = oldView.animate().setDuration(dch.changeDuration);
                        dch.changeAnimations.add(oldHolder);
                        oldAnimation.translationX(change.toX - change.fromX).translationY(change.toY - change.fromY).alpha(0.0f)
                                .setListener(new AnimListener(dch, oldHolder, oldAnimation, oldView, 2)).start();
                    }
                    ItemViewHolder2 newHolder = change.newHolder;
                    if (newHolder != null) {
                        View newView = newHolder.itemView;
                        ViewPropertyAnimator newAnimation = newView.animate();
                        dch.changeAnimations.add(newHolder);
                        newAnimation.translationX(0.0f).translationY(0.0f).setDuration(dch.changeDuration).alpha(1.0f)
                                .setListener(new AnimListener(dch, newHolder, newAnimation, newView, 3)).start();
                    }
                }
                batch.clear();
                dch.changeLists.remove(batch);
                return;
            }
            default: {
                for (int i = 0; i < batch.size(); i++) {
                    ItemViewHolder2 holder = (ItemViewHolder2) batch.get(i);
                    View view = holder.itemView;
                    ViewPropertyAnimator animation = view.animate();
                    dch.removeAnimations.add(holder);
                    animation.alpha(1.0f).setDuration(dch.animDuration)
                            .setListener(new AnimListener(dch, holder, animation, view, 4)).start();
                }
                batch.clear();
                dch.additionLists.remove(batch);
            }
        }
    }
}

/*
 * Base adapter that owns a ViewHolderPool and leaves item count, view creation and binding to
 * subclasses.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ItemAdapter {
    public final ViewHolderPool recycler = new ViewHolderPool();

    public abstract int getItemCount();

    public abstract void bindViewHolder(ItemViewHolder2 holder, int position);

    public abstract ItemViewHolder2 createViewHolder(ViewGroup parent);
}

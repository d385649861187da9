package unnamed;

import android.content.DialogInterface;

/**
 * Records the item picked in a single-choice dialog (kinds 1 and 2) without closing it; the
 * dialog's own button then acts on the choice.
 */
public final class ChoiceListener2 implements DialogInterface.OnClickListener {
    public final MutableInt selected;
    public final int kind;

    public ChoiceListener2(MutableInt selected, int kind) {
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        selected.value = which;
    }
}

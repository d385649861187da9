package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog click, by kind: 5 records values[which] in a draft ValueHolder and 3 records the
 * channel values[which] in a MutableInt (both from a single-choice list, without closing it);
 * 2 is a save button handing the text field's text to a callback.
 */
public final class SecurityChoiceListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object source;

    public SecurityChoiceListener(Object target, int kind, Object source) {
        this.target = target;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2:
                ((Function1) this.target).invoke(((TextView) this.source).getText().toString());
                return;
            case 3:
                ((MutableInt) this.target).value = ((Number) ((List) this.source).get(which)).intValue();
                return;
            default:
                ((ValueHolder) this.target).value = ((List) this.source).get(which);
                return;
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.textclassifier.TextClassification;

/**
 * Taps on text context menu items. Kind 4 opens what a text classification offers (its intent);
 * kind 6 runs a clipboard step as a coroutine of the field's scope, started at once on the
 * calling thread.
 */
public final class MenuAction implements ValueProvider3 {
    public final Object target;
    public final int kind;
    public final Object argument;

    public MenuAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 4: {
                Intent intent = ((TextClassification) this.argument).getIntent();
                if (intent != null) {
                    ((Context) this.target).startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 6:
                AtomicQueueSynchronizer.launch((ContentProvider2) this.target, null, StartMode.UNDISPATCHED, (Function2) this.argument, 1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("MenuAction kind " + this.kind);
        }
    }
}

/*
 * Dispatches one of three actions on an owning view, chosen by the case index fixed at
 * construction. Case 0 moves focus in the direction carried by its argument. Case 1 runs a command
 * on the owner's handler thread. Any other index opens a text input session. Cases 0 and 1 return
 * Unit, and the default case returns the new session.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AndroidOwnerLambda extends LambdaBase implements Function1 {
    public final int caseIndex;
    public final AndroidOwnerView owner;

    public AndroidOwnerLambda(AndroidOwnerView owner, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        AndroidOwnerView owner = this.owner;
        switch (index) {
            case 0:
                int direction = ((FocusSearch) arg).value;
                ((FocusController) owner.getFocusOwner()).moveFocus(direction, false);
                return unit;
            case 1:
                ValueProvider3 command = (ValueProvider3) arg;
                owner.getUncaughtExceptionHandler$ui();
                boolean onOwnerThread = true;
                Handler handler = owner.getHandler();
                // A null handler gives a null looper, so a calling thread without its own looper
                // still counts as the owner thread and runs the command inline.
                if ((handler != null ? handler.getLooper() : null) != Looper.myLooper()) {
                    onOwnerThread = false;
                }
                if (onOwnerThread) {
                    command.provide();
                } else {
                    Handler ownerHandler = owner.getHandler();
                    if (ownerHandler != null) {
                        ownerHandler.post(new LambdaTask(3, command));
                    }
                }
                return unit;
            default:
                ContentProvider2 content = (ContentProvider2) arg;
                return new TextInputSessionImpl(owner, owner.getTextInputService(), content);
        }
    }
}

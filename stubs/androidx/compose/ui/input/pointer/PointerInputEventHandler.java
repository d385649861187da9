// Stand-in for Compose UI's androidx.compose.ui.input.pointer.PointerInputEventHandler; its members here take this project's renamed types.
package androidx.compose.ui.input.pointer;

import unnamed.CompletionCallback;
import unnamed.PointerScope;

/** The gesture code of a pointer-input modifier, run in a pointer scope. */
public interface PointerInputEventHandler {
    Object invoke(PointerScope scope, CompletionCallback completion);
}

/*
 * Pointer input handler chosen by kind. Kind 4 treats source as a StateScope and awaits pointer
 * gestures that call its tryShowContextMenu. Every other kind runs a StartedCollector over source
 * as a CancelableCallback.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerEventHandlerAdapter implements PointerInputEventHandler {
   public final Object source;
   public final int kind;

   public PointerEventHandlerAdapter(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
   public final Object invoke(PointerScope scope, CompletionCallback completion) {
      switch (this.kind) {
         case 4:
            StateScope stateScope = (StateScope) this.source;
            ActionHandler function0 = new ActionHandler(1, stateScope, StateScope.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 27);
            Object result4 = ListUtils.awaitPointerGestures(scope, new PointerLoopBlock(0, null, function0), completion);
            // Any result that is not the suspension marker becomes Unit, so callers only ever see
            // COROUTINE_SUSPENDED or Unit, following the coroutine calling convention.
            if (result4 != CoroutineMarker.COROUTINE_SUSPENDED) {
               result4 = Unit.INSTANCE;
            }
            return result4 == CoroutineMarker.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
         default:
            // Any kind other than 4 runs a StartedCollector for the given callback.
            Object result5 = NodeKt.runBlockingWithContext(new StartedCollector(scope, (CancelableCallback) this.source, null), completion);
            if (result5 != CoroutineMarker.COROUTINE_SUSPENDED) {
               result5 = Unit.INSTANCE;
            }
            return result5 == CoroutineMarker.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
      }
   }
}

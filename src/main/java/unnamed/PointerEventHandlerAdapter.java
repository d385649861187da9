package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * kind selects the gesture block. source must be the type that kind casts to, or the call throws
 * ClassCastException.
 */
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
         case 0:
            Object result0 = ListUtils.awaitPointerGestures(scope, new GestureBlock((GestureOwner) this.source, null, 0), completion);
            // COROUTINE_SUSPENDED passes through so the caller resumes later. Any other result
            // becomes Unit.
            return result0 == CoroutineMarker.COROUTINE_SUSPENDED ? result0 : Unit.INSTANCE;
         case 1:
            TextStyleSource textStyleSource = (TextStyleSource) this.source;
            DragState dragState = textStyleSource.dragObserver;
            SelectionDragHandler selectionDragHandler = textStyleSource.dragHandler;
            PointerInputNode inputNode = (PointerInputNode) scope;
            inputNode.getClass();
            // Sizing is read once, when gesture handling starts.
            ItemSizing sizing = ProtocolUtils.requireLayoutNode(inputNode).sizing;
            MediaSink layoutDirection = new MediaSink(0, 0);
            layoutDirection.buffer = sizing;
            Object result1 = ListUtils.awaitPointerGestures(scope, new GestureDetectorBlock(layoutDirection, dragState, selectionDragHandler, null), completion);
            if (result1 != CoroutineMarker.COROUTINE_SUSPENDED) {
               result1 = Unit.INSTANCE;
            }
            return result1 == CoroutineMarker.COROUTINE_SUSPENDED ? result1 : Unit.INSTANCE;
         case 2:
            // Loops on the node itself instead of using awaitPointerGestures.
            PointerLoopBlock loopBlock = new PointerLoopBlock(1, null, (Function1) this.source);
            Object result2 = ((PointerInputNode) scope).awaitLoop(loopBlock, completion);
            return result2 == CoroutineMarker.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
         case 3:
            Object result3 = ListUtils.awaitPointerGestures(scope, new GestureDetectorBlock((FilterNode) this.source, null), completion);
            return result3 == CoroutineMarker.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
         case 4:
            StateScope stateScope = (StateScope) this.source;
            // Binds tryShowContextMenu on stateScope as the loop's callback.
            ActionHandler function0 = new ActionHandler(1, stateScope, StateScope.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 27);
            Object result4 = ListUtils.awaitPointerGestures(scope, new PointerLoopBlock(0, null, function0), completion);
            if (result4 != CoroutineMarker.COROUTINE_SUSPENDED) {
               result4 = Unit.INSTANCE;
            }
            return result4 == CoroutineMarker.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
         default:
            // Any kind above 4 runs a StartedCollector for the given callback.
            Object result5 = AppUtilsKt.runScoped(new StartedCollector(scope, (CancelableCallback) this.source, null), completion);
            if (result5 != CoroutineMarker.COROUTINE_SUSPENDED) {
               result5 = Unit.INSTANCE;
            }
            return result5 == CoroutineMarker.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
      }
   }
}

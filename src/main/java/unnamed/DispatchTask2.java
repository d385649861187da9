/*
 * Bundles a kind code and up to three untyped values, and reads them back in different roles
 * depending on which interface method is called: a media event callback, a coroutine launch tied
 * to a future, a reply to a host callback, or a list of track items. Each method's casts assume
 * the constructor got values of matching types for that use, and a mismatch fails with
 * ClassCastException when the method runs. The IOnDoneCallback constructor stores the callback as
 * target and the method name as secondary, and call() reads them from there.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import androidx.car.app.FailureResponse;
import androidx.car.app.IOnDoneCallback;

public final class DispatchTask2 implements ValueProvider2, FutureResolver, TrackInfoFactory, Action2 {
   /**
    * Selects the branch in call(): 3 sends a success reply and any other value sends a failure.
    */
   public final int kind;
   public final Object target;
   public final Object payload;
   public final Object secondary;

   public DispatchTask2(Object target, Object secondary, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.secondary = secondary;
      this.payload = payload;
   }

   public DispatchTask2(IOnDoneCallback callback, Object payload, String method, int kind) {
      this.kind = kind;
      this.target = callback;
      this.payload = payload;
      this.secondary = method;
   }

   /**
    * Target supplies the window index, while secondary and payload are passed on as the event's
    * extra component and load data.
    */
   @Override
   public void accept(Object listener) {
       ((MediaEventListener) listener).onUpstreamDiscarded(((EventDispatcher3) this.target).windowIndex, (ExtraComponent) this.secondary, (MediaLoadData) this.payload);
   }

   /**
    * Registers a listener holding the context's Job on the completer's future with a direct
    * executor before launching. When the completer has no future, the launch still happens without
    * the listener.
    */
   @Override
   public Object launchCoroutine(FutureCompleter completer) {
       CoroutineContext2 context = (CoroutineContext2) this.target;
       Job job = (Job) context.get(ContextKeys.JOB);
       TaggedRunnable listener = new TaggedRunnable(job, 10);
       PendingResult future = completer.future;
       if (future != null) {
          future.addListener(listener, DirectRunExecutor.INSTANCE);
       }
       // Secondary is used as the start mode, and payload is the function run in the launched
       // block together with the completer.
       return AtomicQueueSynchronizer.launch(AppUtilsKt.wrapInCoroutineScope(context), null, (StartMode) this.secondary, new SuspendBlock((TwoArgFunction) this.payload, completer, null, 8), 1);
   }

   @Override
   public void call() throws RemoteException {
      switch (this.kind) {
         // Kind 3 reports success, and a null payload sends a null response. When serialization
         // fails, sendFailureResponseToHost reports the error and onSuccess is not called.
         case 3:
            String method = (String) secondary;
            SerializedPayload response;
            if (payload == null) {
               response = null;
            } else {
               try {
                  response = new SerializedPayload(payload);
               } catch (SerializationFailure e) {
                  androidx.car.app.utils.RemoteUtils.sendFailureResponseToHost((IOnDoneCallback)target, method, e);
                  return;
               }
            }
            ((IOnDoneCallback)target).onSuccess(response);
            return;
         // Any kind other than 3 treats payload as the Exception to wrap in a FailureResponse. If
         // serializing that response fails, the error is only logged and the callback gets no
         // reply at all.
         default:
            try {
               SerializedPayload res = new SerializedPayload(new FailureResponse((Exception) payload));
               ((IOnDoneCallback)target).onFailure(res);
            } catch (SerializationFailure e) {
               Log.e("CarApp.Dispatch", "Serialization failure in ".concat((String)secondary), e);
            }
      }
   }

   /**
    * Builds one TrackItem per track in index order. supportFlags needs at least group.a
    * entries.
    */
   @Override
   public es1 buildItems(int position, TrackGroup group, int[] supportFlags) {
       ImmutableListBuilder2 builder = AbstractImmutableList.builder();

      for(int index = 0; index < group.a; ++index) {
          // All items share the position, group, target parameters and both string values, and
          // differ only in index and support flag.
          builder.add(new TrackItem(position, group, index, (TrackParameters)this.target, supportFlags[index], (String)this.secondary, (String)this.payload));
      }

      return builder.build();
   }
}

/*
 * Attaches composable content to a container view and returns the composition that renders it. The
 * first call in the process also registers a global snapshot observer that is fed through a
 * channel. Later calls on the same container find the owner view at child index 0 and the
 * composition stored in its tag. Those calls then only swap the content and refresh the coroutine
 * context and frame-end scheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ralbetia.app.R;

public abstract class ComposeViewUtils {
   /**
    * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for both width and height.
    */
   public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

   public static final WrappedComposition setContent(ComposeContainer container, CompositionContext parent, ScrollConsumer content) {
      // compareAndSet lets exactly one caller, across all threads, run the setup below.
      boolean firstCall = ComposeInit.initialized.compareAndSet(false, true);
      WrappedComposition composition = null;
      // On first use, register a global snapshot observer fed through a channel
      if (firstCall) {
         ChannelBuffer channel = ObjectEquality.create(1, 6, null);
         AtomicQueueSynchronizer.launch(AppUtilsKt.wrapInCoroutineScope((CoroutineContext2)ChoreographerFrameSource.contextState.getValue()), null, null, new ChannelLoop(channel, null), 3);
         KeyManager observer = new KeyManager(channel, 10);
         // The observer list is read and reassigned while holding Snapshots.c, so two
         // registrations made under that lock cannot interleave.
         synchronized(Snapshots.c) {
            Snapshots.i = CollectionUtils.plus(Snapshots.i, observer);
         }

         Snapshots.notifyObservers();
      }

      AndroidOwnerView view;
      // A AndroidOwnerView at index 0 is reused. If the first child is something else, it stays in place
      // and a new view is added after it.
      if (container.getChildCount() > 0) {
         View child = container.getChildAt(0);
         if (child instanceof AndroidOwnerView) {
            view = (AndroidOwnerView)child;
         } else {
            view = null;
         }
      } else {
         container.removeAllViews();
         view = null;
      }

      if (view == null) {
         view = new AndroidOwnerView(container.getContext(), parent.getCoroutineContext());
         container.addView(view.getView(), DEFAULT_LAYOUT_PARAMS);
      }

      // The composition is kept on the view under a tag, so repeated calls on the same container
      // return the same composition.
      Object tag = view.getView().getTag(R.id.wrapped_composition_tag);
      if (tag instanceof WrappedComposition) {
         composition = (WrappedComposition)tag;
      }

      if (composition == null) {
         LayoutTreeNode root = view.getRoot();
         LayoutNodeApplier applier = new LayoutNodeApplier(root);
         CompositionGroup group = new CompositionGroup(parent, applier);
         composition = new WrappedComposition(view, group);
         view.getView().setTag(R.id.wrapped_composition_tag, composition);
      }

      composition.setContent(content);
      // The view's coroutine context is changed only when it differs from the parent's.
      if (!ObjectEquality.isEquivalent(view.getCoroutineContext(), parent.getCoroutineContext())) {
         view.setCoroutineContext(parent.getCoroutineContext());
      }

      // A new scheduler bound to the parent is installed on every call.
      view.setFrameEndScheduler$ui(new FrameEndScheduler(parent));
      return composition;
   }
}

/*
 * Prefetches RecyclerView items between frames. setPrefetchDistance records the scroll deltas on a
 * view's PrefetchRegistry and posts this runnable once. run() finds the latest drawing time among
 * the visible views and turns it into a deadline. flushPrefetchTasks gathers the positions from
 * each visible view's registry into pooled PrefetchTask objects, sorts them, and prefetches each
 * one, following into nested RecyclerViews. postTimeNs acts as the posted-or-not marker shared
 * between setPrefetchDistance and run().
 */
package unnamed;

import android.os.Trace;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class GapWorker implements Runnable {

  public static final ThreadLocal gapWorkerRef = new ThreadLocal();

  /**
   * Sets the order in which flushPrefetchTasks works through its tasks.
   */
  public static final PrefetchTaskComparator priorityComparator = new PrefetchTaskComparator(11);
  public ArrayList views;
  /**
   * Non-zero while a run is posted; run() resets it to 0 on every exit so the next
   * setPrefetchDistance can post again.
   */
  public long postTimeNs;
  /**
   * Added to the deadline run() computes, in nanoseconds.
   */
  public long frameTimeNs;
  /**
   * Pooled across flushes; entries are reused by index, and each is cleared after use so it holds
   * no view between flushes.
   */
  public ArrayList prefetchTasks;

  /**
   * Posting happens only when recyclerView.y is set and no run is pending; the head and tail
   * deltas are stored in either case.
   */
  public final void setPrefetchDistance(RecyclerView recyclerView, int prefetchHead, int prefetchTail) {
    if (recyclerView.y && this.postTimeNs == 0L) {
      this.postTimeNs = recyclerView.getNanoTime();
      recyclerView.post(this);
    }

    PrefetchRegistry prefetchRegistry = recyclerView.j0;
    prefetchRegistry.head = prefetchHead;
    prefetchRegistry.tail = prefetchTail;
  }


  /**
   * Returns null without touching the recycler when a child's holder has c equal to position and
   * e() false; otherwise fetches with the deadline. M() and N(false) bracket the fetch, and the
   * finally makes N run even if it throws.
   */
  public static ItemViewHolder2 prefetchPosition(RecyclerView recyclerView, int position, long deadlineNs) {
    int childCount = recyclerView.m.m();

    int i;
    for (i = 0; i < childCount; ++i) {
      ItemViewHolder2 viewHolder = RecyclerView.F(recyclerView.m.l(i));
      if (viewHolder.c == position && !viewHolder.e()) {
        return null;
      }
    }

    Recycler recycler = recyclerView.j;
    ItemViewHolder2 viewHolder2;
    try {
      recyclerView.M();
      viewHolder2 = recycler.m(position, deadlineNs);
      if (viewHolder2 != null) {
        // The fetched holder is handed back to the recycler one of two ways, chosen by d() and
        // e(), and is still returned so the caller can inspect it.
        if (!viewHolder2.d() || viewHolder2.e()) {
          recycler.a(viewHolder2, false);
        } else {
          recycler.recycleView(viewHolder2.itemView);
        }
      }
    } finally {
      recyclerView.N(false);
    }

    return viewHolder2;
  }

  public final void flushPrefetchTasks(long nanos) {
    ArrayList prefetchTasks = this.prefetchTasks;
    ArrayList views = this.views;
    int count = views.size();

    int size;
    int k = 0;

    RecyclerView recyclerView;
    // First pass only counts the positions across visible views so the task list grows at most
    // once.
    for (size = 0; size < count; ++size) {

      recyclerView = (RecyclerView) views.get(size);
      if (recyclerView.getWindowVisibility() == 0) {
        PrefetchRegistry prefetchRegistryByIndex = recyclerView.j0;
        prefetchRegistryByIndex.collectPrefetchPositions(recyclerView, false);
        k += prefetchRegistryByIndex.mask;
      }
    }

    // ensureCapacity is an ArrayList call; the count is used only to size the list, and k is
    // reused as the task index below.
    prefetchTasks.ensureCapacity(k);
    k = 0;


    PrefetchTask prefetchTask;
    int j;
    for (size = 0; size < count; ++size) {
      recyclerView = (RecyclerView) views.get(size);
      if (recyclerView.getWindowVisibility() == 0) {
        PrefetchRegistry prefetchRegistry = recyclerView.j0;
        int prefetchDx = Math.abs(prefetchRegistry.head);
        int prefetchDy = Math.abs(prefetchRegistry.tail);
        int totalDelta = prefetchDx + prefetchDy;

        // The registry buffer holds pairs: a position at j and its distance at j + 1, with mask
        // pairs in all.
        for (j = 0; j < prefetchRegistry.mask * 2; j += 2) {
          if (k >= prefetchTasks.size()) {
            prefetchTask = new PrefetchTask();
            prefetchTasks.add(prefetchTask);
          } else {
            prefetchTask = (PrefetchTask) prefetchTasks.get(k);
          }

          int[] buffer = prefetchRegistry.buffer;
          int distanceToItem = buffer[j + 1];
          // Immediate when the item lies within the combined scroll delta: head -30 and tail 10
          // give 40, so distance 25 is immediate and 60 is not.
          prefetchTask.immediate = distanceToItem <= totalDelta;
          prefetchTask.viewEnd = totalDelta;
          prefetchTask.distance = distanceToItem;
          prefetchTask.view = recyclerView;
          prefetchTask.position = buffer[j];
          ++k;
        }
      }
    }

    Collections.sort(prefetchTasks, priorityComparator);



    long timeoutNs;
    for (size = 0; size < prefetchTasks.size(); ++size) {
      prefetchTask = (PrefetchTask) prefetchTasks.get(size);
      recyclerView = prefetchTask.view;
      // Tasks cleared by an earlier flush have a null view, and the loop stops at the first one it
      // meets.
      if (recyclerView == null) {
        break;
      }

      // Immediate tasks get no deadline; the others must finish by nanos.
      if (prefetchTask.immediate) {
        timeoutNs = Long.MAX_VALUE;
      } else {
        timeoutNs = nanos;
      }

      ItemViewHolder2 holder = prefetchPosition(recyclerView, prefetchTask.position, timeoutNs);
      // A nested prefetch follows only when the fetched holder has a non-null b that still yields
      // a RecyclerView and passes the d() and e() checks.
      if (holder != null && holder.b != null && holder.d() && !holder.e()) {
        recyclerView = (RecyclerView) holder.b.get();
        if (recyclerView != null) {
          if (recyclerView.H && recyclerView.m.m() != 0) {
            Recycler recycler = recyclerView.j;
            ItemAnimatorBase animator = recyclerView.Q;
            if (animator != null) {
              animator.e();
            }

            LayoutManager layoutManager = recyclerView.t;
            if (layoutManager != null) {
              layoutManager.b0(recycler);
              recyclerView.t.c0(recycler);
            }

            ((ArrayList) recycler.c).clear();
            recycler.h();
          }

          PrefetchRegistry prefetchRegistry = recyclerView.j0;
          // Called with true for the nested view, unlike the false used for top-level views.
          prefetchRegistry.collectPrefetchPositions(recyclerView, true);
          if (prefetchRegistry.mask != 0) {
            try {
              int id = TraceConstants.traceId;
              Trace.beginSection("RV Nested Prefetch");
              RecyclerState state = recyclerView.k0;
              ItemAdapter adapter = recyclerView.s;
              // The nested view's state is set for a plain pass over the adapter's current item
              // count before its positions are fetched.
              state.step = 1;
              state.itemCount = adapter.getItemCount();
              state.inPreLayout = false;
              state.trackOldChangeHolders = false;
              state.structureChanged = false;


              // Nested positions are never immediate: each uses the frame deadline nanos.
              for (j = 0; j < prefetchRegistry.mask * 2; j += 2) {
                prefetchPosition(recyclerView, prefetchRegistry.buffer[j], nanos);
              }
            } finally {
              Trace.endSection();
            }
          }
        }
      }

      // Clearing the task drops its view reference and leaves view null, which marks the slot as
      // free for later flushes.
      prefetchTask.immediate = false;
      prefetchTask.viewEnd = 0;
      prefetchTask.distance = 0;
      prefetchTask.view = null;
      prefetchTask.position = 0;
    }
  }

  @Override
  public final void run() {
    ArrayList views = this.views;

    try {
      int id = TraceConstants.traceId;
      Trace.beginSection("RV Prefetch");
      // With no views, or none visible, nothing is prefetched, but postTimeNs is still reset.
      if (!views.isEmpty()) {

        int nanos = views.size();
        long latest = 0L;


        for (int i = 0; i < nanos; ++i) {
          RecyclerView recyclerView = (RecyclerView) views.get(i);
          // getWindowVisibility() == 0 is View.VISIBLE; only visible views count toward the latest
          // drawing time.
          if (recyclerView.getWindowVisibility() == 0) {
            latest = Math.max(recyclerView.getDrawingTime(), latest);
          }
        }

        // Deadline in nanoseconds: a drawing time of 1000 ms with frameTimeNs 16,000,000 gives
        // 1,000,016,000,000.
        if (latest != 0L) {
          long nanos1 = this.frameTimeNs;
          this.flushPrefetchTasks(TimeUnit.MILLISECONDS.toNanos(latest) + nanos1);
        }
      }
    } catch (Throwable e) {
      this.postTimeNs = 0L;
      int id = TraceConstants.traceId;
      Trace.endSection();
      throw e;
    }

    this.postTimeNs = 0L;
    Trace.endSection();
  }
}

/*
 * Shares its int fields between two uses. enqueue treats buffer as a power-of-two ring with head,
 * tail and mask, doubling it when full. addPosition instead stores position and distance pairs,
 * with mask counting them. collectPrefetchPositions resets that count, lets the layout manager add
 * pairs through this registry, then records the largest count seen.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public final class PrefetchRegistry {
    public int head;
    public int tail;
    public int mask;
    public int[] buffer;

    public PrefetchRegistry() {
        this.mask = 7;
        this.buffer = new int[8];
    }

    // Leaves the buffer unallocated; addPosition creates it on first use.
    public PrefetchRegistry(final int marker) {
    }

    /**
     * tail advances modulo capacity through mask; meeting head means full, so the buffer doubles
     * and unrolls, e.g. capacity 8 with head 3 moves items 3..7 then 0..2 to 0..7, giving head 0,
     * tail 8, mask 15.
     */
    public void enqueue(final int layoutIndex) {
        final int[] buffer = this.buffer;
        final int tail = this.tail;
        buffer[tail] = layoutIndex;
        this.tail = ((this.mask & tail + 1));
        final int tail2 = this.tail;
        final int head = this.head;
        if (tail2 == head) {
            final int length = buffer.length;
            final int n = length - head;
            final int[] buffer2 = new int[length << 1];
            System.arraycopy(buffer, head, buffer2, 0, n);
            System.arraycopy(this.buffer, 0, buffer2, n, this.head);
            this.buffer = buffer2;
            this.head = 0;
            this.tail = length;
            this.mask = buffer2.length - 1;
        }
    }

    /**
     * Pair i sits at 2i and 2i+1; the array starts at 4 ints filled with -1 and grows to mask*4,
     * e.g. a third pair (index 4) in a 4-int array grows it to 8.
     */
    public void addPosition(final int layoutPosition, final int pixelDistance) {
        if (layoutPosition < 0) {
            Logger3.reject("Layout positions must be non-negative");
            return;
        }
        if (pixelDistance < 0) {
            Logger3.reject("Pixel distance must be non-negative");
            return;
        }
        final int mask = this.mask;
        final int index = mask * 2;
        final int[] buffer = this.buffer;
        if (buffer == null) {
            Arrays.fill(this.buffer = new int[4], -1);
        }
        else if (index >= buffer.length) {
            final int[] buffer2 = new int[mask * 4];
            System.arraycopy(buffer, 0, buffer2, 0, buffer.length);
            this.buffer = buffer2;
        }
        final int[] buffer3 = this.buffer;
        buffer3[index] = layoutPosition;
        buffer3[index + 1] = pixelDistance;
        ++this.mask;
    }

    public void collectPrefetchPositions(final RecyclerView recyclerView, final boolean nested) {
        // Resetting the count and filling with -1 discards the previous pass before new pairs are
        // added.
        this.mask = 0;
        final int[] buffer = this.buffer;
        if (buffer != null) {
            Arrays.fill(buffer, -1);
        }
        final LayoutManager t = recyclerView.t;
        if (recyclerView.s == null || t == null || !t.h) {
            return;
        }
        if (nested) {
            if (((ArrayList) recyclerView.l.i).isEmpty()) {
                t.h(recyclerView.s.getItemCount(), (PrefetchRegistry)this);
            }
        }
        else if (!recyclerView.I()) {
            t.g(this.head, this.tail, recyclerView.k0, (PrefetchRegistry)this);
        }
        // t.i only ever grows here, and t.j records whether the larger count came from a nested
        // pass.
        if (this.mask > t.i) {
            t.i = this.mask;
            t.j = nested;
            recyclerView.j.o();
        }
    }
}

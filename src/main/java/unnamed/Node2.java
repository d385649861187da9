package unnamed;

/**
 * Binary min-heap of delayed tasks ordered by their time, guarded by the heap's own monitor.
 * Each task knows its index, so it can be removed from the middle.
 */
public abstract class Node2 {
    public DelayedTask[] items;
    public int size;

    public final synchronized void insert(DelayedTask task) {
        task.setHeap((TimestampedEvent) this);
        DelayedTask[] array = items;
        if (array == null) {
            array = new DelayedTask[4];
            items = array;
        } else if (size >= array.length) {
            DelayedTask[] grown = new DelayedTask[size * 2];
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
            items = array;
        }
        int index = size++;
        array[index] = task;
        task.heapIndex = index;
        siftUp(index);
    }

    public final synchronized DelayedTask removeAt(int index) {
        DelayedTask[] array = items;
        size--;
        if (index < size) {
            swap(index, size);
            int parent = (index - 1) / 2;
            if (index > 0 && array[index].compareTo(array[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                siftDown(index);
            }
        }
        DelayedTask removed = array[size];
        removed.heapIndex = -1;
        array[size] = null;
        return removed;
    }

    private void siftUp(int index) {
        while (index > 0) {
            int parent = (index - 1) / 2;
            if (items[parent].compareTo(items[index]) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    private void siftDown(int index) {
        while (true) {
            int child = 2 * index + 1;
            if (child >= size) {
                return;
            }
            if (child + 1 < size && items[child + 1].compareTo(items[child]) < 0) {
                child++;
            }
            if (items[index].compareTo(items[child]) <= 0) {
                return;
            }
            swap(index, child);
            index = child;
        }
    }

    private void swap(int i, int j) {
        DelayedTask a = items[i];
        DelayedTask b = items[j];
        items[i] = b;
        items[j] = a;
        a.heapIndex = j;
        b.heapIndex = i;
    }
}

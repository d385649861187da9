package unnamed;

/**
 * Installs and removes the thread-local state of a context's SlotHandle elements around a block
 * run on the current thread.
 */
public final class ContextUtils {
    public static final Symbol NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS", 4);

    /**
     * Installs every SlotHandle of context; countOrElement may carry their count (or the single
     * element) when known. Returns what restoreContext needs.
     */
    public static Object updateContext(CoroutineContext2 context, Object countOrElement) {
        Object count = countOrElement != null ? countOrElement
                : context.fold((acc, element) -> element instanceof SlotHandle ? (Integer) acc + 1 : acc, 0);
        if (count instanceof Integer) {
            int n = (Integer) count;
            if (n == 0) {
                return NO_THREAD_ELEMENTS;
            }
            SlotBuffer state = new SlotBuffer(n, context);
            context.fold((acc, element) -> {
                if (element instanceof SlotHandle) {
                    SlotBuffer buffer = (SlotBuffer) acc;
                    SlotHandle handle = (SlotHandle) element;
                    buffer.values[buffer.count] = handle.updateThreadContext(buffer.owner);
                    buffer.handles[buffer.count++] = handle;
                }
                return acc;
            }, state);
            return state;
        }
        return ((SlotHandle) count).updateThreadContext(context);
    }

    /** Puts back what updateContext replaced, last installed first. */
    public static void restoreContext(CoroutineContext2 context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        if (oldState instanceof SlotBuffer) {
            SlotBuffer state = (SlotBuffer) oldState;
            for (int i = state.handles.length - 1; i >= 0; i--) {
                SlotHandle handle = state.handles[i];
                if (handle != null) {
                    handle.restoreThreadContext(context, state.values[i]);
                }
            }
            return;
        }
        SlotHandle single = (SlotHandle) context.fold((acc, element) -> acc == null && element instanceof SlotHandle ? element : acc, null);
        if (single != null) {
            single.restoreThreadContext(context, oldState);
        }
    }
}

package unnamed;

/** An element that puts its value into thread-local state while a coroutine runs on a thread. */
public interface SlotHandle {
}

package unnamed;

/** Called when a resumed value is dropped because the coroutine was cancelled meanwhile. */
public interface hg1 {
}

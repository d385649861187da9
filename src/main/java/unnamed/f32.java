package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A running worker. c holds why it was stopped, -256 while it has not been stopped. */
public final class f32 {
    public final AtomicInteger c = new AtomicInteger(-256);
}

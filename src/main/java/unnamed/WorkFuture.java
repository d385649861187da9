package unnamed;

import java.util.concurrent.CompletableFuture;

/** The pending result of a worker's start or stop. */
public final class WorkFuture extends CompletableFuture<Object> {
}

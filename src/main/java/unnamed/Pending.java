/*
 * Immutable value for one of two kinds of pending work. One is a generation-tagged request with
 * area, color and brightness values and a future; the other is a bounds request with a
 * continuation. Each public constructor fills one group and leaves the other at null or zero.
 * equals compares all seven fields, while hashCode and toString use only the first five.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

/**
 * Value holder whose equality covers all seven fields, including the future.
 */
public final class Pending {
    /**
     * Set to 0L by the bounds-request constructor.
     */
    public final long generation;
    public final int area;
    public final int color;
    public final int brightness;
    public final CompletableFuture future;
    /** As a bring-into-view request: the bounds to show, and where the waiting caller resumes. */
    public final ValueProvider3 boundsProvider;
    public final CompletionCallback continuation;

    public Pending(long generation, int area, int color, int brightness, CompletableFuture future) {
        this.generation = generation;
        this.area = area;
        this.color = color;
        this.brightness = brightness;
        this.future = future;
        this.boundsProvider = null;
        this.continuation = null;
    }

    public Pending(ValueProvider3 boundsProvider, CompletionCallback continuation) {
        // Zeroes and nulls fill the first group, so two bounds requests are equal exactly when
        // their providers and continuations are equal under Objects.equals.
        this(0L, 0, 0, 0, null, boundsProvider, continuation);
    }

    private Pending(long generation, int area, int color, int brightness, CompletableFuture future,
            ValueProvider3 boundsProvider, CompletionCallback continuation) {
        this.generation = generation;
        this.area = area;
        this.color = color;
        this.brightness = brightness;
        this.future = future;
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Pending) {
                Pending pending = (Pending) obj;
                // Objects.equals treats two nulls as equal, so the unused null fields of either
                // kind never break equality.
                if (generation != pending.generation || area != pending.area || color != pending.color || brightness != pending.brightness || !Objects.equals(future, pending.future)
                        || !Objects.equals(boundsProvider, pending.boundsProvider) || !Objects.equals(continuation, pending.continuation)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash covers five of the fields compared by equals, starting from generation and adding the
        // future's hash last.
        int result = Long.hashCode(generation) * 31;
        // Equal objects still get equal hashes, since every field hashed here is also compared in
        // equals.
        result = HashUtil.combineInt(area, result, 31);
        result = HashUtil.combineInt(color, result, 31);
        result = HashUtil.combineInt(brightness, result, 31);
        result += Objects.hashCode(future);
        return result;
    }

    @Override
    public final String toString() {
        // boundsProvider and continuation are left out, so any two bounds requests print the same
        // text.
        return "Pending(generation=" + generation + ", area=" + area + ", color=" + color + ", brightness=" + brightness + ", future=" + future + ")";
    }
}

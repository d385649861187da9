package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The answer to a chunk of a chunked transfer: the replies to send (each {id, code}) and, once the
 * transfer is complete, its payload.
 */
public final class ChunkResult {
    public final List replies;
    public final ChunkPayload payload;

    public ChunkResult(List replies, ChunkPayload payload) {
        this.replies = replies;
        this.payload = payload;
    }

    /** Bit 1 leaves replies empty and bit 2 leaves payload null, whatever was passed. */
    public ChunkResult(List replies, ChunkPayload payload, int defaults) {
        this((defaults & 1) != 0 || replies == null ? Collections.emptyList() : replies, (defaults & 2) != 0 ? null : payload);
    }
}

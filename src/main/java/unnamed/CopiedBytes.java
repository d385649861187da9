/*
 * Message that keeps its own copy of the given bytes, made at construction.
 */
package unnamed;

import java.util.Arrays;

public final class CopiedBytes extends BaseMessage {

    public final byte[] data;

    public CopiedBytes(byte[] content) {
        this.data = Arrays.copyOf(content, content.length);
    }
}

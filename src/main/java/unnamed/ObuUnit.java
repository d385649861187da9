package unnamed;

import java.nio.ByteBuffer;

/**
 * One AV1 open bitstream unit: its type (1 sequence header, 3 frame header, 6 frame...) and its
 * payload after the OBU header.
 */
public final class ObuUnit {
    public final int type;
    public final ByteBuffer payload;

    public ObuUnit(int type, ByteBuffer payload) {
        this.type = type;
        this.payload = payload;
    }
}

package unnamed;

import java.util.List;

/** The music buffer lengths offered, in ms ("media_buffer_ms"; 300 by default). */
public final class MusicBufferSizes {
    public static final List values = ListUtils.listOf(new Integer[]{300, 500, 1000});

    private MusicBufferSizes() {
    }

    /** The offered length closest to ms; the shorter one wins a tie. */
    public static Integer nearest(int ms) {
        Integer best = (Integer) values.get(0);
        for (Object value : values) {
            if (Math.abs((Integer) value - ms) < Math.abs(best - ms)) {
                best = (Integer) value;
            }
        }
        return best;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The chosen minimal encoding: its edges from the first to the last, for one QR version. */
public final class EncodingPath {
    public final DayNightController owner;
    public final QrVersion version;
    public final List<EncodeEdge> edges = new ArrayList<>();
    public final int totalSize;

    public EncodingPath(DayNightController owner, QrVersion version, EncodeEdge last) {
        this.owner = owner;
        this.version = version;
        this.totalSize = last.totalSize;
        for (EncodeEdge edge = last; edge != null; edge = edge.previous) {
            this.edges.add(0, edge);
        }
    }
}

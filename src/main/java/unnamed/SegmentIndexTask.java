package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Kind 0 groups a SegmentIndex's items by key, in item order (built lazily, once). */
public final class SegmentIndexTask implements ValueProvider3 {
    public final SegmentIndex index;
    public final int kind;

    public SegmentIndexTask(SegmentIndex index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        LinkedHashMap<Integer, List<SegmentItem>> byKey = new LinkedHashMap<>();
        for (Object item : this.index.items) {
            SegmentItem segmentItem = (SegmentItem) item;
            byKey.computeIfAbsent(segmentItem.key, key -> new ArrayList<>()).add(segmentItem);
        }
        return byKey;
    }
}

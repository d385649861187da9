package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Counts the transfers of a link by direction and result, with their total time. A failed transfer
 * is reported at once; finish reports the totals.
 */
public final class TransferTracker {
    public final UnaryFunction reporter;
    public final Map<TransferDirection, int[]> counts = new EnumMap<>(TransferDirection.class);
    public final Map<TransferDirection, long[]> elapsed = new EnumMap<>(TransferDirection.class);
    public boolean finished;

    public TransferTracker(UnaryFunction reporter) {
        this.reporter = reporter;
    }

    public final synchronized void record(TransferDirection direction, TransferResult result, long elapsedMillis) {
        int[] perResult = this.counts.get(direction);
        if (perResult == null) {
            perResult = new int[TransferResult.values().length];
            this.counts.put(direction, perResult);
            this.elapsed.put(direction, new long[1]);
        }
        perResult[result.ordinal()]++;
        this.elapsed.get(direction)[0] += elapsedMillis;
        if (result == TransferResult.FAILED) {
            this.reporter.invoke("wired link " + direction + " failed after " + elapsedMillis + " ms");
        }
    }

    public final synchronized void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        StringBuilder sb = new StringBuilder("wired link closed");
        for (Map.Entry<TransferDirection, int[]> entry : this.counts.entrySet()) {
            int[] perResult = entry.getValue();
            sb.append(' ').append(entry.getKey()).append(':');
            for (TransferResult result : TransferResult.values()) {
                sb.append(' ').append(result).append('=').append(perResult[result.ordinal()]);
            }
            sb.append(" ms=").append(this.elapsed.get(entry.getKey())[0]);
        }
        this.reporter.invoke(sb.toString());
    }
}

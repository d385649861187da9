package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Takes a sample every intervalMillis until stopped (the loop is DispatchRunnable's default kind)
 * and hands a report of the recent samples to its reporter.
 */
public final class SamplingWorker {
    public interface Reporter {
        void report(String report);
    }

    private static final int KEPT = 10;

    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final Callable sampler;
    public final Reporter reporter;
    public final long intervalMillis;
    public final ArrayDeque<String> recent = new ArrayDeque<>();
    public volatile String lastSample;
    public int count;

    public SamplingWorker(Callable sampler, Reporter reporter, long intervalMillis) {
        this.sampler = sampler;
        this.reporter = reporter;
        this.intervalMillis = intervalMillis;
    }

    /** Keeps the sample among the recent ones; final marks the last sample before a stop. */
    public final synchronized void record(String sample, boolean isFinal) {
        this.count++;
        this.recent.addLast(isFinal ? sample + " (final)" : sample);
        while (this.recent.size() > KEPT) {
            this.recent.removeFirst();
        }
    }

    public final synchronized String buildReport() {
        return "samples=" + this.count + " last=" + this.lastSample + " recent=" + this.recent.size();
    }
}

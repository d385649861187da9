package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Client of the ambient-light worker process: one command line in, one reply line out. Every start
 * takes a new generation; tasks of an older generation are dropped as stale.
 */
public final class WorkerClient {
    public final String[] command;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final ExecutorService readerExecutor = Executors.newSingleThreadExecutor();
    public final AtomicLong generation = new AtomicLong();
    public volatile SessionStatus status = new SessionStatus(ConnectionState.IDLE, 0L, null);
    public Pending pending;
    public Future pendingTask;
    public Future heartbeat;
    public long lastApplyNanos;
    public Process process;
    public Writer input;
    public BufferedReader output;

    public WorkerClient(String[] command) {
        this.command = command;
    }

    // Session tasks run one at a time on the scheduler thread.
    public CompletableFuture submit(ValueProvider3 task) {
        return CompletableFuture.supplyAsync(task::provide, scheduler);
    }

    // Starts the worker process unless it is running; a generation that is no longer current fails.
    public synchronized void prepare(long expectedGeneration) {
        if (expectedGeneration != generation.get()) {
            throw new IllegalStateException("stale-generation");
        }
        if (process != null && process.isAlive()) {
            return;
        }
        closeProcess();
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
    }

    /**
     * Sends one command line and returns the trimmed reply line, or null when the worker is not
     * running, closed its output or did not answer in time. A late reply would answer the next
     * command, so a timeout ends the process.
     */
    public synchronized String sendCommand(long timeoutMillis, String line) {
        if (process == null || !process.isAlive()) {
            return null;
        }
        Future<String> reply = null;
        try {
            input.write(line);
            input.write('\n');
            input.flush();
            BufferedReader reader = output;
            reply = readerExecutor.submit(reader::readLine);
            String text = reply.get(timeoutMillis, TimeUnit.MILLISECONDS);
            return text == null ? null : text.trim();
        } catch (TimeoutException e) {
            reply.cancel(true);
            closeProcess();
            return null;
        } catch (IOException | java.util.concurrent.ExecutionException e) {
            closeProcess();
            return null;
        } catch (InterruptedException e) {
            reply.cancel(true);
            closeProcess();
            Thread.currentThread().interrupt();
            return null;
        }
    }

    // Stops the heartbeat and the worker process.
    public synchronized void reset() {
        Future beat = heartbeat;
        if (beat != null) {
            beat.cancel(false);
        }
        heartbeat = null;
        closeProcess();
    }

    // Marks the session FAILED with the reason, only while the generation is still current.
    public void reportFailure(long failedGeneration, String reason) {
        if (failedGeneration != generation.get()) {
            return;
        }
        status = new SessionStatus(ConnectionState.FAILED, failedGeneration, reason);
        reset();
    }

    private void closeProcess() {
        Process running = process;
        process = null;
        input = null;
        output = null;
        if (running != null) {
            running.destroy();
        }
    }

    // Five numbers, separated by spaces or commas: front color, back color, front brightness,
    // back brightness, area.
    public static ColorSample parseSample(String text) {
        String[] parts = text.trim().split("[ ,]+");
        if (parts.length != 5) {
            throw new IllegalArgumentException("bad-sample:" + text);
        }
        return new ColorSample(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
                Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
    }

    // The seed the worker began from, in the sample form; "none" when it began without one.
    public static ColorSample parseSeed(String text) {
        String trimmed = text.trim();
        return trimmed.isEmpty() || trimmed.equals("none") ? null : parseSample(trimmed);
    }

    // The applied state as a sample when the worker reports one, else its plain answer (e.g. "ok").
    public static Object parseResult(String text) {
        String trimmed = text.trim();
        return trimmed.split("[ ,]+").length == 5 ? parseSample(trimmed) : trimmed;
    }

    public static String describeError(Throwable error) {
        String message = error.getMessage();
        return message != null ? message : error.getClass().getSimpleName();
    }
}

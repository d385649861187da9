/*
 * Rejects codes outside 0 to 127 up front and records them as errors. Then it polls the rest
 * through a ProbeTransport in rounds. Each round tries every valid code in order, and the first
 * usable status byte ends the probe with a discovered-chip result. Failures are kept per code in a
 * LinkedHashMap and returned as KeyedValue entries. Rounds are separated by 20 ms sleeps, and an
 * interrupt ends the probe early with its flag restored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Probes the fast codes over the transport and returns the first hit, or none once
 * [probeTimeoutMillis] has passed.
 */
public final class HotspotProbe {
    /**
     * Default codes; both pass the 0 to 127 filter in probe, so they are tried in this order.
     */
    public static final List DEFAULT_PROBE_CODES = Lists.asList(new Integer[]{16, 17});
    public final ProbeTransport transport;
    public final long probeTimeoutMillis;

    public final List probeCodes;

    public HotspotProbe(ProbeTransport transport, int flags) {
        // Bit 4 of flags selects the short timeout
        final long timeout = (flags & 4) != 0 ? 2000L : 15000L;
        this.transport = transport;
        this.probeTimeoutMillis = timeout;
        this.probeCodes = CollectionUtils.toList(DEFAULT_PROBE_CODES);
        if (this.probeTimeoutMillis <= 0) {
            final String message = "probeTimeoutMillis must be positive";
            Logger3.throwIllegalArgument(message);
            throw null;
        }
    }

    /**
     * Turns the per-code errors into KeyedValue(code, error) items in the map's insertion order. A
     * code that failed in several rounds appears once, with its latest error.
     */
    public static ArrayList toResultList(final LinkedHashMap results) {
        final Set entries = results.entrySet();
        final Iterable iterable = (Iterable) entries;
        final ArrayList destination = new ArrayList(CollectionSizes.sizeOrDefault(iterable));

        for (Object item : iterable) {
            final Map.Entry it = (Map.Entry) item;
            destination.add(
                    new KeyedValue(
                            ((Integer) it.getKey())
                                    .intValue(),
                            (ProbeError) it.getValue()
                    )
            );
        }

        return destination;
    }

    public final ProbeReport probe() {
        final LinkedHashMap results = new LinkedHashMap();
        final Iterator<?> iterator = this.probeCodes.iterator();
        ArrayList fastCodes = new ArrayList();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            int it = ((Number) element).intValue();
            // Example: code 200 gets an InvalidCodeError entry and is never sent, while 17 is kept
            // for the rounds.
            if (it >= 0 && it < 128) {
                fastCodes.add(element);
            } else {
                results.put(it, new InvalidCodeError(it));
            }
        }

        if (fastCodes.isEmpty()) {
            // With no valid codes, nothing is sent and the report has no chip.
            return new ProbeReport(null, toResultList(results), false);
        } else {
            final long now = System.nanoTime();
            final long timeoutNanos = this.probeTimeoutMillis * 1000000L;
            // May wrap like nanoTime itself and is compared by difference; 15000 ms becomes
            // 15,000,000,000 ns added to now.
            final long deadline = now + timeoutNanos;

            while (true) {
                Iterator codes = fastCodes.iterator();

                while (codes.hasNext()) {
                    Object codeObj = codes.next();
                    final int code = ((Number) codeObj).intValue();

                    final ProbeTransport transport = this.transport;

                    ProbeOutcome outcome;
                    try {
                        // Step one sends a single zero byte and expects an empty reply; step two
                        // sends nothing and expects exactly one status byte.
                        byte[] statusBytes = new byte[]{0};
                        byte[] response = transport.exchange(statusBytes, code, 0);
                        if (response.length == 0) {
                            response = transport.exchange(new byte[0], code, 1);
                            if (response.length != 1) {
                                outcome = new ProbeFailed(new UnexpectedLengthError(1, response.length));
                            } else {
                                // Masking reads the byte unsigned, so a reply of (byte) -1 gives
                                // 255, which fails just like 0; a reply of 5 counts as found.
                                final int status = response[0] & 255;
                                if (status != 0 && status != 255) {
                                    outcome = new ProbeFound(status);
                                } else {
                                    outcome = new ProbeFailed(new BadStatusError(status));
                                }
                            }
                        } else {
                            outcome = new ProbeFailed(new UnexpectedLengthError(0, response.length));
                        }
                    } catch (TransportException e) {
                        // A transport exception fails only this code for this round; the probe
                        // goes on to the next code.
                        outcome = new ProbeFailed(new TransportError(e));
                    }

                    if (outcome instanceof ProbeFound) {
                        final int wifiStatus = ((ProbeFound) outcome).status;
                        return new ProbeReport(
                                new MfiDiscoveredChip(code, code << 1, (code << 1) | 1, wifiStatus),
                                toResultList(results),
                                false
                        );
                    }

                    if (!(outcome instanceof ProbeFailed)) {
                        ErrorReporter.report();
                        return null;
                    }

                    results.put(code, ((ProbeFailed) outcome).error);
                }

                // The deadline is checked only after a full round, so every valid code is tried at
                // least once, even with the short timeout.
                if (System.nanoTime() - deadline >= 0) {
                    break;
                }

                try {
                    Thread.sleep(20L, 0);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again before returning so callers can still see
                    // it; the report's last flag is true only on this path.
                    Thread.currentThread().interrupt();
                    return new ProbeReport(null, toResultList(results), true);
                }
            }

            return new ProbeReport(null, toResultList(results), false);
        }
    }
}

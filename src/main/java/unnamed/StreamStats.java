/*
 * Measures a named packet stream in 5-second windows and logs one summary line per window.
 * onPacket records the wait since the last processing, the gap between arrivals, counts of packets
 * and bytes, and 16-bit sequence gaps. onProcessed records the time since onPacket and may trigger
 * report. Calls are meant to alternate: onPacket sets lastTickNs, which onProcessed measures from,
 * and onProcessed sets lastReceiveNs, which the next onPacket measures from. The decrypt fields
 * are only read and reset here.
 */
package unnamed;

public final class StreamStats {
    public final String name;
    public final Function1 logger;
    public final ValueProvider3 clock;
    public long windowStartNs;
    public long lastReceiveNs;
    public long lastPacketNs;
    public long lastTickNs;
    public int packets;
    public long bytes;
    public long maxReadNs;
    public int readsOver250Ms;
    public int seqGapAfterReadOver250Ms;
    public int seqMissingAfterReadOver250Ms;
    public long maxInterArrivalNs;
    public long maxProcessNs;
    public int seqForwardGaps;
    public int seqGapEvents;
    public int seqGapMax;
    public Integer expectedSeq;
    public Integer previousRtpTs;
    public String seqGapLast;
    public long seqGapAtNs;
    public int lateOrDuplicate;

    public int decryptCount;
    public long decryptTotalNs;
    public long maxDecryptNs;
    public long decryptTotalNsAll;

    public StreamStats(String name, Function1 logger) {
        NanoTimeFunction2 nanoTime = NanoTimeFunction2.NANO_TIME;
        this.name = name;
        this.logger = logger;
        this.clock = nanoTime;
        // All timestamps start at construction, so the first measurements count from creation.
        // lastPacketNs stays 0, so the first packet records no inter-arrival gap.
        long now = ((Number) this.clock.provide()).longValue();
        this.windowStartNs = now;
        this.lastReceiveNs = now;
        this.lastTickNs = now;
        this.seqGapLast = "none";
        // -1 together with "none" marks a window without a sequence gap.
        this.seqGapAtNs = -1;
    }

    public final String decryptSummary() {
        if (this.decryptCount == 0) return "";
        // Integer averaging, e.g. 3,000,000 ns over 3 decrypts gives 1000 µs.
        long avgUs = (this.decryptTotalNsAll / this.decryptCount) / 1000L;
        long maxUs = this.maxDecryptNs / 1000L;
        // Guards the division, e.g. 2,000,000 and 4,000,000 give 500, and a zero denominator gives
        // 0.
        long mbps = this.decryptTotalNsAll != 0L ? (this.decryptTotalNs * 1000L / this.decryptTotalNsAll) : 0L;
        return " decryptAvgUs=" + avgUs + " decryptMaxUs=" + maxUs + " decryptMBps=" + mbps;
    }

    public final void report(boolean force) {
        long now = ((Number) this.clock.provide()).longValue();
        // Logs once 5,000,000,000 ns (5 s) have passed since the window began, or at once when
        // forced.
        if (force || (now - this.windowStartNs) >= 5000000000L) {
            try {
                this.logger.invoke("Receive: " + this.name + " packets=" + this.packets + " bytes=" + this.bytes + " readMaxMs=" + (this.maxReadNs / 1000000L) + " processMaxUs=" + (this.maxProcessNs / 1000L) + " seqForwardGaps=" + this.seqForwardGaps + " lateOrDuplicate=" + this.lateOrDuplicate + " interArrivalMaxMs=" + (this.maxInterArrivalNs / 1000000L) + " seqGapEvents=" + this.seqGapEvents + " seqGapMax=" + this.seqGapMax + " seqGapLast=[" + this.seqGapLast + "] seqGapAtMs=" + this.seqGapAtNs + " ended=" + force + " windowMs=" + (Math.max(0L, (now - this.windowStartNs)) / 1000000L) + " readsOver250Ms=" + this.readsOver250Ms + " seqGapAfterReadOver250Ms=" + this.seqGapAfterReadOver250Ms + " seqMissingAfterReadOver250Ms=" + this.seqMissingAfterReadOver250Ms + this.decryptSummary());
            } catch (Throwable ignored) {
            }

            // Only per-window counters are reset. expectedSeq, previousRtpTs and the timestamps
            // carry over, so sequence checks continue across windows.
            this.windowStartNs = now;
            this.decryptCount = 0;
            this.decryptTotalNs = 0L;
            this.decryptTotalNsAll = 0L;
            this.maxDecryptNs = 0L;
            this.packets = 0;
            this.bytes = 0L;
            this.maxReadNs = 0L;
            this.readsOver250Ms = 0;
            this.seqGapAfterReadOver250Ms = 0;
            this.seqMissingAfterReadOver250Ms = 0;
            this.maxInterArrivalNs = 0L;
            this.maxProcessNs = 0L;
            this.seqForwardGaps = 0;
            this.seqGapEvents = 0;
            this.seqGapMax = 0;
            this.seqGapLast = "none";
            this.seqGapAtNs = -1;
            this.lateOrDuplicate = 0;
        }
    }

    public final void onProcessed() {
        long nowNs = ((Number) this.clock.provide()).longValue();
        // Measures from the lastTickNs set by the preceding onPacket.
        long dtNs = nowNs - this.lastTickNs;
        this.maxProcessNs = Math.max(this.maxProcessNs, dtNs);
        this.lastReceiveNs = nowNs;
        this.report(false);
    }

    public final void onPacket(int payloadLen, Integer seq, Integer rtpTs) {
        long nowNs = ((Number) this.clock.provide()).longValue();
        this.lastTickNs = nowNs;
        // Wait since the last onProcessed (or construction); a wait of 250,000,000 ns (250 ms) or
        // more counts as a slow read.
        long dtNs = nowNs - this.lastReceiveNs;
        this.maxReadNs = Math.max(this.maxReadNs, dtNs);
        if (dtNs >= 250_000_000L) {
            ++this.readsOver250Ms;
        }
        long delta = this.lastPacketNs;
        // A zero lastPacketNs means no earlier packet, so no gap is recorded.
        if (delta != 0L) {
            long arrivalGap = this.lastTickNs - delta;
            this.maxInterArrivalNs = Math.max(this.maxInterArrivalNs, arrivalGap);
        }
        this.lastPacketNs = this.lastTickNs;
        ++this.packets;
        this.bytes += payloadLen;

        if (seq != null) {
            int seqValue = seq.intValue();
            Integer expected = this.expectedSeq;
            // 16-bit sequence distance; values from 32768 on count as late or duplicate
            int forward = expected == null ? 0 : seqValue - expected & 0xFFFF;
            // E.g. expected 65535 and received 2 gives 3 missing, while expected 101 and received
            // 100 gives 65535, which counts as late.
            if (forward < 32768) {
                this.seqForwardGaps += forward;
                if (forward > 0) {
                    ++this.seqGapEvents;
                    if (dtNs >= 250_000_000L) {
                        ++this.seqGapAfterReadOver250Ms;
                        this.seqMissingAfterReadOver250Ms += forward;
                    }
                    this.seqGapMax = Math.max(this.seqGapMax, forward);
                    // RTP timestamps are shown as unsigned 32-bit values, or "unknown" when
                    // absent.
                    Object prevTs = this.previousRtpTs != null ? Long.valueOf(((long) this.previousRtpTs & 0xFFFFFFFFL)) : "unknown";
                    Object curTs = rtpTs != null ? Long.valueOf(((long) rtpTs & 0xFFFFFFFFL)) : "unknown";
                    this.seqGapLast = "expected=" + expected + " received=" + seq + " missing=" + forward + " previousRtpTs=" + prevTs + " receivedRtpTs=" + curTs;
                    // Stored in milliseconds since the window start; report prints it as
                    // seqGapAtMs.
                    this.seqGapAtNs = ((this.lastTickNs - this.windowStartNs) / 1000000L);
                }
                // The next expected number wraps at 65536, e.g. 65535 is followed by 0. Late
                // packets leave it unchanged.
                this.expectedSeq = Integer.valueOf((seqValue + 1) & 0xFFFF);
            } else {
                ++this.lateOrDuplicate;
            }
        }

        // Packets without an RTP timestamp keep the previous one for the next gap description.
        if (rtpTs != null) {
            this.previousRtpTs = rtpTs;
        }
    }
}

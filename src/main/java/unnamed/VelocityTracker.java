/*
 * Estimates one-axis velocity from recent position samples. addSample writes into a 20-slot ring
 * buffer whose head marks the newest sample. computeVelocity walks back from the head and copies
 * recent, closely spaced samples into the reused positions and times arrays. It then derives
 * velocity by a least-squares fit or by an impulse method, scales it to per second and clamps it.
 * Those arrays and the ring are shared instance state with no synchronization.
 */
package unnamed;

public final class VelocityTracker {
    private static final int HISTORY_SIZE = 20;
    private static final int ASSUME_POINTER_MOVE_STOPPED_MILLIS = 100;
    private static final int MAX_SAMPLE_GAP_MILLIS = 40;
    public int head;
    public final Sample[] samples = new Sample[HISTORY_SIZE];
    public final boolean differential;
    public final VelocityStrategy strategy;
    /**
     * Minimum number of samples needed before a velocity is computed: 3 for ordinal 0 (the fit
     * branch) and 2 for ordinal 1 (the impulse branch).
     */
    public final int sampleCount;
    public final float[] positions = new float[HISTORY_SIZE];
    public final float[] times = new float[HISTORY_SIZE];
    public final float[] coefficients = new float[3];

    public VelocityTracker() {
        this(false, VelocityStrategy.Lsq2);
    }

    public VelocityTracker(boolean differential, VelocityStrategy strategy) {
        this.differential = differential;
        this.strategy = strategy;

        // Differential tracking combined with Lsq2 is rejected at construction.
        if (differential && strategy.equals(VelocityStrategy.Lsq2)) {
            CustomLogger.fail("Lsq2 not (yet) supported for differential axes");
            throw null;
        }

        switch (strategy.ordinal()) {
            case 0:
                sampleCount = 3;
                break;
            case 1:
                sampleCount = 2;
                break;
            default:
                ErrorReporter.unreachable();
                throw null;
        }
    }

    public void addSample(long time, float x) {
        // The head advances before the write, so it always indexes the newest sample; the first
        // sample lands in slot 1. After 20 samples the oldest slot is overwritten and its Sample
        // object reused.
        int index = (this.head + 1) % HISTORY_SIZE;
        this.head = index;

        Sample sample = this.samples[index];
        if (sample == null) {
            sample = new Sample();
            sample.time = time;
            sample.position = x;
            this.samples[index] = sample;
        } else {
            sample.time = time;
            sample.position = x;
        }
    }

    public float computeVelocity(float maximumVelocity) {
        // The negated test also catches NaN.
        if (!(maximumVelocity > 0.0f)) {
            ArgumentErrors.report("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int index = this.head;
        Sample newestSample = this.samples[index];
        if (newestSample == null) {
            return 0.0f;
        }
        Sample previousSample = newestSample;

        int samplesUsed = 0;
        boolean isDifferentialTracking = differential;
        VelocityStrategy calculationStrategy = strategy;
        float[] xPositions = positions;
        float[] eventTimes = times;

        // Walks backward from the newest sample, wrapping from slot 0 to 19. It stops at an empty
        // slot, at a sample older than 100 ms, at a gap over 40 ms, or after 20 samples.
        do {
            Sample currentSample = this.samples[index];
            if (currentSample == null)
                break;

            float ageMs = newestSample.time - currentSample.time;
            float deltaMs = Math.abs(currentSample.time - previousSample.time);

            // For Lsq2 or differential tracking the gap is measured between neighbouring samples.
            // Otherwise previousSample stays the newest, so the gap equals the age and the 40 ms
            // limit bounds the window. Example with samples at 100, 60 and 30 ms: Lsq2 keeps all
            // three (gaps 40 and 30), while non-differential Impulse stops at 30 (70 from the
            // newest).
            previousSample = (calculationStrategy == VelocityStrategy.Lsq2 || isDifferentialTracking) ? currentSample
                    : newestSample;

            if (ageMs > ASSUME_POINTER_MOVE_STOPPED_MILLIS || deltaMs > MAX_SAMPLE_GAP_MILLIS)
                break;

            xPositions[samplesUsed] = currentSample.position;
            // Times are stored as negative ages, so the newest sample sits at 0 and older ones at
            // negative milliseconds.
            eventTimes[samplesUsed] = -ageMs;
            index = (index == 0 ? HISTORY_SIZE : index) - 1;
            samplesUsed++;
        } while (samplesUsed < HISTORY_SIZE);

        if (samplesUsed < this.sampleCount) // Not enough samples to calculate velocity
            return 0.0f;

        boolean isDiffTracking = differential;
        VelocityStrategy strategy = calculationStrategy;
        float velocityInUnitsPerSecond;
        switch (strategy.ordinal()) {
            case 0: {
                velocityInUnitsPerSecond = 0.0f;

                try {
                    float[] lsqVelocityCoefficients = this.coefficients;
                    VectorUtils.fitPolynomial(eventTimes, xPositions, samplesUsed, lsqVelocityCoefficients);
                    // Coefficient 1 is read as the velocity in units per millisecond; if the fit
                    // throws, velocity stays zero.
                    velocityInUnitsPerSecond = lsqVelocityCoefficients[1];
                } catch (IllegalArgumentException e) {
                    // velocity stays zero
                }
                break;
            }
            case 1: {
                float finalVelocity = 0.0f;

                // Iterates from the oldest kept sample toward the newest. Segments with equal
                // times are skipped, which avoids division by zero.
                int previousIndex = samplesUsed - 1;
                float previousTime = eventTimes[previousIndex];

                for (int i = previousIndex; i > 0; i--) {
                    int currentIndex = i - 1;
                    float currentTime = eventTimes[currentIndex];

                    if (previousTime != currentTime) {
                        // Differential values are taken as deltas and negated, because older time
                        // minus newer time is negative. Otherwise older minus newer position over
                        // older minus newer time gives the segment velocity with the correct sign.
                        float dataPoint = isDiffTracking ? -xPositions[currentIndex]
                                : xPositions[i] - xPositions[currentIndex];
                        float previousVelocity = dataPoint / (previousTime - currentTime);

                        float finalVelocitySign = Math.signum(finalVelocity) *
                                (float) Math.sqrt(2 * Math.abs(finalVelocity));
                        float velocityChange = previousVelocity - finalVelocitySign;

                        // Accumulates an energy-like sum and halves the first segment. With one
                        // segment of velocity 2, the sum becomes 2, and sqrt(2*2) below restores
                        // 2.
                        finalVelocity += Math.abs(previousVelocity) * velocityChange;

                        if (i == previousIndex) {
                            finalVelocity *= 0.5f;
                        }
                    }

                    previousTime = currentTime;
                }

                finalVelocity = Math.signum(finalVelocity) * (float) Math.sqrt(2 * Math.abs(finalVelocity));
                velocityInUnitsPerSecond = finalVelocity;
                break;
            }
            default:
                ErrorReporter.unreachable();
                return 0.0f;
        }
        // Converts from per millisecond to per second.
        float velocityInPixelsPerSecond = velocityInUnitsPerSecond * MILLIS_PER_SECOND;

        float velocity;
        // Zero and NaN give 0; other results are clamped to plus or minus maximumVelocity, so
        // 12000 with a maximum of 8000 becomes 8000, and -12000 becomes -8000.
        if (velocityInPixelsPerSecond == 0.0f || Float.isNaN(velocityInPixelsPerSecond)) {
            velocity = 0.0f;
        } else if (velocityInPixelsPerSecond > 0.0f) {
            velocity = velocityInPixelsPerSecond > maximumVelocity ? maximumVelocity : velocityInPixelsPerSecond;
        } else {
            float negativeMax = -maximumVelocity;
            velocity = velocityInPixelsPerSecond < negativeMax ? negativeMax : velocityInPixelsPerSecond;
        }

        return velocity;
    }

    private static final int MILLIS_PER_SECOND = 1000;

    /**
     * The int argument is ignored; this builds a differential tracker using the Impulse strategy.
     */
    public VelocityTracker(int unused) {
        this(true, VelocityStrategy.Impulse);
    }

}

package unnamed;

import java.util.Locale;

/**
 * Writes one step of a multi-step setting and tells how it went, as a WriteResult. Kind 0 writes
 * a call-display step to the car's instrument through target, a CarCallBridge: the step's key
 * names the instrument's call feature (INSTRUMENT_CALL_<KEY>_SET, as the call time and call info
 * features are named). compensating is true when the write undoes an earlier one; it is written
 * the same way.
 */
public final class SeekToStorage {
    public final Object target;
    public final int kind;

    public SeekToStorage(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final Object write(WriteStep step, int value, Boolean compensating) {
        switch (this.kind) {
            case 0: {
                BydFeatureSetter setter = ((CarCallBridge) this.target).setter;
                FeatureSpec spec = new FeatureSpec("android.hardware.bydauto.BYDAutoFeatureIds",
                        "INSTRUMENT_CALL_" + step.key.toUpperCase(Locale.ROOT) + "_SET", 1007);
                SendResult sent = setter.sendFeature(step.key, spec, value);
                // A vehicle without the feature leaves nothing to roll back.
                return sent == SendResult.DONE ? WriteResult.WRITTEN : sent == SendResult.MISSING ? WriteResult.UNCHANGED : WriteResult.REFUSED;
            }
            default:
                throw new IllegalStateException("SeekToStorage kind " + this.kind);
        }
    }
}

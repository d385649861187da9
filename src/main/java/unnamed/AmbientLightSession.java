package unnamed;

import java.util.Map;

/**
 * The ambient lights as the car exposes them: each named light feature is written through the
 * feature setter at the place its spec names.
 */
public final class AmbientLightSession {
    public final BydFeatureSetter setter;
    public final Map<String, FeatureSpec> features;

    public AmbientLightSession(BydFeatureSetter setter, Map<String, FeatureSpec> features) {
        this.setter = setter;
        this.features = features;
    }

    /** Sends value to the named feature; a name this session does not know is MISSING. */
    public SendResult write(String name, Integer value) {
        FeatureSpec spec = features.get(name);
        if (spec == null) {
            return SendResult.MISSING;
        }
        return setter.sendFeature(name, spec, value);
    }
}

/*
 * Queries a set of readings through shell service calls and packages them into a
 * ServiceProbeResult. probeServices runs one command per code in primaryCodes, parses each reply
 * and stores in-range values, or null otherwise. If any primary reading is present, it reads every
 * secondary code the same way and returns both lists; if all are missing, it returns null. Each
 * list holds one entry per code in code order, so positions line up with the code lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ServiceProber {
    public static final List primaryCodes = ListUtils.listOf(new Integer[]{-1728052956, -1728052952, -1728052948, -1728052944});
    public static final List secondaryCodes = ListUtils.listOf(new Integer[]{1246797848, 1246797860, 1246797872, 1246797884});

    public static ServiceProbeResult probeServices(ShellExecutor shell) {
        Iterable primary = primaryCodes;
        ArrayList primaryReadings = new ArrayList<>(CollectionSizes.sizeOrDefault(primary));
        for (Object code : primary) {
            // A null parse result is stored as null, exactly like an out-of-range value.
            Number reading = ShellProbe.parseReply((String) shell.execute("service call autoservice 5 i32 1016 i32 " + ((Number) code).intValue()), false);
            Integer value = null;
            if (reading != null) {
                int intValue = reading.intValue();
                // Readings outside 50..600 count as missing
                if (50 <= intValue && intValue < 601) {
                    value = intValue;
                }
            }
            primaryReadings.add(value);
        }
        // Secondary readings are only queried once some primary reading is present
        for (Object primaryValue : primaryReadings) {
            // The loop returns on the first non-null entry, so it only tests whether any reading
            // is present, and the secondary batch runs at most once.
            if (primaryValue == null) {
                continue;
            }
            Iterable secondary = secondaryCodes;
            ArrayList secondaryReadings = new ArrayList<>(CollectionSizes.sizeOrDefault(secondary));
            for (Object code : secondary) {
                Number reading = ShellProbe.parseReply((String) shell.execute("service call autoservice 5 i32 1007 i32 " + ((Number) code).intValue()), false);
                Integer value = null;
                if (reading != null) {
                    int intValue = reading.intValue();
                    // Readings outside -50..150 count as missing
                    if (-50 <= intValue && intValue < 151) {
                        value = intValue;
                    }
                }
                secondaryReadings.add(value);
            }
            return new ServiceProbeResult(primaryReadings, secondaryReadings);
        }
        return null;
    }
}

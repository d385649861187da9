package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the vehicle fields once over an ADB shell. Each field is read at the device and fid of
 * the saved probe, or at the field's defaults; a reply of the form "Result: Parcel(00000000
 * xxxxxxxx ...)" (status 0, then the value word) marks the field readable.
 */
public final class ShellProbe {
    private static final Pattern PARCEL = Pattern.compile("Parcel\\(\\s*([0-9a-fA-F]{8})\\s+([0-9a-fA-F]{8})");

    private ShellProbe() {
    }

    /** shell runs one command and gives its output (null when the link failed). */
    public static AdbProbeResult runProbe(Context context, SingleArgFunction shell) {
        BydVehicleCapabilities saved = VehicleDisplayHelper.instance.loadVehicleProbe(context);
        LinkedHashMap probes = new LinkedHashMap();
        String error = null;
        for (Object item : VehicleField.entries) {
            VehicleField field = (VehicleField) item;
            ProbeDevice device = saved != null ? saved.getProbe(field).device : null;
            if (device == null && field.defaultFid != 0) {
                device = new ProbeDevice(field.defaultDevice, field.defaultFid, field.defaultCategory, FieldSource.DEFAULT);
            }
            if (device == null) {
                probes.put(field, new ProbeEntry(field, false, null, null, "no known fid"));
                continue;
            }
            Double value;
            try {
                value = parseReply((String) shell.invoke(device.command()), device.category == 7);
            } catch (RuntimeException e) {
                value = null;
                if (error == null) {
                    error = e.getClass().getSimpleName() + ": " + e.getMessage();
                }
            }
            probes.put(field, value != null ? new ProbeEntry(field, true, device, value, null)
                    : new ProbeEntry(field, false, device, null, "unreadable"));
        }
        BydVehicleCapabilities capabilities = new BydVehicleCapabilities(probes, saved != null && saved.catalogAvailable,
                Build.FINGERPRINT + "|" + Build.DISPLAY, System.currentTimeMillis());
        Double gear = ((ProbeEntry) probes.get(VehicleField.GEAR)).value;
        AdbVehicleReadings readings = new AdbVehicleReadings(
                ((ProbeEntry) probes.get(VehicleField.SOC)).value,
                ((ProbeEntry) probes.get(VehicleField.RANGE)).value,
                ((ProbeEntry) probes.get(VehicleField.SPEED)).value,
                gear != null ? GearReading.fromCode(gear.intValue()) : null);
        return new AdbProbeResult(ProbeStatus.READY, readings, capabilities, VehicleDisplayHelper.displaySnapshot(context), error);
    }

    /** The value word of a successful reply, as a float (isFloat) or an int; null otherwise. */
    static Double parseReply(String reply, boolean isFloat) {
        if (reply == null) {
            return null;
        }
        Matcher matcher = PARCEL.matcher(reply);
        if (!matcher.find() || Integer.parseUnsignedInt(matcher.group(1), 16) != 0) {
            return null;
        }
        int bits = Integer.parseUnsignedInt(matcher.group(2), 16);
        if (!isFloat) {
            return (double) bits;
        }
        float value = Float.intBitsToFloat(bits);
        return Float.isNaN(value) || Float.isInfinite(value) ? null : (double) value;
    }
}

package unnamed;

/** Where a vehicle feature id is found (a class and its static int field) and the device type it is sent to. */
public final class FeatureSpec {
    public final String className;
    public final String fieldName;
    public final int deviceType;

    public FeatureSpec(String className, String fieldName, int deviceType) {
        this.className = className;
        this.fieldName = fieldName;
        this.deviceType = deviceType;
    }
}

package unnamed;

public final class InitMarker {
    // Read into an unused local to load the class first.
    public static int value = 0;
}

package unnamed;

/** Built once while ConfigHolder2 initialises, so the shared default is set up first. */
public final class StaticLoader {
}

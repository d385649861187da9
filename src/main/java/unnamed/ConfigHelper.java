package unnamed;

/** The key under which a ConfigHolder sits in a context. */
public final class ConfigHelper implements ConfigOwner {
}

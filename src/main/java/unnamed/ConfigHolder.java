/*
 * Passes a ConfigOwner to the base handler and exposes one shared, statically created
 * ConfigHelper.
 */
package unnamed;

public final class ConfigHolder extends BaseHandler {
  public static final ConfigHelper defaultHelper = new ConfigHelper();

  public ConfigHolder(ConfigOwner owner) {
    super(owner);
  }
}

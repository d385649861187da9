/*
 * Marks a PlatformCompat subclass as Serializable without adding members.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableHolder extends PlatformCompat implements Serializable {
}

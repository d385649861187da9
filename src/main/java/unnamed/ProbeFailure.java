/*
 * Four constants whose ordinals follow declaration order, starting from HOTSPOT_NOT_READY at 0.
 */
package unnamed;

public enum ProbeFailure {
   HOTSPOT_NOT_READY, FIRST_TCP_TIMEOUT, HOTSPOT_CONFIGURATION, BLUETOOTH_UNUSABLE;
}

/*
 * Four connection stages; ordinal() follows the listed order from IDENTIFIED.
 */
package unnamed;

public enum ConnectionStage {
    IDENTIFIED,
    AUTHENTICATED,
    SUBSCRIBED,
    CARPLAY_START_SENT,
    ;
}

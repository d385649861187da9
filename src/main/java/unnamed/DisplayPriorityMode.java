/*
 * Four display priority modes; each ordinal follows this declaration order.
 */
package unnamed;

public enum DisplayPriorityMode {
	RESTORE_OEM,
	LOWEST,
	STATIC,
	FOLLOW_PLAYBACK
}

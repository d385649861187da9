/*
 * Lists the link's states: idle, detecting, negotiating, normal and dead.
 */
package unnamed;

public enum LinkState {
	IDLE,
	DETECTING,
	NEGOTIATING,
	NORMAL,
	DEAD
}

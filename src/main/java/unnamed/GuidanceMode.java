/*
 * Three guidance states: none, guidance active, or cleared.
 */
package unnamed;

public enum GuidanceMode {
    NONE,
    GUIDANCE,
    CLEAR
}

package unnamed;

/**
 * Kind of access requested for an operation.
 */
public enum AccessMode {

    /**
     * Read access.
     */
    READ,

/**
 * Write access.
 */
WRITE;

}

/*
 * Lists EDNS option codes with their numeric values; Unknown uses 65535, apart from the listed
 * codes.
 */
package unnamed;

public enum EdnsOptionCode {
    Unknown(65535),
    LLQ(1),
    UL(2),
    NSID(3),
    Owner(4);
    
    public final int code;

    private EdnsOptionCode(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return name() + " index " + this.code;
    }
}

package unnamed;

/**
 * An iAP2 control-session message: its 16-bit id, a name for logs and spec, the ids of the
 * parameters it may carry (empty means any).
 */
public final class MessageType {
    public final int id;
    public final String name;
    public final int[] spec;

    public MessageType(int id, String name, int[] spec) {
        if (id < 0 || id > 0xFFFF) {
            throw new IllegalArgumentException("iAP2 message id must fit in u16");
        }
        this.id = id;
        this.name = name;
        this.spec = spec;
    }

    public final boolean allows(int parameterId) {
        if (this.spec.length == 0) {
            return true;
        }
        for (int allowed : this.spec) {
            if (allowed == parameterId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.name + "(0x" + Integer.toHexString(this.id) + ')';
    }
}

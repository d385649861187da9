/*
 * Immutable value made of a package string, a name string, two integer codes and a long time. It
 * is compared and hashed over all five fields, so it can serve as a key in hash maps or sets.
 */
package unnamed;

public final class EventKey {
    public final String pkg;
    public final String name;
    public final int id;
    public final int type;
    public final long time;

    public EventKey(String pkg, String name, int id, int type, long time) {
        this.pkg = pkg;
        this.name = name;
        this.id = id;
        this.type = type;
        this.time = time;
    }

    /**
     * Two keys are equal only when all five fields match, which agrees with hashCode, so equal
     * keys always hash alike.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventKey)) {
            return false;
        }
        EventKey eventKey = (EventKey) obj;
        if (!ObjectEquality.areEqual(this.pkg, eventKey.pkg)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.name, eventKey.name)) {
            return false;
        }
        return this.id == eventKey.id && this.type == eventKey.type && this.time == eventKey.time;
    }

    public final int hashCode() {
        String str = this.pkg;
        // A null string contributes 0. The strings and both integer codes are chained with a
        // factor of 31, and Long.hashCode of the time is added last.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        return Long.hashCode(this.time) + HashUtil.mixHash(this.type, HashUtil.mixHash(this.id, (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31, 31), 31);
    }

    public final String toString() {
        // Builds text of the form EventKey(pkg=…, name=…, id=…, type=…, time=…) by passing one
        // builder through the three helper calls in order.
        StringBuilder builder = HashUtil.startBuilder("EventKey(pkg=", this.pkg, ", name=", this.name, ", id=");
        HashUtil.appendFields(builder, this.id, ", type=", this.type, ", time=");
        return HashUtil.finishWithLong(this.time, ")", builder);
    }
}

/*
 * Immutable key pairing a name with an instance number; two keys are equal only when both match,
 * and hashCode mixes the same two fields, so equal keys always hash alike in maps and sets.
 */
package unnamed;

public final class ActivityKey
{
	public final String name;
    public final int instance;

    public ActivityKey(final String name, final int instance) {
        this.name = name;
        this.instance = instance;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ActivityKey) {
                final ActivityKey activityKey = (ActivityKey)o;
                if (this.name.equals(activityKey.name) && this.instance == activityKey.instance) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus instance; e.g. a name hash of 10 with instance 2 gives 312.
        return this.instance + this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Activity(name=" + this.name + ", instance=" + this.instance + ")";
    }
}

/*
 * Mutable holder of a layout weight and a fill flag, compared, hashed and printed by those two
 * fields.
 */
package unnamed;

public final class RowColumnParentData {
    public boolean fill;
    public float weight;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowColumnParentData)) {
            return false;
        }
        RowColumnParentData other = (RowColumnParentData) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.weight, other.weight) == 0 && this.fill == other.fill;
    }

    @Override
    public final int hashCode() {
        return Logger.combineHash(Float.hashCode(this.weight) * 31, 961, this.fill);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RowColumnParentData(weight=");
        sb.append(this.weight);
        sb.append(", fill=");
        // The text always ends with null crossAxisAlignment and flowLayoutData, because the class
        // holds no such fields.
        return Logger.formatParent(sb, this.fill, ", crossAxisAlignment=null, flowLayoutData=null)");
    }
}

/*
 * Success result whose only constructor sets its output data to Data.EMPTY. Two instances are
 * equal when both are exactly this class and their data are equal.
 */
package unnamed;

public final class SuccessResult extends Result2 {

    public final Data mOutputData;

    public SuccessResult() {
        this.mOutputData = Data.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SuccessResult.class != obj.getClass()) {
            return false;
        }
        return this.mOutputData.equals(((SuccessResult) obj).mOutputData);
    }

    @Override
    public final int hashCode() {
        // The class name's hash times 31 is added to the data's hash, matching the class-and-data
        // rule used by equals.
        return this.mOutputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.mOutputData + '}';
    }
}

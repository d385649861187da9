/*
 * Value pair of a success flag and report text with value-based equality.
 */
package unnamed;

/**
 * 结果：是否成功与报告文本。
 */
public final class Result {

    public final boolean success;
    public final String report;

    public Result(boolean success, String report) {
        this.success = success;
        this.report = report;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Result)) return false;
        Result that = (Result) obj;
        // report must be non-null, since both equals and hashCode call methods on it.
        return this.success == that.success && this.report.equals(that.report);
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 times the flag hash plus the report hash.
        return (Boolean.hashCode(success) * 31) + report.hashCode();
    }

    @Override
    public String toString() {
        return "Result(success=" + success + ", report=" + report + ")";
    }
}

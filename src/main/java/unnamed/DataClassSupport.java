package unnamed;

/** Pieces of the generated equals/hashCode/toString of value classes. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** (result + hash of value) * multiplier. */
    public static int mixHash(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int combineHash(int value, int result, int multiplier) {
        return mixHash(value, result, multiplier);
    }

    public static StringBuilder startToString(String start, int first, String second, int third, String fourth) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder;
    }

    public static String finishToString(StringBuilder builder, Object last, String end) {
        builder.append(last);
        builder.append(end);
        return builder.toString();
    }
}

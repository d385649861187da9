package unnamed;

/** String building helpers of the generated toString methods. */
public final class AnnotationDefaultDeserializer {
    private AnnotationDefaultDeserializer() {
    }

    /** Appends the value and the closing character and returns the text built. */
    public static String appendAndClose(StringBuilder sb, float value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}

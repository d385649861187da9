package unnamed;

/** A named constant with its position, compared by identity. */
public abstract class BaseEnum {
    public final String name;
    public final int ordinal;

    public BaseEnum(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}

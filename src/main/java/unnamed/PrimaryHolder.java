package unnamed;

/** The first reference a FieldPair holds beside a job; nothing reads members of it. */
public interface PrimaryHolder {
}

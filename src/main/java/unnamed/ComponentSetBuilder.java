package unnamed;

/** The four components a ComponentSet is built from; secondary and extra may stay null. */
public final class ComponentSetBuilder {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;
}

package unnamed;

/** A leaf among a source info's children: a value recorded in a group, not a nested group. */
public interface SourceLeaf {
}

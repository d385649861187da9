package unnamed;

/** A component of a composite; BaseComponent supplies its behaviour. */
public interface Component {
}

package unnamed;

/** Makes a component from the scope it is made in. */
public interface ComponentFactory {
    Object create(ComponentScope scope);
}

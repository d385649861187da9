package unnamed;

/** Something that can be observed. */
public interface ObservableBase {
}

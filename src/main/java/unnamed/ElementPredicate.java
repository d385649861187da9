package unnamed;

// A test on one element.
public interface ElementPredicate {
    boolean apply(Object element);
}

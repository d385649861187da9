package unnamed;

// A sequence that can be cut to its first n elements.
public interface TakeableSource {
    ChildrenSource take(int n);
}

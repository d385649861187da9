package unnamed;

public interface MutableCollectionMarker {
}

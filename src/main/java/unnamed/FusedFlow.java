package unnamed;

/** A cold stream of values, delivered to a collector when collected. */
public interface FusedFlow {
    Object collect(CollectorIface collector, CompletionCallback continuation);
}

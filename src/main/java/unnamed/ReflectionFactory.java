package unnamed;

/** Makes class references; the basic one, used when full reflection is not available. */
public class ReflectionFactory {
}

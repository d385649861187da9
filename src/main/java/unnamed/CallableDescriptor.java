package unnamed;

/**
 * Describes a callable reference to reflection.
 */
public interface CallableDescriptor {
}

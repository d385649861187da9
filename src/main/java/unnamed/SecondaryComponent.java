package unnamed;

/**
 * The optional second component of a ComponentSet. No code builds one or reads its members, so it
 * has none; a set compares it by equals, which for this class is identity.
 */
public final class SecondaryComponent {
}

package unnamed;

/** An entry of a uu0 owner, handed with the scope to the owner's block. */
public final class ru0 {
}

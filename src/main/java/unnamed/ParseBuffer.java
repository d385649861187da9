package unnamed;

/** Text a resumable parser had read but not yet consumed when it suspended. */
public final class ParseBuffer {
}

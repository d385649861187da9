package unnamed;

/** What a widget is rendered for, as provided to it by its host. */
public final class Environment {
}

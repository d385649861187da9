package unnamed;

// An event in a text field's scope; only its arrival matters.
public final class ScopeEvent {
}

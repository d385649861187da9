package unnamed;

/** Owner of reflective value providers. */
public final class zv1 {
}

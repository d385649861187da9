package unnamed;

/**
 * A text input session that an owner view opens for a text field: the view, the platform input
 * method service it talks through, and the coroutine scope the session runs in (cancelled when a
 * newer session replaces it).
 */
public final class TextInputSessionImpl {
    public final AndroidOwnerView view;
    public final TextInputSession textInputService;
    public final ContentProvider2 scope;

    public TextInputSessionImpl(AndroidOwnerView view, TextInputSession textInputService, ContentProvider2 scope) {
        this.view = view;
        this.textInputService = textInputService;
        this.scope = scope;
    }
}

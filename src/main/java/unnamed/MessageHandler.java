package unnamed;

/**
 * Receives a typed message with an untyped payload whose meaning depends on the type.
 */
public interface MessageHandler {
    void handleMessage(int messageType, Object payload);
}

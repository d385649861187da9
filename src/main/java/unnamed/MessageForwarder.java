/*
 * Posts each message to the controller's main handler as a kind-7 TaskRunnable, so the message is
 * handled on that handler's thread.
 */
package unnamed;

public final class MessageForwarder implements LogListener {
    public final CastDeviceController controller;

    public MessageForwarder(CastDeviceController controller) {
        this.controller = controller;
    }

    @Override
    public final void postMessage(String str) {
        controller.mainHandler.post(new TaskRunnable(7, this, str, false));
    }
}

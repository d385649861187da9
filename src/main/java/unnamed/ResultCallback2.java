/*
 * Receiver for errors, text messages, status strings and raw byte data.
 */
package unnamed;

public interface ResultCallback2 {
    void onError(Exception error);

    void onMessage(String msg);

    void onStatus(String status);

    void onData(byte[] data);
}

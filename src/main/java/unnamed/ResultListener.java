package unnamed;

public interface ResultListener {

    /**
     * Applies this command to the edit buffer; nothing is returned.
     */
    void onResult(Dispatcher3 result);
}

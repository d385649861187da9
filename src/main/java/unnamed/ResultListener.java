package unnamed;

public interface ResultListener {

    /**
     * Called once per result with its payload; nothing is returned.
     */
    void onResult(ResultPayload result);
}

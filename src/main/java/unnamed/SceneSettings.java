package unnamed;

import java.util.Map;

/** A request's status code, retry count, headers and body, and dispatch to send it. */
public interface SceneSettings {
    int getStatusCode();

    int getRetryCount();

    Map getHeaders();

    ResultSink getRequestBody();

    void dispatch();
}

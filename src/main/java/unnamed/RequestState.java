/*
 * Holds request values exposed through the SceneSettings getters, plus a dispatch that reports a
 * placement area to the stored callback.
 */
package unnamed;

import java.util.Map;

public final class RequestState implements SceneSettings {
    public final int statusCode;
    public final int retryCount;
    public final Map headers;
    public final ResultSink requestBody;
    public final SessionScope session;
    public final TreeOwner owner;
    public final ResultSink callback;

    public RequestState(int statusCode, int retryCount, Map headers, ResultSink requestBody, SessionScope session, TreeOwner owner, ResultSink callback) {
        this.statusCode = statusCode;
        this.retryCount = retryCount;
        this.headers = headers;
        this.requestBody = requestBody;
        this.session = session;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // unnamed.SceneSettings
    public final Map getHeaders() {
        return this.headers;
    }

    @Override // unnamed.SceneSettings
    public final void dispatch() {
        LayoutTree layoutTree = this.owner.tree;
        boolean isReady = this.session.isReady();
        ResultSink callback = this.callback;
        // With a ready session and a non-null delegate on the inner coordinator, the delegate's
        // placementArea is reported. A session that is not ready or a null delegate falls back to
        // the coordinator's own placementArea, so callback is invoked exactly once per call.
        if (isReady) {
            SessionHolder sessionHolder = layoutTree.rootLayout.nodes.innerCoordinator.delegate;
            if (sessionHolder != null) {
                callback.invoke(sessionHolder.placementArea);
                return;
            }
        }
        callback.invoke(layoutTree.rootLayout.nodes.innerCoordinator.placementArea);
    }

    @Override // unnamed.SceneSettings
    public final int getRetryCount() {
        return this.retryCount;
    }

    @Override // unnamed.SceneSettings
    public final ResultSink getRequestBody() {
        return this.requestBody;
    }

    @Override // unnamed.SceneSettings
    public final int getStatusCode() {
        return this.statusCode;
    }
}

/*
 * Four-argument factory that casts its arguments to coroutine context, Android context, config
 * source and session options, in that order, and builds a SessionImpl from them.
 */
package unnamed;

import android.content.Context;

public final class SessionFactory implements QuadFunction {

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        final CoroutineContext2 coroutineContext = (CoroutineContext2) arg0;
        final Context context = (Context) arg1;
        final ConfigSource configSource = (ConfigSource) arg2;
        final SessionOptions options = (SessionOptions) arg3;
        return new SessionImpl(coroutineContext, context, configSource, options);
    }
}

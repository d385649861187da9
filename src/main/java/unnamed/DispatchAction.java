/*
 * One function object whose a(obj) runs one of four unrelated actions chosen by mode, with inputs
 * held in three untyped slots plus a flag. Mode 0 builds a ChannelBinding, adding telephony state
 * only for telephony descriptors. Mode 1 draws a path with a paint when a condition holds,
 * optionally mirrored horizontally. Mode 2 saves newly chosen cluster content, refreshes the
 * activity, then either restarts the cluster or asks the live connection to switch streams. Every
 * other mode records a stop reason from a failure and ends an async trace section.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Trace;

import com.evvelin.xcertplay.DiPlayActivity;

import java.lang.reflect.Method;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchAction implements OneArgFunction{
	
/**
 * General constructor; the objects in first, second and third must match the casts of the chosen
 * mode's case, or a() throws ClassCastException.
 */
public DispatchAction(final int mode, final Object first, final Object second, final Object third, final boolean flag) {
        this.mode = mode;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

/**
 * Sets up mode 2: the callback maps an id to new content, and a true flag makes any content change
 * restart the cluster.
 */
public DispatchAction(EnumValues callback, DiPlayActivity activity, DashboardContent currentClusterState, boolean requestBaseWhenNoConnection){
		
	this.mode = 2;
	this.first = callback;
	this.second = activity;
	this.third = currentClusterState;
	this.flag = requestBaseWhenNoConnection;

	}	
	
/**
 * Sets up mode 0; the fingerprint goes in third and initiatedByRemote in flag.
 */
public DispatchAction(ChannelDescriptor remoteData, ChannelRegistry dataSource, boolean initiatedByRemote, ChannelKey fingerprint) {
	
	this.mode = 0;
        this.first = remoteData;
        this.second = dataSource;
        this.third = fingerprint;
        this.flag = initiatedByRemote;
    }
    
    /**
     * Selects the branch in a(); 0, 1 and 2 have their own cases and any other value runs the
     * default branch.
     */
    public final int mode; 
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

@Override
    public final Object a(final Object obj) {
    switch(this.mode){
	case 0:
        final ChannelDescriptor descriptor = (ChannelDescriptor)this.first;
        final ChannelRegistry dataSource = (ChannelRegistry)this.second;
        final boolean flag = this.flag;
        final ChannelKey fingerprint = (ChannelKey)this.third;
        final ChannelKey key = (ChannelKey)obj;
        // getClass() acts as a null check, so a null argument throws NullPointerException here.
        key.getClass();
        AbstractReceiver4 connectivityInfo = null;
        if (ObjectEquality.areEqual(descriptor.type, "telephony")) {
            // The lookup uses the stored fingerprint, not the argument; non-telephony descriptors
            // get a null connectivity info.
            connectivityInfo = (AbstractReceiver4)dataSource.telephonyStates.get(fingerprint);
        }
        return new ChannelBinding(descriptor, dataSource.owner, flag, connectivityInfo);
        
        case 1:
        final Function0 shouldDraw = (Function0)this.first;
        final boolean mirror = this.flag;
        final qb path = (qb)this.second;
        final ColorFilterValue paint = (ColorFilterValue)this.third;
        final Disposable2 disposable2 = (Disposable2)obj;
        final Unit a = Unit.INSTANCE;
        
        disposable2.a();
        final xx h = disposable2.h;
        
        if ((Boolean) shouldDraw.b()) {
            if (mirror) {
        				// Mirrored drawing scales x by -1 about the draw area; the canvas is saved
        				// first and restored in finally, so the flip cannot outlast this draw even
        				// if drawing throws.
        				final long area = h.V();
        				final tw2 drawContext = h.i;
        				// The value read here is written back through s() in the finally block.
        				final long layerId = drawContext.h();
        				drawContext.e().l();
        				try {
        				final DrawTransform tr = (DrawTransform)drawContext.i;
        				tr.Q(-1.0f, 1.0f, area);
        				DrawScope.K(disposable2, path, paint);
        				} finally {
        				drawContext.e().i();
        				drawContext.s(layerId);
        				}
            } else {
                DrawScope.K(disposable2, path, paint);
            }
        }
        
        return a;
        
        case 2:
        final EnumValues callback = (EnumValues)this.first;
        final DiPlayActivity activity = (DiPlayActivity)this.second;
        final DashboardContent state = (DashboardContent)this.third;
        final boolean isAd = this.flag;
        final int id = (Integer)obj;
                    final DashboardContent newState = (DashboardContent)callback.get(id);
                    // Each call bumps the activity's clusterRequestId and hands the new value to
                    // ClusterSwitchCallback.
                    final long requestId = activity.clusterRequestId = activity.clusterRequestId + 1L;
                    newState.getClass();
                    // The new content name is saved before any restart or switch, so it is stored
                    // whatever happens next; apply() writes asynchronously.
                    SharedPreferences.Editor edit = activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit();
                    edit.putString("cluster_content", newState.name()).apply();
                    HostActivityTask2 hostActivityTask2 = AppPrefs.clusterContentHook;
                    if (hostActivityTask2 != null) {
                        hostActivityTask2.provide();
                    }
                    activity.refreshClusterContent();
                    // Choosing the current content ends here. isAd, MAP_WITH_CUSTOM_CARD, the one
                    // build fingerprint below, or no live connection all take restartCluster
                    // instead.
                    if (!state.id.equals(newState.id)) {
                        final Snapshot3 snapshot = CarPlaySession.INSTANCE.snapshot();
                        final Connection2 connectionHandler2 = snapshot != null ? snapshot.controller : null;
                        if (isAd) {
                            activity.restartCluster();
                        } else if (newState == DashboardContent.MAP_WITH_CUSTOM_CARD) {
                            activity.restartCluster();
                        } else if (Build.FINGERPRINT.equals("BYD-AUTO/IVI/IVI:13/TP1A.220624.014/eng.build20260722.221155:user/release-keys")) {
                            activity.restartCluster();
                        } else if (connectionHandler2 == null) {
                            activity.restartCluster();
                        } else {
                            final String contentId = newState.id;
                            final ClusterSwitchCallback tp1 = new ClusterSwitchCallback(activity, requestId, newState, connectionHandler2);
                            final AirPlayConnection airPlay = connectionHandler2.activeConnection;
                            // A missing active AirPlay connection gives stream id 0, which the
                            // next check treats as unusable.
                            int streamId;
                            if (airPlay != null) {
                                streamId = airPlay.clusterStreamId;
                            }
                            else {
                                streamId = 0;
                            }
                            // The callback receives FALSE when the connection is closed, has no
                            // active connection or no positive stream id, or when its executor
                            // rejects the task; otherwise ClusterSwitchTask runs on that executor.
                            if (connectionHandler2.closed || airPlay == null || streamId <= 0) {
                                tp1.a(Boolean.FALSE);
                            }
                            else {
                                try {
                                    connectionHandler2.executor.execute(new ClusterSwitchTask(connectionHandler2, tp1, airPlay, streamId, contentId));
                                }
                                catch (final RejectedExecutionException ex) {
                                    tp1.a(Boolean.FALSE);
                                }
                            }
                        }
                    }
            					return Unit.INSTANCE;
                    
            default:
        // Default mode: obj is a Throwable, and a ce4 stop reason is stored only while c still
        // holds -256, so once it is replaced later reasons are ignored.
        final f32 workerBase = (f32)this.first;
        final boolean isActive = this.flag;
        final String s = (String)this.second;
        final le4 storeEntry = (le4)this.third;
        Throwable t = (Throwable)obj;
			if (t instanceof ce4) {
				final int stopReason = ((ce4)t).h;
				workerBase.c.compareAndSet(-256, stopReason);
			}
			
		if (isActive && s != null) {
                // The async trace section id is the hash of storeEntry.a.
                final int sectionId = storeEntry.a.hashCode();
                // API 29 and later end the section through mx3; older releases look up
                // Trace.asyncTraceEnd by reflection and cache the Method in df2.d so the lookup
                // runs once.
                if (Build.VERSION.SDK_INT >= 29) {
                    mx3.b(sectionId, df2.y(s));
                } else {
                    final String prefixedMethodName2 = df2.y(s);
                    try {
                        Method asyncTraceEndMethod2 = df2.d;
                        if (asyncTraceEndMethod2 == null) {
                            final Class[] parameterTypes2 = { Long.TYPE, String.class, Integer.TYPE };
                            asyncTraceEndMethod2 = Trace.class.getMethod("asyncTraceEnd", parameterTypes2);
                            df2.d = asyncTraceEndMethod2;
                        }
                        asyncTraceEndMethod2.invoke(null, df2.a, prefixedMethodName2, sectionId);
                    }
                    catch (final Exception exception2) {
                        // Reflection failures go to df2.m instead of propagating out of a().
                        df2.m("asyncTraceEnd", exception2);
                    }
                }
            }
            
			return Unit.INSTANCE;
}

}
}

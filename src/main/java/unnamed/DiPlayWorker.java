/*
 * Runnable that runs one of two jobs chosen by the constructor, keeping their inputs in shared
 * untyped slots. Mode 0 runs a tunneled control session. If the connection is still open and on
 * the same generation, it then reports the end reason or failure as the link state, and it clears
 * activeTunnel if it still refers to this tunnel. Mode 1 applies an update download result to the
 * activity as READY or FAILED and refreshes the UI, or discards the file if the request is stale.
 */
package unnamed;

import android.util.Log;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.io.File;
import java.io.Serializable;

/** Mode 0 runs a tunneled iAP2 control session; mode 1 finishes an update download on the activity. */
public final class DiPlayWorker implements Runnable {
    /**
     * The five Object slots change type with mode. In mode 0, target, source, result, holder and
     * info are the tunnel, value source, info store, link controller and connection. In mode 1
     * they are the activity, temporary file, download result, release holder and download details.
     */
    public final Object holder;

    public final Object info;

    public final Object result;

    public final Object source;

    public final Object target;
    /**
     * Request number given at creation; run compares it with the connection's generation or the
     * activity's updateRequestId to detect superseded work.
     */
    public final int generation;
    public final int mode;

    public DiPlayWorker(int generation, DiPlayActivity target, File source, Serializable result, ValueHolder holder, DownloadDetails info) {
        mode = 1;
        this.generation = generation;
        this.target = target;
        this.source = source;
        this.result = result;
        this.holder = holder;
        this.info = info;
    }

    public DiPlayWorker(Tunnel tunnel, ValueSource telephonyManager, InfoStore informationStore, LinkController usbController, Connection2 usbConnection, int generation) {
        mode = 0;
        this.target = tunnel;
        this.source = telephonyManager;
        this.result = informationStore;
        this.holder = usbController;
        this.info = usbConnection;
        this.generation = generation;
    }

    @Override
    public final void run() {
        int mode = this.mode;

        String message;
        switch (mode) {
            case 0: {
                Tunnel tunnel = (Tunnel) this.target;
                ValueSource telephonyManager = (ValueSource) this.source;
                InfoStore informationStore = (InfoStore) this.result;
                LinkController usbController = (LinkController) this.holder;
                Connection2 usbConnection = (Connection2) this.info;
                int generation = this.generation;
                try {
                    // Builds the session around the tunnel and routes frames to the connection's
                    // onRouteFrame through ActionHandler; the returned reason picks the link state
                    // below, and any throw lands in the catch.
                    TunnelOutcome outcome = TunnelSession.runWithDefaults(
                        new TunnelSession(
                            tunnel,
                            new CallbackAdapter(telephonyManager, 21)
                        ),
                        informationStore,
                        usbController,
                        Long.MAX_VALUE,
                        usbConnection.routeOptions,
                        usbConnection.routeContext,
                        new WirelessTask(usbConnection, generation, 0),
                        null,
                        null,
                        new ActionHandler(1, usbConnection, Connection2.class, "onRouteFrame", "onRouteFrame(Lcom/evvelin/xcertplay/iap2/wire/Iap2Frame;)V", 0, 2),
                        null,
                        new ConnectionEventHandler(usbConnection, 0),
                        704
                    );
                    // Only report the outcome if this session is still the current one
                    if (!usbConnection.closed && generation == usbConnection.generation.get()) {
                        int ordinal = outcome.reason.ordinal();
                        // Ordinal 0 sets a ConnectionStatus2 with the tunnel-closed message and a
                        // false flag; ordinal 1 resets the link to DefaultLinkState.
                        if (ordinal == 0) {
                            usbConnection.setLinkState(
                                new ConnectionStatus2("Wireless iAP2 tunnel closed", false, null),
                                null
                            );
                        } else if (ordinal == 1) {
                            usbConnection.setLinkState(
                                DefaultLinkState.INSTANCE,
                                null
                            );
                        } else {
                            // Any other ordinal throws, and the catch below then reports it as a
                            // failure.
                            throw new UnexpectedBranchException();
                        }
                    }
                } catch (Throwable e) {
                    try {
                        // Same open-and-current check as the success path, so a stale or closed
                        // session never overwrites a newer one's state.
                        if (!usbConnection.closed && generation == usbConnection.generation.get()) {
                            usbConnection.logFailure("tunneled iAP2 control failed", e);
                            // The status text is the exception message, or the simple class name
                            // when the message is null, e.g. a bare IOException shows IOException.
                            usbConnection.setLinkState(
                                new ConnectionStatus2(
                                    (message = e.getMessage()) == null ? e.getClass().getSimpleName() : message,
                                    false,
                                    null
                                ),
                                null
                            );
                        }
                    } finally {
                        // Cleared only while activeTunnel is still this tunnel, so a tunnel
                        // started later stays in place; finally runs this even if logging or
                        // setLinkState throws.
                        if (usbConnection.activeTunnel == tunnel) {
                            usbConnection.activeTunnel = null;
                        }
                    }
                    return;
                }
                if (usbConnection.activeTunnel == tunnel) {
                    usbConnection.activeTunnel = null;
                }
            }
            break;
            // Any mode other than 0 takes the update-download path.
            default: {
                int generation = this.generation;
                DiPlayActivity activity = (DiPlayActivity) this.target;
                File tempDownloadFile = (File) this.source;
                Serializable result = (Serializable) this.result;
                ValueHolder holder = (ValueHolder) this.holder;
                DownloadDetails downloadInfo = (DownloadDetails) this.info;

                // A newer download started or the activity is gone: drop the downloaded file
                if (generation != activity.updateRequestId || activity.isFinishing() || activity.isDestroyed()) {
                    FileCleanup.discard(tempDownloadFile);
                    return;
                }

                // A null failure means result holds the downloaded File, which is cast below.
                Throwable failure = Results.exceptionOrNull(result);
                if (failure == null) {
                    File releaseFile = (File) result;
                    Object value = holder.value;
                    // A missing release is reported through throwUninitialized; the trailing throw
                    // null stops the method even if that call returns.
                    if (value == null) {
                        ObjectEquality.throwUninitialized("release");
                        throw null;
                    }
                    activity.pendingRelease = (SettingsData) value;
                    activity.downloadedFile = releaseFile;
                    // Download details are optional, so the saved path and URI become null without
                    // them.
                    activity.savedUpdatePath = downloadInfo != null ? downloadInfo.detail : null;
                    activity.downloadedUri = downloadInfo != null ? downloadInfo.uri : null;
                    // All fields are set before refreshUi, so the render sees a complete
                    // READY state.
                    activity.updateState = ConnectionStatus.READY;
                    activity.refreshUi();
                } else {
                    Log.w("DiPlay-Update", "update download failed", failure);
                    String failureMessage = failure.getMessage();
                    if (failureMessage == null) {
                        // An exception without a message falls back to the localized update_failed
                        // string.
                        failureMessage = activity.getString(R.string.update_failed);
                        failureMessage.getClass();
                    }
                    activity.updateError = failureMessage;
                    activity.updateState = ConnectionStatus.FAILED;
                    activity.refreshUi();
                }
            }
        }
    }
}

/*
 * Runs one of several unrelated jobs, chosen by the action code fixed at construction. The jobs
 * are: attaching a picture-adjustment panel (0), accepting AirPlay control connections (1),
 * relaying an event (2), downloading and verifying an update (3), applying an update-check result
 * (4), and, for any other code, notifying a listener set. The three fields target, number and
 * argument are cast differently in each branch, so a caller must pair the action code with objects
 * of the types that branch expects. Cases 0 and 4 compare number against a generation counter on
 * the activity and silently drop work that a newer request has superseded.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.FrameLayout;

import com.evvelin.xcertplay.CarPlayHostActivity;
import com.evvelin.xcertplay.DiPlayActivity;
import com.evvelin.xcertplay.network.CarPlayVpnService;
import com.ralbetia.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActionRunnable2 implements Runnable {

    /**
     * Selects the switch branch in run. Codes 0 to 4 have their own cases, and any other value
     * falls through to the default listener notification.
     */
    public final int action;
    public final Object target;
    /**
     * Holds a generation counter in cases 0, 1 and 4, the update token in case 3, the value handed
     * to the sink in case 2, and a flag in the default case, where -1 means no flag.
     */
    public final int number;
    public final Object argument;

    /**
     * Always builds an update-download job (action 3). The holder receives the fetched release,
     * and number is the token passed to the progress and UI callbacks.
     */
    public ActionRunnable2(DiPlayActivity activity, ValueHolder holder, int number) {
        this.action = 3;
        this.target = activity;
        this.argument = holder;
        this.number = number;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                int generation = number;
                CarPlayHostActivity activity = (CarPlayHostActivity) target;
                FrameLayout container = (FrameLayout) argument;
                // The panel is only built when no newer panel request has changed
                // picturePanelGeneration and the activity is still alive; otherwise the post is
                // ignored.
                if (generation == activity.picturePanelGeneration && !activity.isFinishing() && !activity.isDestroyed()) {
                    boolean noActiveSession = activity.activeSession == null;
                    PictureAdjustmentsView panel = new PictureAdjustmentsView(activity, noActiveSession, activity.pictureSource(),
                            new DispatchTask3(0, activity, CarPlayHostActivity.class, "closePicturePanel",
                                    "closePicturePanel()V", 0, 11));
                    // With the container at least 800dp wide the panel takes 42% of its width,
                    // otherwise the container width minus 24dp (at least 1px); either way it is
                    // capped at 420dp. Example at density 1: a 400px container gives 376, a 1000px
                    // container gives 420.
                    int availableWidth = container.getWidth() - activity.dp(24);
                    int fallbackWidth = availableWidth < 1 ? 1 : availableWidth;
                    int width = Math.min(activity.dp(420),
                            container.getWidth() >= activity.dp(800) ? (int) (container.getWidth() * 0.42F) : fallbackWidth);
                    // The height is the container height minus 24dp, capped at 540dp and floored
                    // at 1px so a collapsed container still yields a valid size. Example at
                    // density 1: 300px gives 276.
                    int availableHeight = Math.min(activity.dp(540), container.getHeight() - activity.dp(24));
                    int height = availableHeight >= 1 ? availableHeight : 1;
                    // 8388661 = top | end
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, 8388661);
                    params.topMargin = activity.dp(12);
                    params.setMarginEnd(activity.dp(12));
                    container.addView(panel, params);
                    // Stores the attached panel on the activity so other activity code can reach
                    // it after this runnable ends.
                    activity.picturePanel = panel;
                }
                return;
            }
            case 1: {
                // Accept loop for AirPlay control connections on one server socket.
                CarPlayVpnService service = (CarPlayVpnService) target;
                // Ties this accept loop to one listener start; it is compared with
                // service.listenerGeneration to detect a restart.
                int generation = number;
                ServerSocket serverSocket = (ServerSocket) argument;
                try {
                    // accept blocks. An IOException from it, such as the one raised when the
                    // server socket is closed, leaves the loop through the outer catch.
                    while (service.running.get()) {
                        Socket socket = serverSocket.accept();
                        // Captured right after accept, before any setup, and carried in the
                        // AirPlayTcpAccepted event.
                        long nanoTime = System.nanoTime();
                        Log.i("xcertplay-usb", "airplay connection accepted from " + socket.getRemoteSocketAddress());
                        try {
                            socket.setTcpNoDelay(true);
                            socket.setKeepAlive(true);
                            // Linger enabled with a zero timeout makes close reset the TCP
                            // connection at once instead of waiting to drain.
                            socket.setSoLinger(true, 0);
                        } catch (IOException optionFailure) {
                            Log.w("xcertplay-usb", "airplay socket setup failed", optionFailure);
                            socket.close();
                            continue;
                        }
                        AirPlayConnection connection;
                        // The staleness checks, event reporting and connection registration all
                        // run while holding the service's monitor.
                        synchronized (service) {
                            // If the service has stopped or a newer listener generation exists,
                            // this loop is obsolete. The accepted socket is closed and the loop
                            // exits (return, not continue).
                            if (!service.running.get() || generation != service.listenerGeneration) {
                                socket.close();
                                return;
                            }
                            // The server socket must still be either the primary one or present in
                            // extraServerSockets (matched by identity); otherwise the loop closes
                            // the socket and exits.
                            if (service.serverSocket != serverSocket) {
                                List extraSockets = service.extraServerSockets;
                                if (extraSockets == null || extraSockets.isEmpty()) {
                                    socket.close();
                                    return;
                                }
                                Iterator iterator = extraSockets.iterator();
                                // Walks the extra sockets until this server socket is found.
                                // Running out of elements closes the client socket and ends the
                                // loop.
                                do {
                                    if (!iterator.hasNext()) {
                                        socket.close();
                                        return;
                                    }
                                } while ((ServerSocket) iterator.next() != serverSocket);
                            }
                            AirPlayEnvironment environment = service.airPlayEnvironment;
                            // Without an AirPlay environment there is nothing to hand the
                            // connection to, so the loop stops.
                            if (environment == null) {
                                socket.close();
                                return;
                            }
                            InetAddress remoteAddress = socket.getInetAddress();
                            InetAddress localAddress = socket.getLocalAddress();
                            // A peer counts as local when it is loopback or one of this device's own interfaces.
                            boolean isLocal;
                            // Examples: a loopback peer, or a peer whose address equals the local
                            // address, is local. Any other peer is local only if one of this
                            // device's interfaces owns its address, and a failed lookup also
                            // counts as local.
                            if (!remoteAddress.isLoopbackAddress() && !remoteAddress.equals(localAddress)) {
                                boolean onDevice;
                                try {
                                    onDevice = NetworkInterface.getByInetAddress(remoteAddress) != null;
                                } catch (Throwable lookupFailure) {
                                    onDevice = true;
                                }
                                isLocal = onDevice;
                            } else {
                                isLocal = true;
                            }
                            IdGenerator receiverState = environment.receiverState;
                            // onAccepted fires only when receiverState exists. The onMessage call
                            // below always runs, and any exception it throws is swallowed so a
                            // listener fault cannot end the accept loop.
                            if (receiverState != null) {
                                environment.listener.onAccepted(
                                        new AirPlayTcpAccepted(receiverState, isLocal, nanoTime));
                            }
                            try {
                                environment.listener.onMessage("airplay TCP accepted family="
                                        + (socket.getInetAddress() instanceof Inet6Address ? "IPv6" : "IPv4"));
                            } catch (Throwable ignored) {
                            }
                            // Gives the new connection the environment, the locality decision, the
                            // service and the listener it needs.
                            AcceptCallback callback = new AcceptCallback();
                            callback.environment = environment;
                            callback.isLocal = isLocal;
                            callback.service = service;
                            callback.listener = environment.listener;
                            try {
                                connection = new AirPlayConnection(socket, environment.settings, environment.crypto,
                                        environment.mediaSink, environment.router, callback, environment.sessionTable);
                            } catch (Exception constructFailure) {
                                Log.w("xcertplay-usb", "airplay connection setup failed", constructFailure);
                                socket.close();
                                continue;
                            }
                            // connectionsLock is taken while the service monitor is already held,
                            // so these two locks are acquired in that order.
                            synchronized (service.connectionsLock) {
                                service.connections.add(connection);
                            }
                        }
                        // Each connection runs on its own daemon thread, started after the service
                        // lock is released, so open connections do not keep the process alive.
                        Thread thread = new Thread(new ConnectionTask(connection, 0), "airplay-control");
                        thread.setDaemon(true);
                        thread.start();
                    }
                } catch (IOException acceptFailure) {
                    // Accept failures are reported only while the service is still running. A
                    // failure after stop is treated as ordinary shutdown and stays silent.
                    if (service.running.get()) {
                        AirPlayEnvironment environment = service.airPlayEnvironment;
                        if (environment != null && environment.listener != null) {
                            service.reportAcceptFailure(generation, environment.listener, acceptFailure);
                        }
                    }
                }
                return;
            }
            case 2: {
                // Casts the relay's sink to EventTarget and forwards number and argument to it
                // unchanged.
                EventRelay relay = (EventRelay) target;
                ((EventTarget) relay.sink).deliver(number, argument);
                return;
            }
            case 3: {
                // Downloads the release asset and its checksum list, then verifies the asset's SHA-256.
                DiPlayActivity activity = (DiPlayActivity) target;
                ValueHolder holder = (ValueHolder) argument;
                int token = number;
                // A fresh random subdirectory under the cache keeps each attempt's files apart; it
                // is deleted again if the attempt fails.
                File downloadDir = new File(activity.getCacheDir(), "update/" + UUID.randomUUID());
                DownloadDetails location = null;
                Serializable updaterResult;
                try {
                    // A null release means the app is already current. That is signalled as an
                    // IOException carrying the up-to-date text, which then travels to DiPlayWorker
                    // as a Failure.
                    SettingsData release = NullChecks.fetchLatestRelease(activity.getRepository(),
                            "DiPlay/".concat(activity.getRepository()), new ValueMapper(1));
                    if (release == null) {
                        throw new IOException(activity.getString(R.string.update_up_to_date));
                    }
                    holder.value = release;
                    File sumsFile = new File(downloadDir, "SHA256SUMS.txt");
                    // Each read of holder.value is preceded by this check, which throws the
                    // uninitialized-property error through LateinitChecks when the value is null.
                    if (holder.value == null) {
                        LateinitChecks.throwUninitialized("release");
                        throw null;
                    }
                    // The checksum list is fetched before the asset, and only the asset download
                    // reports progress, through UpdateProgressCallback with this token.
                    Downloader.download(((SettingsData) holder.value).sumsUrl, sumsFile, new DispatchFunction2(9));
                    if (holder.value == null) {
                        LateinitChecks.throwUninitialized("release");
                        throw null;
                    }
                    File asset = new File(downloadDir, ((SettingsData) holder.value).assetName);
                    if (holder.value == null) {
                        LateinitChecks.throwUninitialized("release");
                        throw null;
                    }
                    Downloader.download(((SettingsData) holder.value).assetUrl, asset,
                            new UpdateProgressCallback(activity, token, 2));
                    // The VERIFYING state is set and a UI refresh is posted before hashing starts.
                    activity.updateState = ConnectionStatus.VERIFYING;
                    activity.runOnUiThread(new UiRunnable(token, 2, activity));
                    Map checksums = Checksums.parse(FileUtils.readText(sumsFile));
                    FileInputStream stream = new FileInputStream(asset);
                    String actualSha;
                    // The stream is closed on both paths. On failure closeFinally receives
                    // hashFailure so an error while closing does not replace it, and on success
                    // the stream is closed explicitly.
                    try {
                        actualSha = Checksums.hash(stream);
                    } catch (Throwable hashFailure) {
                        IoUtils.closeFinally(stream, hashFailure);
                        throw hashFailure;
                    }
                    stream.close();
                    if (holder.value == null) {
                        LateinitChecks.throwUninitialized("release");
                        throw null;
                    }
                    // Both hex strings are lowercased before MessageDigest.isEqual, so letter case
                    // does not matter. An asset missing from the checksum map leaves matched false
                    // and raises the mismatch error.
                    boolean matched = false;
                    String expectedSha = (String) checksums.get(((SettingsData) holder.value).assetName);
                    if (expectedSha != null) {
                        Charset charset = Charsets.UTF_8;
                        matched = MessageDigest.isEqual(
                                expectedSha.toLowerCase(Locale.ROOT).getBytes(charset),
                                actualSha.toLowerCase(Locale.ROOT).getBytes(charset));
                    }
                    if (!matched) {
                        if (holder.value == null) {
                            LateinitChecks.throwUninitialized("release");
                            throw null;
                        }
                        throw new IOException("Checksum mismatch for ".concat(((SettingsData) holder.value).assetName));
                    }
                    // Success yields the asset File, and any Throwable above is wrapped in a
                    // Failure, so updaterResult is one or the other.
                    updaterResult = asset;
                } catch (Throwable updaterFailure) {
                    updaterResult = new Failure(updaterFailure);
                }

                // Only a failed attempt deletes the download directory; a successful one keeps it,
                // because the verified asset lives there.
                if (Results.exceptionOrNull(updaterResult) != null) {
                    FileUtils.deleteRecursively(downloadDir);
                }

                File asset = (File) (updaterResult instanceof Failure ? null : updaterResult);
                if (asset != null) {
                    Context applicationContext = activity.getApplicationContext();
                    boolean published = false;
                    // On Android 10 and later the asset is first published to Downloads through
                    // the ContentResolver. If that fails, or on older versions, it is copied into
                    // the app's external files "update" folder. If both fail, location stays null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            ContentResolver contentResolver = applicationContext.getContentResolver();
                            location = UpdateStorage.saveToDownloads(contentResolver, asset);
                            published = true;
                        } catch (Exception ignored) {
                        }
                    }
                    if (!published) {
                        try {
                            File externalFilesDir = applicationContext.getExternalFilesDir(null);
                            if (externalFilesDir != null) {
                                String absolutePath = UpdateStorage.copyInto(new File(externalFilesDir, "update"), asset)
                                        .getAbsolutePath();
                                location = new DownloadDetails(Objects.requireNonNull(absolutePath), null);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The outcome, the temp directory, the holder and the saved location are handed to
                // DiPlayWorker on the UI thread.
                activity.runOnUiThread(new DiPlayWorker(token, activity, downloadDir, updaterResult, holder, location));
                return;
            }
            case 4: {
                int generation = number;
                DiPlayActivity activity = (DiPlayActivity) target;
                Object result = argument;
                // Only the latest update check applies, and only while the activity is alive.
                if (generation == activity.updateRequestId && !activity.isFinishing() && !activity.isDestroyed()) {
                    // result is either a SettingsData (possibly null) or a Failure, and
                    // exceptionOrNull tells the two apart.
                    Throwable failure = Results.exceptionOrNull(result);
                    if (failure == null) {
                        SettingsData release = (SettingsData) result;
                        // The last-attempt time is recorded only for a check that did not fail.
                        long currentTimeMillis = System.currentTimeMillis();
                        activity.getSharedPreferences("diplay_update_availability", Context.MODE_PRIVATE).edit()
                                .putLong("last_attempt_millis", currentTimeMillis).apply();
                        activity.latestRelease = release;
                        // A null release means up to date: the stored availability is cleared and
                        // the state goes back to IDLE.
                        if (release == null) {
                            UpdateAvailabilityStore.clear(activity);
                            activity.updateMessage = activity.getString(R.string.update_up_to_date);
                            activity.updateState = ConnectionStatus.IDLE;
                        } else {
                            UpdateAvailabilityStore.remember(activity, release);
                            activity.availableUpdate = release;
                            activity.updateState = ConnectionStatus.AVAILABLE;
                        }
                        activity.refreshUi();
                    } else {
                        Log.w("DiPlay-Update", "update check failed", failure);
                        String message = failure.getMessage();
                        // Falls back to the generic failure text when the exception has no
                        // message.
                        if (message == null) {
                            message = activity.getString(R.string.update_failed);
                        }
                        activity.updateMessage = message;
                        activity.updateState = ConnectionStatus.FAILED;
                        activity.refreshUi();
                    }
                }
                return;
            }
            default: {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during notification do not disturb this loop.
                CopyOnWriteArraySet<ListenerEntry> listeners = (CopyOnWriteArraySet<ListenerEntry>) target;
                int eventFlag = number;
                ValueProvider2 event = (ValueProvider2) argument;
                for (ListenerEntry entry : listeners) {
                    if (!entry.released) {
                        if (eventFlag != -1) {
                            entry.flags.add(eventFlag);
                        }
                        // Each live entry is marked before the event is applied to its listener.
                        entry.needsIterationFinishedEvent = true;
                        event.accept(entry.listener);
                    }
                }
                return;
            }
        }
    }

    public ActionRunnable2(int number, ChannelBuffer channel, Object argument, int action) {
        this.action = action;
        this.number = number;
        this.target = channel;
        this.argument = argument;
    }

    public ActionRunnable2(int number, int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.number = number;
        this.argument = argument;
    }
}

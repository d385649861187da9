/*
 * Owns the media side of a session: one video decoder per display id, extra mirror decoders per
 * display and key, one audio session per stream key, and the device audio mode during telephony.
 * Surfaces, decoders, closed idle decoders, queued release callbacks and the released flag share
 * streamLock. The mirror maps use mirrorLock, taken only inside streamLock. Observed displays use
 * observerLock, audio sessions the instance monitor, and the saved mode audioModeLock. Decoders
 * made by getOrCreateVideoStream are retired through releaseVideoStream into idleStreams, which
 * notifyFrames waits on and awaitVideoRelease checks.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.Surface;

import com.evvelin.xcertplay.CarPlayHostActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionManager {
	public final int videoWidth;

	public final int videoHeight;

	public final boolean useHardware;

	public final boolean audioEnabled;

	public final boolean telephonyEnabled;

	public final int frameRate;

	public final int bitRate;

	public final int channelCount;

	public final TaskDispatcher3 logger;

	public final ActionHandler callback;

	public final boolean carPlayEnabled;

	public final boolean mirrorEnabled;

	public final int maxWidth;

	public final int maxHeight;

	public final boolean lowLatency;

	public final boolean hdrEnabled;

	/**
	 * Call session per audio stream key. It is set only for CarPlay telephony streams with a
	 * positive call id that the call tracker does not block, and it is removed for every other
	 * format.
	 */
	public final ConcurrentHashMap<StreamKey, CallSession> audioSessions = new ConcurrentHashMap<>();

	public final Context context;

	public final long startTimeNs;

	public final AudioManager audioManager;

	public final UsbSource usbSource;

	/**
	 * Guards activeDisplays and serializes listener calls.
	 */
	public final Object observerLock = new Object();

	/**
	 * Display ids currently observed, in the order they were first added.
	 */
	public final LinkedHashSet<Integer> activeDisplays = new LinkedHashSet<>();

	/**
	 * Told (displayId, observed) on each setVideoObserved call that passes the released check;
	 * volatile, so a replacement listener is seen without a lock.
	 */
	public volatile TwoArgFunction listener;

	/**
	 * Current output surface per display id; a decoder created later picks it up, and
	 * attachSurface forwards changes to a live one.
	 */
	public final ConcurrentHashMap<Integer, Surface> surfaces = new ConcurrentHashMap<>();

	/**
	 * Live primary decoder per display id, written only under streamLock.
	 */
	public final ConcurrentHashMap<Integer, VideoDecoder> videoStreams = new ConcurrentHashMap<>();

	public final Object streamLock = new Object();

	/**
	 * Callbacks queued by awaitVideoRelease while decoders were still live or idle.
	 */
	public final ArrayList<DispatchTask> pendingReleases = new ArrayList<>();

	/**
	 * Decoders that releaseVideoStream has closed. While this set is non-empty, awaitVideoRelease
	 * queues instead of running, and notifyFrames waits on their input threads.
	 */
	public final ConcurrentHashMap.KeySetView<VideoDecoder, Boolean> idleStreams = ConcurrentHashMap.newKeySet();

	public final long maxWaitNs = 2_000_000_000L;

	public final long minWaitNs = 500_000_000L;

	/**
	 * Stream keys of started media audio; callback hears only when this set turns empty or
	 * non-empty.
	 */
	public final LinkedHashSet<StreamKey> activeRequests = new LinkedHashSet<>();

	public final ConcurrentHashMap<StreamKey, AudioSession> audioSessionMap = new ConcurrentHashMap<>();

	public final ConcurrentHashMap<StreamKey, VideoSession> videoSessionMap = new ConcurrentHashMap<>();

	/**
	 * Stream that switched the device to communication mode, or null while no stream holds it;
	 * guarded by audioModeLock together with savedAudioMode.
	 */
	public StreamKey telephonyStream;

	public final Object audioModeLock = new Object();

	/**
	 * Mode read just before the switch, written back by restoreAudioMode.
	 */
	public int savedAudioMode;

	public final ConcurrentHashMap<Integer, CodecType> videoTimes = new ConcurrentHashMap<>();

	public final ConcurrentHashMap<Integer, Boolean> videoDeferred = new ConcurrentHashMap<>();

	public final ConcurrentHashMap<Integer, Boolean> videoMirrored = new ConcurrentHashMap<>();

	public final AtomicBoolean closedFlag = new AtomicBoolean(false);

	public final Object mirrorLock = new Object();

	/**
	 * Mirror surfaces keyed by an EdgeDistance whose first element is the display id;
	 * getMirrorStreams builds one decoder per entry.
	 */
	public final HashMap<EdgeDistance, Surface> mirrorSurfaces = new HashMap<>();

	public final HashMap<EdgeDistance, VideoDecoder> mirrorStreams = new HashMap<>();

	/**
	 * Codec type and config bytes per display id, applied to the decoder that
	 * getOrCreateVideoStream creates.
	 */
	public final ConcurrentHashMap<Integer, EdgeDistance> pendingSurfaces = new ConcurrentHashMap<>();
	// Item owner per video type, failed when its decoder is closed on a detach timeout.
	public final ConcurrentHashMap<Integer, ItemOwner> owners = new ConcurrentHashMap<>();
	// Extra time a closed decoder's input thread gets past the detach deadline to exit.
	public final long closeGraceNanos = 500_000_000L;

	public final ExecutorService executor;

	/**
	 * Guarded by streamLock. Once true, surface attach, observation changes and mirror lookups do
	 * nothing, and awaitVideoRelease may be called.
	 */
	public boolean released;

	/**
	 * Copies the settings and starts a single-threaded executor. Only when the activity has an
	 * application context does it take a new session number and queue start-up work; the
	 * AudioManager and UsbSource are built from that same possibly-null context.
	 */
	public SessionManager(int videoWidth, int videoHeight, boolean useHardware, boolean enableAudio, boolean enableTelephony, boolean enableUsb, int frameRate, int bitRate, CarPlayHostActivity activity, int displayId, SurfaceListener listener, int channelCount, TaskDispatcher3 logger, ActionHandler callback, boolean carPlayEnabled, boolean mirrorEnabled, int maxWidth, int maxHeight, boolean lowLatency, boolean hdrEnabled) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
		this.useHardware = useHardware;
		this.audioEnabled = enableAudio;
		this.telephonyEnabled = enableTelephony;
		this.frameRate = frameRate;
		this.bitRate = bitRate;
		this.channelCount = channelCount;
		this.logger = logger;
		this.callback = callback;
		this.carPlayEnabled = carPlayEnabled;
		this.mirrorEnabled = mirrorEnabled;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.lowLatency = lowLatency;
		this.hdrEnabled = hdrEnabled;

		this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
		Context appContext = activity.getApplicationContext();
		this.context = appContext;
		long start;
		// Starts a new session and schedules its start-up work when a context is available.
		synchronized (AmbientController.lock) {
			start = 0L;
			if (appContext != null) {
				start = AmbientController.sessionCounter.incrementAndGet();
				AmbientController.currentSession.set(start);
				AmbientController.sessionState.set(0L);
				AmbientController.executor.execute(new SessionStartTask(appContext, start, 0));
			}
		}
		// start holds the session counter value, or 0 without a context, rather than a clock
		// reading; every AudioSession receives it.
		this.startTimeNs = start;
		// Null without a context, in which case both audio mode methods return at once.
		this.audioManager = appContext != null ? appContext.getSystemService(android.media.AudioManager.class) : null;
		this.usbSource = new UsbSource(appContext, enableTelephony, enableUsb, logger);
		this.listener = listener;
	}

	/**
	 * Ignored after release. The surface is stored so that a decoder created later gets it, and a
	 * live decoder is handed it through its frame queue.
	 */
	public final void attachSurface(int i, Surface surface) {
		synchronized (this.streamLock) {
			if (!this.released) {
				this.surfaces.put(i, surface);
				VideoDecoder videoDecoder = this.videoStreams.get(i);
				if (videoDecoder != null) {
					videoDecoder.frameQueue.push(new SurfaceMessage(surface));
				}
			}
		}
	}

	public final void detachSurface(int displayId, Surface surface) {
		// Throws NullPointerException on a null surface before any lock is taken.
		surface.getClass();
		synchronized (this.streamLock) {
			// The two-argument remove clears the entry only if it still holds this surface, so a
			// late detach of an old surface leaves a newer one in place and sends no message.
			if (this.surfaces.remove(displayId, surface)) {
				VideoDecoder videoDecoder = this.videoStreams.get(displayId);
				if (videoDecoder != null) {
					videoDecoder.frameQueue.push(new SurfaceMessage(null));
				}
			}
		}
	}

	/**
	 * Works in two phases. Under streamLock, an unobserved display loses its primary decoder, its
	 * mirror decoders and its pending codec state. Then, under observerLock, the display set is
	 * updated and the listener is told. After release the method returns before either phase, so
	 * the listener hears nothing.
	 */
	public final void setVideoObserved(int displayId, boolean observed) {

		Object lock = streamLock;
		synchronized (lock) {

			if (released)
                return;

            if (!observed) {
				videoDeferred.remove(displayId);
				videoMirrored.remove(displayId);

				// releaseVideoStream locks streamLock again, which Java monitors allow because
				// they are reentrant.
				VideoDecoder decoder = videoStreams.get(displayId);
				if (decoder != null)
					releaseVideoStream(displayId, decoder);


				lock = mirrorLock;
				synchronized(lock) {
					// Collect the mirror keys of this display before removing them.
					Set<EdgeDistance> keys = mirrorStreams.keySet();

					Iterable<EdgeDistance> iterable = keys;
					Collection<EdgeDistance> list = new ArrayList<>();
					Iterator<EdgeDistance> it = iterable.iterator();
					while(it.hasNext()) {
						EdgeDistance key = it.next();
						if (((Number) key.first).intValue() == displayId)
							list.add(key);
					}

					// Removal is done in a second loop because removing from a HashMap while
					// iterating its key set can throw ConcurrentModificationException.
					Iterator<EdgeDistance> iterator = list.iterator();
					while(iterator.hasNext()) {
						EdgeDistance key = iterator.next();

						// Mirror decoders are closed directly, not through idleStreams, so
						// awaitVideoRelease does not wait for them.
						VideoDecoder mirrorDecoder = mirrorStreams.remove(key);
						if (mirrorDecoder != null)
							mirrorDecoder.close();
					}

				}

				pendingSurfaces.remove(displayId);
				videoTimes.remove(displayId);
			}
		}


		// The observer phase runs after streamLock is released, so the listener is called without
		// holding it.
		lock = observerLock;

		synchronized(lock) {

			if (observed) {
				activeDisplays.add(displayId);
			} else {
				activeDisplays.remove(displayId);

			}
			TwoArgFunction callback = listener;
			if (callback!=null)
            {
				// Called while observerLock is held, so listener calls arrive in the same order as
				// the set updates.
				callback.invoke(displayId,observed);
            }

		}
	}


	/**
	 * Requires released to be true, else throws IllegalStateException. Runs onRelease at once when
	 * no decoder is live or idle, and otherwise queues it in pendingReleases. The immediate call
	 * runs outside streamLock, and anything it throws is discarded.
	 */
	public final void awaitVideoRelease(DispatchTask onRelease) {

		boolean run;
		Object obj = streamLock;
		synchronized(obj) {
			if(!released) {
				throw new IllegalStateException("close before observing video release");
			}

			if(videoStreams.isEmpty() && idleStreams.isEmpty()) {
				run = true;
			}else {
				pendingReleases.add(onRelease);
				run = false;
			}
		}
		if(run) {
			try {
				onRelease.provide();
			} catch (Throwable ignored) {
			}
		}
	}


	/**
	 * Waits for each decoder in idleStreams to finish its input thread, up to durationMs in total.
	 */
	public final void notifyFrames(long durationMs) {
		// One absolute deadline is shared by all waits. For example, durationMs 200 gives now +
		// 200,000,000 ns, so a later decoder gets only the time the earlier ones left.
		long deadline = System.nanoTime()+durationMs * 1000000;
		List<VideoDecoder> waitingList;
		synchronized(streamLock) {
			Set<VideoDecoder> idle = idleStreams;
			idle.getClass();
			// The idle set is copied under the lock and waited on outside it, so other threads can
			// take streamLock during the waits.
			waitingList = CollectionUtils.toList(idle);
		}

		ArrayList<Boolean> results = new ArrayList<>(CollectionSizes.sizeOrDefault(waitingList));

		for (VideoDecoder decoder : waitingList) {
			results.add(Boolean.valueOf(decoder.awaitInputThread(deadline)));
		}

		// Checks whether every waiting decoder finished; the outcome is not used.
		if (!results.isEmpty()) {
			for (Boolean finished : results) {
				if (!finished) {
					break;
				}
			}
		}

	}


	/**
	 * Returns the live decoder for displayId, or creates one under streamLock with the display's
	 * current surface, which may be null. Mask 4 means no mirror label and no auto-start, so the
	 * pending codec config is set before the threads are started here.
	 */
	public final VideoDecoder getOrCreateVideoStream(int displayId) {
		VideoDecoder decoder;

		synchronized(this.streamLock) {
			decoder = this.videoStreams.get(displayId);
			if (decoder == null) {
				Surface surface = this.surfaces.get(displayId);
				decoder = createVideoStream(this, displayId, surface,null,4);

				// Registered while streamLock is still held, so a second caller for the same
				// display reuses this decoder.
				this.videoStreams.put(displayId,decoder);

				EdgeDistance pending = this.pendingSurfaces.get(displayId);

				if(pending != null) {
					decoder.setDecoderConfig((CodecType) pending.first, (byte[]) pending.second);
				}

				decoder.inputThread.start();

				Thread outputThread = decoder.outputThread;
				// The output thread is optional and is started only when present.
				if (outputThread!=null) {
					outputThread.start();
				}
			}

		}

		return decoder;
	}



	/**
	 * Acts only when expected is the display's current decoder or is already idle, so a stale
	 * caller cannot close a replacement. The decoder joins idleStreams before close, and the
	 * two-argument remove leaves the map alone if another decoder is registered.
	 */
	public final void releaseVideoStream(int displayId, VideoDecoder expected) {
		synchronized (this.streamLock) {
			if (this.videoStreams.get(displayId) != expected && !this.idleStreams.contains(expected)) {
				return;
			}

			idleStreams.add(expected);
			videoStreams.remove(displayId,expected);
			expected.close();
		}
	}

	/**
	 * Bit 4 of mask drops the mirror label, and bit 8 starts the decoder's threads at once.
	 * getOrCreateVideoStream passes 4 (no label, threads started later); getMirrorStreams passes 8
	 * (label kept, threads started now).
	 */
	public static VideoDecoder createVideoStream(SessionManager manager, int streamId, Surface surface, String mirrorLabel, int mask) {
		String tag;

		if ((mask & 4)!=0) {
			tag = null;
		} else {
			tag = mirrorLabel;
		}

		boolean launch = (mask & 8)!=0;

		// These limits apply only to stream 110 with no label. maxWidth is multiplied by a long,
		// so 5 becomes 5,000,000 without int overflow; maxHeight passes only when positive, else
		// 0.
		long maxFrames = (streamId==110) && (tag == null) ? manager.maxWidth*1000000L : 0L;
		int maxBitrate = (streamId==110 && tag == null && manager.maxHeight > 0) ? manager.maxHeight : 0;
		// render is on only when maxWidth is positive; the HDR argument below also needs
		// hdrEnabled.
		boolean render = (streamId==110 && tag == null && manager.maxWidth > 0);

		VideoDecoder decoder;
		decoder = new VideoDecoder(
				streamId,
				surface,
				manager.videoWidth,
				manager.videoHeight,
				manager.useHardware,
				new KeyframeRequester(
						manager,
						streamId,
						0
				),
				new DecoderLogger(
						manager,
						streamId,
						0
				),
				tag,
				maxFrames,
				new FunctionReferenceAdapter(
						1,
						manager,
						SessionManager.class,
						"onVideoDecoderExit",
						"onVideoDecoderExit(Lcom/evvelin/xcertplay/media/VideoDecoder;)V",
						0,
						2
				),
				maxBitrate,
				manager.lowLatency,
				manager.lowLatency,
				render,
				(manager.hdrEnabled && streamId==110 && tag == null)
		);


		if (launch) {
			decoder.inputThread.start();

			if (decoder.outputThread!=null) {
				decoder.outputThread.start();
			}
		}
		return decoder;
	}

	/**
	 * Returns no decoders after release or when no mirror surface exists. Otherwise it filters the
	 * mirror surfaces to this display and returns one decoder per entry, creating and starting any
	 * that is missing. It takes streamLock then mirrorLock, the same order setVideoObserved uses.
	 */
	public final List<VideoDecoder> getMirrorStreams(int displayId) {

		synchronized(streamLock) {
			if (released) {
				return EmptyItems.INSTANCE;
			} else {

				synchronized(mirrorLock) {

					if (mirrorSurfaces.isEmpty()) {
						return EmptyItems.INSTANCE;
					}

					Map mirroredSurfaces = mirrorSurfaces;

					Map displaySurfaces =  new LinkedHashMap();

					for (Map.Entry entry : (Set<Map.Entry>) mirroredSurfaces.entrySet()) {
						if (((Number)((EdgeDistance)entry.getKey()).first).intValue() == displayId) {
							displaySurfaces.put(entry.getKey(), entry.getValue());
						}
					}

					Iterable iterable = displaySurfaces.entrySet();

					Iterator iterator = iterable.iterator();

					Collection result = new ArrayList(displaySurfaces.size());
					while (iterator.hasNext()) {
						Map.Entry entry = (Map.Entry)iterator.next();
						EdgeDistance key = (EdgeDistance)entry.getKey();
						Surface surface = (Surface)entry.getValue();

						Object stream = mirrorStreams.get(key);
						if (stream == null) {

							// Example: display 3 with a key whose second element is 1 gives the
							// label " stream=3 mirror=1", leading space included.
							String label = " stream=" + displayId + " mirror=" + key.second;
							VideoDecoder created = createVideoStream(this, displayId, surface, label,8);

							mirrorStreams.put(key, created);
							stream = created;
						}
						result.add((VideoDecoder)stream);
					}

					return (List)result;
				}
			}
		}
	}


	/**
	 * Reads the live decoder of stream 110 without a lock and returns null when there is none.
	 * Each counter is read separately, so the four values need not come from one instant.
	 */
	public final LiveVideoCounters getCallStats() {
		LiveVideoCounters stats = null;
		VideoDecoder videoDecoder = this.videoStreams.get(Integer.valueOf(110));
		if (videoDecoder != null) {
			stats = new LiveVideoCounters(videoDecoder.inputCount.get(), videoDecoder.renderedCount.get(), videoDecoder.totalLatencyNanos.get(), videoDecoder.latencySamples.get());
		}
		return stats;
	}

	/**
	 * Fetches the session for this format, or replaces it, so a format change closes the old
	 * session first.
	 */
	public final void offerAudioPacket(StreamKey streamId, AudioConfig format, byte[] payload, int length) {
		AudioSession session = getOrCreateAudioStream(streamId, format);

		if (session.active) {
			session.receivedCount.incrementAndGet();
			long nowNs = System.nanoTime();
			// gapMillis sums whole-millisecond gaps between arrivals, and a previous value of 0
			// counts as no earlier packet. Example: arrivals at 1,000,000,000 ns and 1,020,000,000
			// ns add 20.
			long prevNs = session.lastArrivalNanos.getAndSet(nowNs);
			if (prevNs != 0L)
            	session.gapMillis.accumulateAndGet(((nowNs - prevNs) / 1000000L),new SumOperator());
		}
		// An inactive session short-circuits before offer, so its packets are dropped uncounted.
		// For an active one, a full queue rejects the newest packet, counts it, and logs the
		// warning only the first time per session.
		if ((!session.active) || !session.queue.offer(new AudioPacket(payload, length)) ) {

			if (session.active) {
				session.droppedCount.incrementAndGet();
			}
			if((session.active) && !session.queueFullLogged) {
				session.queueFullLogged = true;
				Log.w("xcertplay-usb", "audio queue full; dropping newest packets to bound latency");

				session.logger.invoke("Audio: queue full audioType=" + session.config.streamType);
			}
		}
	}


	/**
	 * Starts the session's thread once, guarded by the active flag; a session replaced for a new
	 * format starts again. Only streams of type media count towards activeRequests.
	 */
	public final void startAudio(StreamKey streamId, AudioConfig format) {
		AudioSession stream = getOrCreateAudioStream(streamId, format);
		if (!stream.active) {
			stream.active = true;
			stream.thread.start();
		}
		if (ObjectEquality.areEqual(format.streamType, "media")) {
			updateActiveSession(streamId, true);
		}
	}

	/**
	 * Stops session under whatever stream it is registered; a session of no stream (one a receiver
	 * made for itself) is closed all the same.
	 */
	public final void stopAudioSession(AudioSession session) {
		// Finds the session's key by identity with a linear scan; if several keys map to it, the
		// last one found wins.
		StreamKey streamId = null;
		for (Map.Entry<StreamKey, AudioSession> entry : this.audioSessionMap.entrySet()) {
			if (entry.getValue() == session) {
				streamId = entry.getKey();
			}
		}
		if (streamId != null) {
			stopAudioSession(streamId);
		} else {
			session.close();
		}
	}

	public final void stopAudioSession(StreamKey streamId) {
		// Uses the same monitor as getOrCreateAudioStream, so a stop cannot interleave with a
		// create.
		synchronized (this) {
			AudioSession session = this.audioSessionMap.remove(streamId);
			if (session != null) {
				session.close();
			}
			this.audioSessions.remove(streamId);
		}

		// Called for every stopped key, even non-media ones; removing an absent key leaves the set
		// unchanged and fires nothing.
		updateActiveSession(streamId,false);
	}


	/**
	 * Reuses the existing session only when its config equals format. Otherwise it closes the old
	 * session and builds a new one that replaces it in the map.
	 */
	public final synchronized AudioSession getOrCreateAudioStream(StreamKey streamId, AudioConfig format) {
		AudioSession existing = this.audioSessionMap.get(streamId);
		if (ObjectEquality.areEqual(existing != null ? existing.config : null, format)) {
			return existing;
		}
		if (existing != null) {
			existing.close();
		}

		CallSession session = null;
		// A call session is made only with CarPlay enabled, the telephony type and a positive call
		// id. It is not made when the tracker has the CARPLAY_CALL feature but is not tracking.
		if ((this.carPlayEnabled) && ObjectEquality.areEqual(format.streamType, "telephony") && format.callId > 0) {
			VoipCallWatcher tracker = VoipCallWatcher.INSTANCE;

			Boolean blockedByTracker = false;
			PhoneAudioController callTracker = VoipCallWatcher.tracker;
			if (callTracker != null) {
				if (((Boolean) callTracker.featureFlags.contains(CallFeature.CARPLAY_CALL)).booleanValue()) {
					if (!(callTracker.isTracking())) {
						blockedByTracker = true;
					}
				}
			}

			if (!blockedByTracker) {
				session = new CallSession(format.callId);
				audioSessions.put(streamId,session);
			} else {
				audioSessions.remove(streamId);
			}
		} else {
			audioSessions.remove(streamId);
		}

		boolean audioEnabled = this.audioEnabled;
		boolean telephonyEnabled = this.telephonyEnabled;
		int frameRate = this.frameRate;
		int bitRate = this.bitRate;
		UsbSource usbSource = this.usbSource;
		int channelCount = this.channelCount;
		TaskDispatcher3 logger = this.logger;
		long startTimeNs = this.startTimeNs;
		boolean tryTelephony;

		if (ObjectEquality.areEqual(format.streamType, "telephony")) {
			Context ctx = this.context;
			// tryTelephony is true only for telephony streams while the context reports an active
			// call.
			tryTelephony = ctx != null && TelephonyUtils.isCallActive(ctx);
		} else {
			tryTelephony = false;
		}

		// The last argument is true only for telephony streams with mirroring enabled.
		AudioSession newSession = new AudioSession(format, audioEnabled, telephonyEnabled, frameRate,
				bitRate, usbSource, channelCount, logger, startTimeNs, tryTelephony, session, this.mirrorEnabled && ObjectEquality.areEqual(format.streamType, "telephony"));

		this.audioSessionMap.put(streamId, newSession);
		return newSession;
	}

	/**
	 * Fires callback only when the set changes between empty and non-empty. Example: adding A
	 * gives true, adding B nothing, removing A nothing, removing B false. The call happens outside
	 * the set's lock.
	 */
	public final void updateActiveSession(StreamKey session, boolean active) {
		LinkedHashSet<StreamKey> sessions = this.activeRequests;
		boolean debounce;
		boolean isActive;
		synchronized(sessions) {
			debounce = !this.activeRequests.isEmpty();
			if (active) {
				this.activeRequests.add(session);
			} else {
				this.activeRequests.remove(session);
			}
			isActive = !this.activeRequests.isEmpty();
		}
		if (debounce != isActive) {
			this.callback.invoke(isActive);
		}
	}


	/**
	 * The finally block restores the audio mode even when close throws.
	 */
	public final void closeVideoSession(StreamKey session) {
		try {
			VideoSession removed = this.videoSessionMap.remove(session);
			if (removed != null) {
				removed.close();
			}
		} finally {
			restoreAudioMode(session);
		}
	}


	/**
	 * Only the stream that entered communication mode, or a null session meaning any stream,
	 * restores the mode.
	 */
	public final void restoreAudioMode(StreamKey session) {
		AudioManager audio = this.audioManager;
		if (audio == null) return;
		synchronized(this.audioModeLock) {
			StreamKey owner = this.telephonyStream;
			if (owner == null) return;
			if (session != null && !ObjectEquality.areEqual(session, owner)) return;
			// Ownership is cleared before setMode, so a failed restore does not leave the mode
			// marked as held.
			this.telephonyStream = null;
			String diag;
			try {
				audio.setMode(this.savedAudioMode);
				Log.i("xcertplay-usb", "audio mode restored to " + audio.getMode());
				diag = "Audio: mode restored requested=" + this.savedAudioMode + " now=" + audio.getMode() + " stream=" + owner;
			} catch (RuntimeException err) {
				Log.w("xcertplay-usb", "could not restore audio mode " + this.savedAudioMode, err);
				Object r1;
				try {
					// If getMode fails too, the log reports the mode as unknown.
					r1 = String.valueOf(audio.getMode());
				} catch (Throwable t1) {
					r1 = new Failure(t1);
				}
				if (r1 instanceof Failure) r1 = "unknown";
				String cur = (String) r1;

				diag = "Audio: mode restore failed requested=" + this.savedAudioMode + " now=" + cur + " error=" + err.getClass().getSimpleName();
			}
			try {
				// Logger failures are swallowed, so logging never breaks a restore.
				this.logger.invoke(diag);
			} catch (Throwable t2) {}
		}
	}



	/**
	 * The first stream to call wins. Later calls return while the mode is held, so savedAudioMode
	 * keeps the mode from before the first switch.
	 */
	public final void enterCommunicationMode(StreamKey stream) {
		AudioManager audio = this.audioManager;
		if (audio == null) return;
		synchronized(this.audioModeLock) {
			if (this.telephonyStream != null) return;
			this.savedAudioMode = audio.getMode();
			audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
			// Ownership is set only after setMode returns, so if setMode throws, no stream holds
			// the mode and restoreAudioMode does nothing.
			this.telephonyStream = stream;
			Log.i("xcertplay-usb", "audio mode " + this.savedAudioMode + " -> " + audio.getMode() + " for telephony stream=" + stream);
			try {
				String diag = "Audio: mode entered communication from=" + this.savedAudioMode + " now=" + audio.getMode() + " stream=" + stream;
				this.logger.invoke(diag);
			} catch (Throwable t) {}
		}
	}
}

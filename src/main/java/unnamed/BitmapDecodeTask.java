package unnamed;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.util.Log;

import java.util.Set;

/**
 * Opcode 0 stores cover art for a track id; any other opcode probes whether a named decoder
 * accepts a square video size.
 */
public final class BitmapDecodeTask extends MethodReference implements Callback2 {
    public final int opcode;

    public BitmapDecodeTask(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.opcode = i3;
    }

    @Override // unnamed.Callback2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.opcode;
        boolean z = false;
        MediaCodec codec = null;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                CoverArt coverArt = (CoverArt) obj3;
                obj.getClass();
                NowPlayingManager manager = (NowPlayingManager) this.receiver;
                // Caches, the current bitmap and the published metadata change under the manager
                // lock, so concurrent callbacks cannot interleave.
                synchronized (manager) {
                    Bitmap bitmap = coverArt != null ? coverArt.bitmap : null;
                    // Identity check: art counts only if its source is still active; otherwise the
                    // bitmap is recycled at once, as no cache holds it.
                    if (NowPlayingManager.activeSource == obj) {
                        // Remove before put, so a refreshed track counts as newest for the
                        // eviction below.
                        manager.bitmapCache.remove(Integer.valueOf(intValue));
                        manager.bitmapCache.put(Integer.valueOf(intValue), bitmap);
                        manager.rawCache.remove(Integer.valueOf(intValue));
                        manager.rawCache.put(Integer.valueOf(intValue), coverArt != null ? coverArt.raw : null);
                        // Keep at most four entries, dropping the oldest first.
                        while (manager.rawCache.size() > 4) {
                            Set keySet = manager.rawCache.keySet();
                            keySet.getClass();
                            manager.rawCache.remove(CollectionUtils.first((Iterable) keySet));
                        }
                        while (manager.bitmapCache.size() > 4) {
                            Set keySet2 = manager.bitmapCache.keySet();
                            keySet2.getClass();
                            manager.bitmapCache.remove(CollectionUtils.first((Iterable) keySet2));
                        }
                        Integer num = manager.track.trackId;
                        // Only the track now playing updates the shown bitmap, the connection and
                        // the session metadata; other tracks are only cached.
                        if (num != null && num.intValue() == intValue) {
                            manager.currentBitmap = bitmap;
                            TrackState trackState = manager.track;
                            Bitmap bitmap2 = manager.currentBitmap;
                            trackState.getClass();
                            // The bitmap goes to the main thread and the raw bytes to the
                            // background executor.
                            MainThread.handler.post(new DispatchRunnable4(trackState, 27, bitmap2));
                            Connection2 connection2 = manager.connection;
                            if (connection2 != null) {
                                Object obj4 = null;
                                if (coverArt != null) {
                                    obj4 = coverArt.raw;
                                }
                                AmbientController.executor.execute(new DispatchRunnable4((Object) connection2, 3, (Object) obj4));
                            }
                            Connection2 connection22 = manager.connection;
                            if (connection22 != null) {
                                manager.syncConnection(connection22);
                            }
                            MediaSession mediaSession = manager.mediaSession;
                            if (mediaSession != null) {
                                mediaSession.setMetadata(manager.buildMetadata(manager.track, manager.metadataOptions()));
                            }
                        }
                    } else if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                int intValue2 = ((Number) obj3).intValue();
                str.getClass();
                str2.getClass();
                ((DisplayUtils) this.receiver).getClass();
                try {
                    MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
                    try {
                        // Asks the decoder to configure for a square of intValue2 on each side,
                        // e.g. 1920 gives 1920x1920; success means true.
                        createByCodecName.configure(MediaFormat.createVideoFormat(str2, intValue2, intValue2), null, null, 0);
                        z = true;
                        try {
                            // Release failures are ignored so they cannot turn a successful probe
                            // into false.
                            createByCodecName.release();
                        } catch (Throwable unused) {
                        }
                    } catch (Exception e) {
                        // A configure failure is logged and gives false, with the codec released
                        // first.
                        codec = createByCodecName;
                        Log.i("DiPlay-Rotation", "decoder " + str + " declined a " + intValue2 + "x" + intValue2 + " square: " + e.getMessage());
                        if (codec != null) {
                            try {
                                codec.release();
                            } catch (Throwable unused2) {
                            }
                        }
                        return Boolean.valueOf(z);
                    } catch (Throwable th) {
                        codec = createByCodecName;
                        if (codec != null) {
                            try {
                                codec.release();
                            } catch (Throwable unused3) {
                            }
                        }
                        // Throwables other than Exception are rethrown after the codec is
                        // released.
                        throw sneakyThrow(th);
                    }
                } catch (Exception e2) {
                    // Failure to create the codec, such as an unknown name, also gives false.
                    Log.i("DiPlay-Rotation", "decoder " + str + " declined a " + intValue2 + "x" + intValue2 + " square: " + e2.getMessage());
                }
                return Boolean.valueOf(z);
        }
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

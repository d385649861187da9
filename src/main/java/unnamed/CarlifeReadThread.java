/*
 * Reads framed data from CarLife sockets on a dedicated thread, and also runs a few one-shot jobs,
 * choosing the work by kind. Kinds 0 and 8 read from a given ConnectSocket. Kinds 4, 5 and the
 * default branch read the media, TTS and VR sockets through the ConnectManager singleton. Each of
 * these three reads a 12-byte header into the FrameBuffer, takes the frame type and length from
 * it, reads that many payload bytes, and hands them to the AudioOutput, or moves it to state 16
 * and stops on any failed read. Kinds 1, 2, 3 and 6 run a crash toast, a session close, a session
 * recovery and a decode loop.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.carlife.protobuf.CarlifeMusicInitProto;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralbetia.app.R;

import java.net.Socket;
import java.util.ArrayList;

public final class CarlifeReadThread extends Thread {
  // selects which task run() performs on target
  public final int kind;
  /**
   * Cast in run() to the type that matches kind, so a target of the wrong type fails with
   * ClassCastException as soon as run() starts.
   */
  public final Object target;

  /**
   * Kind 0, the generic message reader; the thread is named after construction because this
   * constructor does not pass a name to super.
   */
  public CarlifeReadThread(ConnectSocket connectSocket) {
    this.kind = 0;
    this.target = connectSocket;
    this.setName("ReadThread");
  }

  /**
   * Kind 6, running the DecodeLoop until it reports no more work.
   */
  public CarlifeReadThread(DecodeLoop decodeLoop) {
    super("ExoPlayer:SimpleDecoder");
    this.kind = 6;
    this.target = decodeLoop;
  }

  /**
   * Kind 3, recovering the given session on a thread named by the caller.
   */
  public CarlifeReadThread(RecoverableSession self, String name) {
    super(name);
    this.kind = 3;
    this.target = self;
  }

  /**
   * Sets no thread name. Kinds 1, 2, 4, 5 and 8 (the video channel's ConnectSocket) are reached
   * through this constructor, and any other value not handled in run() falls through to the VrSink
   * branch.
   */
  public CarlifeReadThread(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // Any kind outside 0 to 6 and 8 lands in default and casts target to VrSink.
    switch (this.kind) {
      case 0: {
        ConnectSocket connectSocket = (ConnectSocket) this.target;
        try {
          // The 100 ms pause runs before the first read; an interrupt during it is caught below
          // and ends the thread quietly.
          Thread.sleep(100);

          // Stops when active is false, when the socket reports not connected, or when a read
          // returns null; each way ends the thread.
          while (connectSocket.active) {
            if (!((Socket) connectSocket.socket).isConnected()) {
              Logger2.info("ConnectSocket", "socket is disconnected when read data");
              return;
            }

            ProtocolMessage protocolMessage = connectSocket.readCarlifeMsg();
            if (protocolMessage == null) {
              Logger2.error("ConnectSocket", "read carlife msg fail");
              return;
            }
            // Every message read is passed on with its messageId and two zero arguments; the loop
            // never inspects the payload itself.
            ErrorReporter.send(protocolMessage.messageId, 0, 0, protocolMessage);
          }
        } catch (InterruptedException e) {
          Logger2.debug("ConnectSocket", "get InterruptedException in ReadThread");
          e.printStackTrace();
        } catch (Exception e) {
          Logger2.error("ConnectSocket", "get Exception in ReadThread");
          e.printStackTrace();
        }

        return;
      }
      case 1: {
        CrashNotifier crashNotifier = (CrashNotifier) this.target;
        // Toast needs a Looper on the calling thread, so one is prepared here; Looper.loop() then
        // blocks, and this branch returns only if that looper is quit. The duration 1 is
        // Toast.LENGTH_LONG.
        Looper.prepare();
        Context context = crashNotifier.context;
        Toast.makeText(context, context.getString(R.string.carlife_toast_crash), 1).show();
        Looper.loop();
        return;
      }
      case 2: {
        // Closes the session's current handle, if there is one; a null current makes this a no-op.
        SessionHandle current = ((SessionStats) this.target).current;
        if (current != null) {
          current.open = false;
          SessionStats owner = current.stats;
          // owner.current is cleared only while it still points to this handle, so a newer handle
          // installed in the meantime is left in place.
          if (owner.current == current) {
            owner.current = null;
          }

          current.closing = false;
          if (owner.listener != null) {
            Object lock = owner.lock;

            // The flush runs under owner.lock and only when a listener is set.
            synchronized (lock) {
              current.stats.flushLocked();
            }
          }
        }

        return;
      }
      case 3: {
        unnamed.State probing = unnamed.State.PROBING_1;
        // Recovery runs in a fixed order: mark the channel RECOVERING, release, tear down
        // transport, entry lock and channel, and only then reset the locks and restart.
        RecoverableSession session = (RecoverableSession) this.target;
        SessionEntry entry = session.state;
        SessionChannel channel = session.channel;
        String tag = session.tag;
        channel.debug(tag, "{}.recover() Cleanning up");
        channel.setState("RECOVERING");
        session.release();
        // Copied before the cleanup steps, so the restart loop iterates a snapshot that is
        // independent of session.entries.
        ArrayList list = new ArrayList(session.entries.values());
        session.clearPending();
        session.stopTransport();
        SessionEntry currentEntry = session.state;
        // Re-reads session.state, and releases the lock only when that entry holds a resource.
        if (currentEntry.resource != null) {
          currentEntry.lock.release();
        }

        session.detach();
        session.resetChannel();
        session.pending.clear();
        channel.debug(tag, "{}.recover() All is clean");
        // When canRecover() is false, the locks are not reset and nothing is restarted.
        if (session.canRecover()) {
          int size = list.size();
          for (int i = 0; i < size; i++) {
            ServiceEntry service = (ServiceEntry) list.get(i);
            StateLock serviceLock = service.stats;
            serviceLock.lock();

            try {
              // Each service lock is reset to PROBING_1 and loses its owner while held, and the
              // finally releases it even if reset throws.
              serviceLock.reset(probing);
              serviceLock.setOwner(null);
            } finally {
              serviceLock.unlock();
            }
          }

          StateLock entryLock = entry.lock;
          entryLock.lock();

          try {
            entryLock.reset(probing);
            entryLock.setOwner(null);
          } finally {
            entryLock.unlock();
          }

          // A failure in reconnect or startServices is only logged; the success message below is
          // still written.
          try {
            session.reconnect(entry);
            session.startServices(list);
          } catch (Exception e) {
            channel.error("{}.recover() Start services exception ", tag, e);
          }

          channel.info(tag, "{}.recover() We are back!");
        } else {
          channel.info(tag, "{}.recover() Could not recover we are Down!");
        }
        return;
      }
      case 4: {
        AudioTrackState audioTrackState = (AudioTrackState) this.target;
        // The flag keeps the loop running; it is set before the first read, so the loop runs at
        // least once, and leaving it stops the loop after the current frame.
        audioTrackState.endOfStream = true;
        MediaFrameHandler mediaFrameHandler = audioTrackState.mediaFrame;
        FrameBuffer frameBuffer = audioTrackState.format;

        while (audioTrackState.endOfStream) {
          // A lost client connection is treated like a failed read: state 16, fail(), and the loop
          // ends.
          if (!ConnectClient.getInstance().connected) {
            audioTrackState.decoder.setState(16);
            mediaFrameHandler.fail();
            break;
          }

          ConnectManager connectManager = ConnectManager.getInstance();
          byte[] data = frameBuffer.header;
          ConnectSocket socket = connectManager.mediaSocket;
          int ret1;
          if (socket == null) {
            Logger2.error("ConnectManager", "read error: audio connectSocket is null");
            ret1 = -1;
          } else {
            // The header is always 12 bytes; a negative result from readFully, or a missing media
            // socket, ends the loop.
            ret1 = socket.readFully(data, 12);
          }

          if (ret1 < 0) {
            audioTrackState.decoder.setState(16);
            mediaFrameHandler.fail();
            break;
          }

          // The frame type is stored in sampleCount and the payload length in channelCount; the
          // code uses these fields under those names.
          audioTrackState.sampleCount = frameBuffer.readType();
          frameBuffer.skip();
          int frameType = audioTrackState.sampleCount;
          if (frameType == 5) {
            int length = frameBuffer.readLength();
            audioTrackState.channelCount = length;
            int ret2;
            // PCM frames must be 0 to 102399 bytes; for example 102400 is rejected with error 1002
            // and breaks the connection.
            if (length >= 0 && length < 102400) {
              byte[] pending = audioTrackState.pendingBytes;
              // The buffer is grown only when too small and reused otherwise. Worked case: after
              // an 8192-byte frame, a 1000-byte frame reuses the 8192 array, and write() receives
              // length 1000, so the stale tail is not passed on.
              if (pending == null || pending.length < length) {
                audioTrackState.pendingBytes = new byte[length];
              }

              ConnectManager pcmManager = ConnectManager.getInstance();
              byte[] pcm = audioTrackState.pendingBytes;
              int pcmLength = audioTrackState.channelCount;
              ConnectSocket pcmSocket = pcmManager.mediaSocket;
              if (pcmSocket == null) {
                Logger2.error("ConnectManager", "read error: audio connectSocket is null");
                ret2 = -1;
              } else {
                ret2 = pcmSocket.readFully(pcm, pcmLength);
              }

              StatsProvider.getInstance();
            } else {
              ErrorReporter.report(1002);
              Logger2.error(AudioTrackState.TAG, "Media: mPCMDataSize is negtive or too big, connection will be broken!");
              ret2 = -1;
            }

            if (ret2 >= 0) {
              // The bytes are read even while output is suppressed, so the next header is taken
              // from the right stream offset.
              if (!SnapshotErrors.isSuppressed()) {
                AudioOutput output = audioTrackState.decoder;
                int type = audioTrackState.sampleCount;
                output.write(audioTrackState.pendingBytes, type, audioTrackState.channelCount);
              }
              continue;
            }

            audioTrackState.decoder.setState(16);
            mediaFrameHandler.fail();
          } else {
            // Every type other than 5 and 2 is reported through notify() and logged, and the loop
            // continues for each of them.
            if (frameType != 2) {
              if (!SnapshotErrors.isSuppressed()) {
                mediaFrameHandler.notify(audioTrackState.sampleCount, 0, 0, 0);
              }

              String tag = AudioTrackState.TAG;
              Logger2.debug(tag, "get data frame: MUSIC_OTHER_COMMAND");
              int command = audioTrackState.sampleCount;
              if (command == 3) {
                Logger2.debug(tag, "MUSIC_PAUSE");
                continue;
              }

              if (command == 4) {
                Logger2.debug(tag, "MUSIC_RESUME_PLAY");
                continue;
              }

              if (command == 6) {
                Logger2.debug(tag, "MUSIC_SEEK_TO");
                continue;
              }

              if (command == 1) {
                Logger2.debug(tag, "MUSIC_STOP");
              }
              continue;
            }

            ConnectManager initManager = ConnectManager.getInstance();
            byte[] payload = frameBuffer.audioPayload;
            int payloadLength = frameBuffer.readLength();
            ConnectSocket initSocket = initManager.mediaSocket;
            int ret2;
            // Init data goes into the fixed audioPayload array, so its length must lie between 0
            // and that array's length.
            if (payloadLength < 0 || payload == null || payloadLength > payload.length) {
              ErrorReporter.report(1002);
              Logger2.error(AudioTrackState.TAG, "Media: init data size is negtive or too big, connection will be broken!");
              ret2 = -1;
            } else if (initSocket == null) {
              Logger2.error("ConnectManager", "read error: audio connectSocket is null");
              ret2 = -1;
            } else {
              ret2 = initSocket.readFully(payload, payloadLength);
            }

            AudioOutput output = audioTrackState.decoder;
            if (ret2 >= 0) {
              output.flush();
              byte[] received = frameBuffer.audioPayload;
              // The copy limits the bytes parsed to the length just read, so leftovers from an
              // earlier, longer init frame are not parsed.
              int musicLength = Math.min(payloadLength, received.length);
              StatsProvider.getInstance();
              byte[] music = new byte[musicLength];
              System.arraycopy(received, 0, music, 0, musicLength);

              CarlifeMusicInitProto.CarlifeMusicInit init;
              try {
                init = CarlifeMusicInitProto.CarlifeMusicInit.parseFrom(music);
              } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                init = null;
              }

              if (init != null) {
                frameBuffer.sampleRate = init.getSampleRate();
                frameBuffer.channelConfig = init.getChannelConfig();
                frameBuffer.sampleFormat = init.getSampleFormat();
              } else {
                // An init payload that fails to parse falls back to 44100, 2 and 16 for sample
                // rate, channel config and format.
                frameBuffer.sampleRate = 44100;
                frameBuffer.channelConfig = 2;
                frameBuffer.sampleFormat = 16;
              }

              if (!SnapshotErrors.isSuppressed()) {
                // The frame type 2 is passed on together with the three values just set.
                mediaFrameHandler.notify(2, frameBuffer.sampleRate, frameBuffer.channelConfig, frameBuffer.sampleFormat);
              }

              Logger2.debug(
                  AudioTrackState.TAG,
                  "get data frame: MUSIC_INITIAL music sampleRate: "
                      + frameBuffer.sampleRate
                      + "music channelConfig: "
                      + frameBuffer.channelConfig
                      + "music format: "
                      + frameBuffer.sampleFormat);
              continue;
            }

            output.setState(16);
            mediaFrameHandler.fail();
          }
          break;
        }

        return;
      }
      case 5: {
        AudioSinkState audioSinkState = (AudioSinkState) this.target;
        // Same framing as the media branch, but on the TTS socket: PCM frames are type 9 and init
        // frames type 8, and failures set state 16 without calling a frame handler.
        audioSinkState.isEnded = true;
        FrameBuffer frameBuffer = audioSinkState.audioSource;

        while (audioSinkState.isEnded) {
          if (!ConnectClient.getInstance().connected) {
            audioSinkState.codecConfig.setState(16);
            break;
          }

          ConnectManager connectManager = ConnectManager.getInstance();
          byte[] data = frameBuffer.header;
          ConnectSocket socket = connectManager.ttsSocket;
          int ret1;
          if (socket == null) {
            Logger2.error("ConnectManager", "read error: tts connectSocket is null");
            ret1 = -1;
          } else {
            ret1 = socket.readFully(data, 12);
          }

          if (ret1 < 0) {
            audioSinkState.codecConfig.setState(16);
            break;
          }

          audioSinkState.state = frameBuffer.readType();
          frameBuffer.skip();
          int frameType = audioSinkState.state;
          if (frameType == 9) {
            int length = frameBuffer.readLength();
            audioSinkState.sampleCount = length;
            int ret2;
            if (length >= 0 && length < 102400) {
              // Unlike the media branch, a new array is allocated for every PCM frame, sized to
              // its length.
              audioSinkState.pcmBuffer = new byte[length];
              ConnectManager pcmManager = ConnectManager.getInstance();
              byte[] pcm = audioSinkState.pcmBuffer;
              int pcmLength = audioSinkState.sampleCount;
              ConnectSocket pcmSocket = pcmManager.ttsSocket;
              if (pcmSocket == null) {
                Logger2.error("ConnectManager", "read error: tts connectSocket is null");
                ret2 = -1;
              } else {
                ret2 = pcmSocket.readFully(pcm, pcmLength);
              }

              StatsProvider.getInstance();
            } else {
              ErrorReporter.report(1002);
              Logger2.error(AudioSinkState.TAG, "Navi: mPCMDataSize is negtive or too big, connection will be broken!");
              ret2 = -1;
            }

            if (ret2 >= 0) {
              if (!SnapshotErrors.isSuppressed()) {
                AudioOutput output = audioSinkState.codecConfig;
                int type = audioSinkState.state;
                output.write(audioSinkState.pcmBuffer, type, audioSinkState.sampleCount);
              }
              continue;
            }

            audioSinkState.codecConfig.setState(16);
          } else {
            if (frameType != 8) {
              if (!SnapshotErrors.isSuppressed()) {
                // Any type other than 9 or 8 is passed to setState() as the state itself.
                audioSinkState.codecConfig.setState(audioSinkState.state);
              }

              Logger2.debug(AudioSinkState.TAG, " get Navi stop");
              continue;
            }

            int initLength = frameBuffer.readLength();
            ConnectManager initManager = ConnectManager.getInstance();
            byte[] initData = frameBuffer.initPayload;
            ConnectSocket initSocket = initManager.ttsSocket;
            int ret2;
            if (initLength < 0 || initData == null || initLength > initData.length) {
              ErrorReporter.report(1002);
              Logger2.error(AudioSinkState.TAG, "Navi: init data size is negtive or too big, connection will be broken!");
              ret2 = -1;
            } else if (initSocket == null) {
              Logger2.error("ConnectManager", "read error: tts connectSocket is null");
              ret2 = -1;
            } else {
              ret2 = initSocket.readFully(initData, initLength);
            }

            if (ret2 >= 0) {
              // parseInit() reads the init bytes just received and fills initA, initB and initC,
              // which configure() then receives in that order.
              frameBuffer.parseInit();
              if (!SnapshotErrors.isSuppressed()) {
                audioSinkState.codecConfig.configure(frameBuffer.initA, frameBuffer.initB, frameBuffer.initC);
              }

              Logger2.debug(
                  AudioSinkState.TAG,
                  "get Navi init: " + frameBuffer.initA + " " + frameBuffer.initB + " " + frameBuffer.initC);
              continue;
            }

            audioSinkState.codecConfig.setState(16);
          }
          break;
        }

        return;
      }
      case 8: {
        // The video channel, framed as the audio channels: a 12-byte header whose bytes 0-3 are
        // the BE32 length, then the frame, which goes to the decoder's input. A failed read, or a
        // length that is negative or too large to hold, ends the session (handleChannelFailure)
        // and the loop.
        ConnectSocket videoSocket = (ConnectSocket) this.target;
        // The header array is allocated once and reused; frame starts empty and grows on demand.
        byte[] header = new byte[12];
        byte[] frame = new byte[0];
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          return;
        }
        while (videoSocket.active) {
          if (videoSocket.readFully(header, 12) < 0) {
            return;
          }
          // Big-endian: header bytes 00 00 10 00 give 4096. A first byte of 0x80 or higher sets
          // the sign bit and gives a negative length.
          int length = (header[0] & 0xFF) << 24 | (header[1] & 0xFF) << 16 | (header[2] & 0xFF) << 8 | (header[3] & 0xFF);
          if (length < 0) {
            videoSocket.handleChannelFailure();
            return;
          }
          // Grows only when the frame does not fit, so the largest frame so far sets the buffer
          // size.
          if (frame.length < length) {
            try {
              frame = new byte[length];
            } catch (OutOfMemoryError e) {
              videoSocket.handleChannelFailure();
              return;
            }
          }
          // A short read here ends the loop without handleChannelFailure(); only a bad length or a
          // failed allocation call it.
          if (videoSocket.readFully(frame, length) < 0) {
            return;
          }
          // The length is passed along because frame may be longer than this frame's data.
          SessionStats.getInstance().queueFrame(frame, length);
        }
        return;
      }
      case 6: {
        DecodeLoop decodeLoop = (DecodeLoop) this.target;

        try {
          // decodeNext() is called until it returns false.
          do {
          } while (decodeLoop.decodeNext());
          return;
        } catch (InterruptedException e) {
          // An interrupt is rethrown unchecked and ends the thread with that exception.
          throw new IllegalStateException(e);
        }
      }
      default: {
        VrSink vrSink = (VrSink) this.target;
        // VR socket branch: PCM frames are type 12 and init frames type 10.
        vrSink.running = true;
        FrameBuffer frameBuffer = vrSink.frames;

        while (vrSink.running) {
          if (!ConnectClient.getInstance().connected) {
            vrSink.output.setState(16);
            break;
          }

          ConnectManager connectManager = ConnectManager.getInstance();
          byte[] data = frameBuffer.header;
          ConnectSocket socket = connectManager.vrSocket;
          int ret1;
          if (socket == null) {
            Logger2.error("ConnectManager", "read error: VR connectSocket is null");
            ret1 = -1;
          } else {
            ret1 = socket.readFully(data, 12);
          }

          if (ret1 < 0) {
            vrSink.output.setState(16);
            break;
          }

          vrSink.state = frameBuffer.readType();
          frameBuffer.skip();
          // Type 17 flushes the output first and then falls into the catch-all branch below, which
          // also sets state 7 and logs a VR stop.
          if (vrSink.state == 17) {
            vrSink.output.flush();
            String tag = VrSink.TAG;
            Object[] args = new Object[]{vrSink.output.queue.size()};
            if (Logger2.isLoggable(3)) {
              Logger2.log(3, tag, "TTS Init: Clear Queue!", args);
            }
          }

          int frameType = vrSink.state;
          if (frameType == 12) {
            int length = frameBuffer.readLength();
            vrSink.sampleCount = length;
            int ret2;
            if (length >= 0 && length < 102400) {
              vrSink.pcmBuffer = new byte[length];
              ConnectManager pcmManager = ConnectManager.getInstance();
              byte[] pcm = vrSink.pcmBuffer;
              int pcmLength = vrSink.sampleCount;
              ConnectSocket pcmSocket = pcmManager.vrSocket;
              if (pcmSocket == null) {
                Logger2.error("ConnectManager", "read error: VR connectSocket is null");
                ret2 = -1;
              } else {
                ret2 = pcmSocket.readFully(pcm, pcmLength);
              }

              StatsProvider.getInstance();
            } else {
              ErrorReporter.report(1002);
              Logger2.error(VrSink.TAG, "VR: mPCMDataSize is negtive or too big, connection will be broken!");
              ret2 = -1;
            }

            if (ret2 >= 0) {
              if (!SnapshotErrors.isSuppressed()) {
                // PCM is written with type 9, not the frame's own type.
                vrSink.output.write(vrSink.pcmBuffer, 9, vrSink.sampleCount);
              }
              continue;
            }

            vrSink.output.setState(16);
          } else {
            // Every type other than 12 and 10, including 17, sets state 7 when not suppressed and
            // continues.
            if (frameType != 10) {
              if (!SnapshotErrors.isSuppressed()) {
                vrSink.output.setState(7);
              }

              Logger2.debug(VrSink.TAG, "get VR stop");
              continue;
            }

            int initLength = frameBuffer.readLength();
            ConnectManager initManager = ConnectManager.getInstance();
            byte[] initData = frameBuffer.initPayload;
            ConnectSocket initSocket = initManager.vrSocket;
            int ret2;
            if (initLength < 0 || initData == null || initLength > initData.length) {
              ErrorReporter.report(1002);
              Logger2.error(VrSink.TAG, "VR: init data size is negtive or too big, connection will be broken!");
              ret2 = -1;
            } else if (initSocket == null) {
              Logger2.error("ConnectManager", "read error: VR connectSocket is null");
              ret2 = -1;
            } else {
              ret2 = initSocket.readFully(initData, initLength);
            }

            if (ret2 >= 0) {
              frameBuffer.parseInit();
              if (!SnapshotErrors.isSuppressed()) {
                vrSink.output.configure(frameBuffer.initA, frameBuffer.initB, frameBuffer.initC);
              }

              Logger2.debug(VrSink.TAG, "get VR init: " + frameBuffer.initA + " " + frameBuffer.initB + " " + frameBuffer.initC);
              continue;
            }

            vrSink.output.setState(16);
          }
          break;
        }

        return;
      }
    }
  }
}

/*
 * Creates threads for one task picked by the type given at construction. Codes 0 to 27 each map to
 * a fixed name, and that name goes to AudioFormatUtils.createThread with true. Any other code gets
 * a plain Thread with one fixed name instead.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

  /**
   * Fixed for the factory's life, so every thread this factory makes gets the same name.
   */
  public final int type;

  public NamedThreadFactory(int i) {
    this.type = i;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    String str;
    // Each case only picks a name; the thread itself is made once, after the switch, so adding a
    // name means adding a case with a break.
    switch (this.type) {
      case 0:
        str = "carplay-ambient-music";
        break;
      case 1:
        str = "carplay-video-recovery";
        break;
      case 2:
        str = "diplay-channel-preview";
        break;
      case 3:
        str = "diplay-ambient-light";
        break;
      case 4:
        str = "diplay-battery";
        break;
      case 5:
        str = "diplay-bt-suspend";
        break;
      case 6:
        str = "diplay-call-popup";
        break;
      case 7:
        str = "diplay-carplay-call";
        break;
      case 8:
        str = "diplay-byd-cluster";
        break;
      case 9:
        str = "diplay-cluster-map";
        break;
      case 10:
        str = "diplay-cluster-song";
        break;
      case 11:
        str = "diplay-cluster-speed";
        break;
      case 12:
        str = "diplay-byd-cluster-mode";
        break;
      case 13:
        str = "diplay-hud-callback";
        break;
      case 14:
        str = "diplay-byd-hud";
        break;
      case 15:
        str = "diplay-oem-cluster";
        break;
      case 16:
        str = "diplay-standalone-navi";
        break;
      case 17:
        str = "diplay-tyres";
        break;
      case 18:
        str = "diplay-wheel-speed";
        break;
      case 19:
        str = "diplay-first-tcp-timeout";
        break;
      case 20:
        str = "diplay-now-playing-artwork";
        break;
      case 21:
        str = "diplay-video-reply";
        break;
      case 22:
        str = "diplay-fce-cluster";
        break;
      case 23:
        str = "diplay-home-monitor";
        break;
      case 24:
        str = "diplay-adb-stream-deadline";
        break;
      case 25:
        str = "diplay-phone-audio";
        break;
      case 26:
        str = "DiPlayWifiScan";
        break;
      case 27:
        str = "settings-backup-connection";
        break;
      default:
        // Codes outside 0 to 27, such as -1 or 28, land here and bypass AudioFormatUtils, so the
        // extra true argument is not passed.
        return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
    }
    // For example, type 26 reaches this line and gets a thread named DiPlayWifiScan.
    return AudioFormatUtils.createThread(runnable, str, true);
  }
}

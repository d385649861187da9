/*
 * Two static holders, one seeded with the video defaults and one with the audio defaults.
 */
package unnamed;

public abstract class FlowHolder {
  public static final ValueHolder VIDEO = new ValueHolder(VideoDefaults.INSTANCE);

  public static final ValueHolder AUDIO = new ValueHolder(AudioDefaults.INSTANCE);
}

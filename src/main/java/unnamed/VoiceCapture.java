package unnamed;

// Voice-recognition audio capture from the car's microphone.
public final class VoiceCapture {
    public static final String TAG = "VoiceCapture";
}

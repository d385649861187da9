package unnamed;

// Voice-recognition audio capture from the phone's microphone.
public final class VoiceCaptureSession {
    public static final String TAG = "VoiceCaptureSession";
}

/*
 * Holds one immutable AirPlay configuration: device identity, a main and an optional cluster
 * stream configuration, audio, microphone and video flags, and vehicle details. The constructor
 * sets every field once, and copy builds a new instance that can change only deviceId, btMac and
 * port. equals, hashCode and toString each cover all twenty constructor arguments.
 * useAlternateFeatures is not compared, hashed or printed, because it is derived from
 * disableAudioOutput.
 */
package unnamed;

import java.util.List;

public final class AirPlayConfig {
    /**
     * Dereferenced directly by hashCode, so it must not be null once hashCode can be called.
     */
    public final String deviceName;

    public final String deviceId;

    public final String btMac;

    public final String sourceVersion;

    /**
     * Dereferenced directly by hashCode, so it must be non-null, unlike cluster.
     */
    public final StreamConfig main;

    /**
     * May be null: hashCode then counts it as 0, and toString prints it as null.
     */
    public final StreamConfig cluster;

    public final boolean rightHandDrive;
    public final int port;

    public final int entertainmentSampleRate;

    public final boolean hevc;

    public final boolean disableAudioOutput;

    /** Advertise the feature set without the audio bits: set when the car takes no phone audio. */
    public final boolean useAlternateFeatures;

    public final boolean microphone;

    public final boolean microphoneOpus;

    public final String manufacturer;

    public final String model;

    public final String oemLabel;
    /**
     * Untyped list compared and hashed through its own equals and hashCode, so it must be non-null
     * when hashCode runs.
     */
    public final List icons;
    public final boolean videoInCar;

    public final boolean mainBufferedAudio;

    public final boolean speechWithout8And16Khz;

    public AirPlayConfig(String deviceName, String deviceId, String btMac, String sourceVersion, StreamConfig main, StreamConfig cluster, boolean rightHandDrive, int port, int entertainmentSampleRate, boolean hevc, boolean disableAudioOutput, boolean microphone, boolean microphoneOpus, String manufacturer, String model, String oemLabel, List icons, boolean videoInCar, boolean mainBufferedAudio, boolean speechWithout8And16Khz) {
        (((oemLabel))).getClass();
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.btMac = btMac;
        this.sourceVersion = sourceVersion;
        this.main = main;
        this.cluster = cluster;
        this.rightHandDrive = rightHandDrive;
        this.port = port;
        this.entertainmentSampleRate = entertainmentSampleRate;
        this.hevc = hevc;
        this.disableAudioOutput = disableAudioOutput;
        // Always the same value as disableAudioOutput. It has no parameter of its own, which is
        // why comparing or hashing disableAudioOutput already covers it.
        this.useAlternateFeatures = disableAudioOutput;
        this.microphone = microphone;
        this.microphoneOpus = microphoneOpus;
        this.manufacturer = manufacturer;
        this.model = model;
        this.oemLabel = oemLabel;
        this.icons = icons;
        this.videoInCar = videoInCar;
        this.mainBufferedAudio = mainBufferedAudio;
        this.speechWithout8And16Khz = speechWithout8And16Khz;
    }

    /**
     * The bits of i2 choose which arguments are ignored in favour of the source instance's values:
     * 2 for str (deviceId), 4 for str2 (btMac) and 128 for i (port). Every other field is always
     * taken from the source.
     */
    public static AirPlayConfig copy(AirPlayConfig airPlayConfig, String str, String str2, int i, int i2) {
        String str3 = airPlayConfig.deviceName;
        if ((i2 & 2) != 0) {
            str = airPlayConfig.deviceId;
        }
        if ((i2 & 4) != 0) {
            str2 = airPlayConfig.btMac;
        }
        String str4 = airPlayConfig.sourceVersion;
        StreamConfig streamConfig = airPlayConfig.main;
        StreamConfig streamConfig2 = airPlayConfig.cluster;
        boolean z = airPlayConfig.rightHandDrive;
        if ((i2 & 128) != 0) {
            i = airPlayConfig.port;
        }
        // Example: copy(cfg, "abc", null, 7000, 4) keeps cfg's btMac because bit 4 is set, and
        // takes deviceId "abc" and port 7000 because bits 2 and 128 are clear.
        return new AirPlayConfig(str3, str, str2, str4, streamConfig, streamConfig2, z, i, airPlayConfig.entertainmentSampleRate, airPlayConfig.hevc, airPlayConfig.disableAudioOutput, airPlayConfig.microphone, airPlayConfig.microphoneOpus, airPlayConfig.manufacturer, airPlayConfig.model, airPlayConfig.oemLabel, airPlayConfig.icons, airPlayConfig.videoInCar, airPlayConfig.mainBufferedAudio, airPlayConfig.speechWithout8And16Khz);
    }


    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the object must be an AirPlayConfig whose
        // twenty fields all match, with primitives compared by == and objects by ObjectEquality.
        if (this != obj) {
            if (obj instanceof AirPlayConfig) {
                AirPlayConfig airPlayConfig = (AirPlayConfig) obj;
                if (ObjectEquality.areEqual(this.deviceName, airPlayConfig.deviceName) && ObjectEquality.areEqual(this.deviceId, airPlayConfig.deviceId) && ObjectEquality.areEqual(this.btMac, airPlayConfig.btMac) && ObjectEquality.areEqual(this.sourceVersion, airPlayConfig.sourceVersion) && ObjectEquality.areEqual(this.main, airPlayConfig.main) && ObjectEquality.areEqual(this.cluster, airPlayConfig.cluster) && this.rightHandDrive == airPlayConfig.rightHandDrive && this.port == airPlayConfig.port && this.entertainmentSampleRate == airPlayConfig.entertainmentSampleRate && this.hevc == airPlayConfig.hevc && this.disableAudioOutput == airPlayConfig.disableAudioOutput && this.microphone == airPlayConfig.microphone && this.microphoneOpus == airPlayConfig.microphoneOpus && ObjectEquality.areEqual(this.manufacturer, airPlayConfig.manufacturer) && ObjectEquality.areEqual(this.model, airPlayConfig.model) && ObjectEquality.areEqual(this.oemLabel, airPlayConfig.oemLabel) && ObjectEquality.areEqual(this.icons, airPlayConfig.icons) && this.videoInCar == airPlayConfig.videoInCar && this.mainBufferedAudio == airPlayConfig.mainBufferedAudio && this.speechWithout8And16Khz == airPlayConfig.speechWithout8And16Khz) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // The hash is built one field at a time in declaration order, multiplying the running
        // value by 31 before each field is added.
        int hashCode = HashUtil.addString(HashUtil.addString(HashUtil.addString(this.deviceName.hashCode() * 31, 31, this.deviceId), 31, this.btMac), 31, this.sourceVersion);
        int withMain = (this.main.hashCode() + hashCode) * 31;
        StreamConfig cluster = this.cluster;
        // A null cluster adds 0 here instead of calling hashCode on it.
        int withDrive = HashMixer.addBoolean((withMain + (cluster == null ? 0 : cluster.hashCode())) * 31, 31, this.rightHandDrive);
        int withPort = HashUtil.addInt(this.port, withDrive, 31);
        int withStrings = HashUtil.addString(HashUtil.addString(HashUtil.addString(HashMixer.addBoolean(HashMixer.addBoolean(HashMixer.addBoolean(HashMixer.addBoolean(HashUtil.addInt(this.entertainmentSampleRate, withPort, 31), 31, this.hevc), 31, this.disableAudioOutput), 31, this.microphone), 31, this.microphoneOpus), 31, this.manufacturer), 31, this.model), 31, this.oemLabel);
        int withFlags = HashMixer.addBoolean(HashMixer.addBoolean((this.icons.hashCode() + withStrings) * 31, 31, this.videoInCar), 31, this.mainBufferedAudio);
        // The last field is added without a further multiply by 31.
        return Boolean.hashCode(this.speechWithout8And16Khz) + withFlags;
    }


    @Override
    public final String toString() {
        // The output reads AirPlayConfig(deviceName=..., deviceId=..., ...) with the fields in
        // declaration order, ending with speechWithout8And16Khz and a closing parenthesis.
        StringBuilder q = HashUtil.startBuilder("AirPlayConfig(deviceName=", this.deviceName, ", deviceId=", this.deviceId, ", btMac=");
        StringBuilderUtils.appendFields(q, this.btMac, ", sourceVersion=", this.sourceVersion, ", main=");
        q.append(this.main);
        q.append(", cluster=");
        q.append(this.cluster);
        q.append(", rightHandDrive=");
        q.append(this.rightHandDrive);
        q.append(", port=");
        q.append(this.port);
        q.append(", entertainmentSampleRate=");
        q.append(this.entertainmentSampleRate);
        q.append(", hevc=");
        q.append(this.hevc);
        q.append(", disableAudioOutput=");
        q.append(this.disableAudioOutput);
        q.append(", microphone=");
        q.append(this.microphone);
        q.append(", microphoneOpus=");
        q.append(this.microphoneOpus);
        q.append(", manufacturer=");
        q.append(this.manufacturer);
        q.append(", model=");
        StringBuilderUtils.appendFields(q, this.model, ", oemLabel=", this.oemLabel, ", icons=");
        q.append(this.icons);
        q.append(", videoInCar=");
        q.append(this.videoInCar);
        q.append(", mainBufferedAudio=");
        q.append(this.mainBufferedAudio);
        q.append(", speechWithout8And16Khz=");
        q.append(this.speechWithout8And16Khz);
        q.append(")");
        return q.toString();
    }
}

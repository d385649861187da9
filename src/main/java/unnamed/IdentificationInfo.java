package unnamed;

/**
 * What the accessory tells the phone about itself in iAP2 identification: its names and versions,
 * the control messages it sends and the ones it takes from the phone, the power it offers and the
 * languages it speaks.
 */
public final class IdentificationInfo {
    public final String name;
    public final String modelIdentifier;
    public final String manufacturer;
    public final String serialNumber;
    public final String firmwareVersion;
    public final String hardwareVersion;
    public final int[] messagesSent;
    public final int[] messagesReceived;
    /** 0 none, 1 reserved, 2 advanced. */
    public final int powerProvidingCapability;
    /** In mA. */
    public final int maximumCurrentDrawn;
    public final String currentLanguage;
    public final String[] supportedLanguages;

    public IdentificationInfo(String name, String modelIdentifier, String manufacturer, String serialNumber,
            String firmwareVersion, String hardwareVersion, int[] messagesSent, int[] messagesReceived,
            int powerProvidingCapability, int maximumCurrentDrawn, String currentLanguage, String[] supportedLanguages) {
        this.name = name;
        this.modelIdentifier = modelIdentifier;
        this.manufacturer = manufacturer;
        this.serialNumber = serialNumber;
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.messagesSent = messagesSent;
        this.messagesReceived = messagesReceived;
        this.powerProvidingCapability = powerProvidingCapability;
        this.maximumCurrentDrawn = maximumCurrentDrawn;
        this.currentLanguage = currentLanguage;
        this.supportedLanguages = supportedLanguages;
    }
}

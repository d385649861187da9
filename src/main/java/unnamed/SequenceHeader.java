package unnamed;

/**
 * The fields of an AV1 sequence header that frame header parsing depends on.
 */
public final class SequenceHeader {
    public final boolean reducedStillPictureHeader;
    public final boolean decoderModelInfoPresent;
    public final boolean frameIdNumbersPresent;
    public final boolean selectScreenContentTools;
    public final boolean selectIntegerMv;
    public final int orderHintBits;

    public SequenceHeader(boolean reducedStillPictureHeader, boolean decoderModelInfoPresent, boolean frameIdNumbersPresent,
                          boolean selectScreenContentTools, boolean selectIntegerMv, int orderHintBits) {
        this.reducedStillPictureHeader = reducedStillPictureHeader;
        this.decoderModelInfoPresent = decoderModelInfoPresent;
        this.frameIdNumbersPresent = frameIdNumbersPresent;
        this.selectScreenContentTools = selectScreenContentTools;
        this.selectIntegerMv = selectIntegerMv;
        this.orderHintBits = orderHintBits;
    }
}

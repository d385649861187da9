/*
 * Immutable value holding one paragraph's intrinsics with its start and end index. Equality and
 * hashing use all three fields, and toString prints them in constructor order.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final int endIndex;
    public final TextParagraphIntrinsics intrinsics;
    public final int startIndex;

    public ParagraphIntrinsicInfo(TextParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Intrinsics are compared by reference, not by equals, so two equal-looking intrinsics
        // objects make the infos unequal.
        return other instanceof ParagraphIntrinsicInfo ? this.intrinsics == ((ParagraphIntrinsicInfo)other).intrinsics && this.startIndex == ((ParagraphIntrinsicInfo)other).startIndex && this.endIndex == ((ParagraphIntrinsicInfo)other).endIndex : false;
    }

    @Override
    public int hashCode() {
        // Hashing uses intrinsics.hashCode() while equals uses identity; this stays consistent
        // because the same reference always gives the same hash.
        return Integer.hashCode(this.endIndex) + HashUtil.mixHash(this.startIndex, this.intrinsics.hashCode() * 0x1F, 0x1F);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        stringBuilder.append(this.intrinsics);
        stringBuilder.append(", startIndex=");
        stringBuilder.append(this.startIndex);
        stringBuilder.append(", endIndex=");
        return Logger.appendIntAndClose(stringBuilder, this.endIndex, ')');
    }
}

/*
 * Value key describing a requested typeface by font family, weight, style, synthesis and a
 * resource loader cache key; two requests are equal only when all five parts match.
 */
package unnamed;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final FontSpec fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamily fontFamilyRef, FontSpec fontWeightValue, int i, int i2, Object obj) {
        this.fontFamily = fontFamilyRef;
        this.fontWeight = fontWeightValue;
        this.fontStyle = i;
        this.fontSynthesis = i2;
        this.resourceLoaderCacheKey = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        return ObjectEquality.equal(this.fontFamily, typefaceRequest.fontFamily) && ObjectEquality.equal(this.fontWeight, typefaceRequest.fontWeight) && this.fontStyle == typefaceRequest.fontStyle && this.fontSynthesis == typefaceRequest.fontSynthesis && ObjectEquality.equal(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    @Override
    public final int hashCode() {
        FontFamily fontFamilyRef = this.fontFamily;
        // Family and cache key may be null and then add 0, but fontWeight is read directly, so
        // hashCode needs a non-null weight even though equals accepts a null one.
        int hashCode = (((fontFamilyRef == null ? 0 : fontFamilyRef.hashCode()) * 31) + this.fontWeight.weight) * 31;
        // Style and synthesis are folded in through HashUtils.mix with the factor 31, in that
        // order.
        int styleHash = HashUtils.mix(this.fontStyle, hashCode, 31);
        int synthesisHash = HashUtils.mix(this.fontSynthesis, styleHash, 31);
        Object obj = this.resourceLoaderCacheKey;
        return synthesisHash + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int style = this.fontStyle;
        // Style 0 prints Normal and 1 prints Italic; synthesis 0, 1, 2 and 65535 print None,
        // Weight, Style and All; any other value prints Invalid.
        String str = style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
        int synthesis = this.fontSynthesis;
        String synthesisName = synthesis == 0 ? "None" : synthesis == 1 ? "Weight" : synthesis == 2 ? "Style" : synthesis == 65535 ? "All" : "Invalid";
        return "TypefaceRequest(fontFamily=" + this.fontFamily + ", fontWeight=" + this.fontWeight + ", fontStyle=" + str + ", fontSynthesis=" + synthesisName + ", resourceLoaderCacheKey=" + this.resourceLoaderCacheKey + ')';
    }
}

package unnamed;

public final class ColorSample {
    public final int frontColor;
    public final int backColor;
    public final int frontBrightness;
    public final int backBrightness;
    public final int area;

    /**
     * Immutable value holding front and back colors and brightness plus an area.
     */
    public ColorSample(int frontColor, int backColor, int frontBrightness, int backBrightness, int area) {
        this.frontColor = frontColor;
        this.backColor = backColor;
        this.frontBrightness = frontBrightness;
        this.backBrightness = backBrightness;
        this.area = area;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Field order does not change the result. Every one of the five fields must match.
        if(!(other instanceof ColorSample)) {
            return false;
        }
        ColorSample snapshot = (ColorSample)other;
        if(this.frontColor != snapshot.frontColor) {
            return false;
        }
        if(this.backColor != snapshot.backColor) {
            return false;
        }
        if(this.frontBrightness != snapshot.frontBrightness) {
            return false;
        }
        if(this.backBrightness != snapshot.backBrightness) {
            return false;
        }
        return this.area == snapshot.area;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31. area is added last without being multiplied. Any
        // field added to equals must also be folded in here, or equal snapshots could hash
        // differently.
        int hash = Integer.hashCode(this.frontColor) * 0x1F;
        hash = HashUtil.mixHash(this.backColor, hash, 0x1F);
        hash = HashUtil.mixHash(this.frontBrightness, hash, 0x1F);
        hash = HashUtil.mixHash(this.backBrightness, hash, 0x1F);
        return Integer.hashCode(this.area) + hash;
    }

    @Override
    public String toString() {
        // The output lists the fields in declaration order and ends with ")".
        StringBuilder stringBuilder = HashUtil.startBuilder("ColorSample(frontColor=", this.frontColor, ", backColor=", this.backColor, ", frontBrightness=");
        HashUtil.appendFields(stringBuilder, this.frontBrightness, ", backBrightness=", this.backBrightness, ", area=");
        return HashUtil.finish(stringBuilder, this.area, ")");
    }
}

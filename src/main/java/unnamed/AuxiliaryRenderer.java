package unnamed;

/** A renderer that does not hold up period transitions (it needs no reading-position check). */
public abstract class AuxiliaryRenderer extends BaseRenderer {
    public AuxiliaryRenderer(int trackType) {
        super(trackType);
    }
}

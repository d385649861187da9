package unnamed;

import java.io.IOException;

/**
 * A primitive ASN.1 value under short member names: f compares by value, g encodes, h tells
 * whether it is constructed, i gives the encoded length and k the canonical instance.
 */
public abstract class c0 {
    public abstract boolean f(c0 other);

    public abstract void g(Chunk chunk, boolean withTag) throws IOException;

    public abstract boolean h();

    public abstract int i(boolean withTag);

    public abstract c0 k();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof c0 && f((c0) other);
    }

    @Override
    public abstract int hashCode();
}

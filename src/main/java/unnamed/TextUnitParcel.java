/*
 * Reads and writes text unit values held as packed longs on an Android Parcel: a unit byte of 0, 1
 * or 2, followed by a float unless the unit is 0. The two non-zero unit scales are 1L<<32 and
 * 2L<<32.
 */
package unnamed;

import android.os.Parcel;

public final class TextUnitParcel {
    public Parcel parcel;

    public final long readPackedLong() {
        int zero = Color2.Zero;
        long value = this.parcel.readLong();
        long lowBits = value & 63L;

        // The low six bits act as a tag: below 16 the long is returned as read, otherwise the tag
        // is incremented, so low bits 20 become 21 with the upper 58 bits kept.
        if (lowBits < 16L) {
            return value;
        }

        return value & -64L | lowBits + 1L;
    }

    public final long readTextUnit() {
        long type;

        switch (this.parcel.readByte()) {
            case 1: {
                type = 4294967296L;
                break;
            }

            case 2: {
                type = 8589934592L;
                break;
            }

            default: {
                type = 0L;
            }
        }

        // Type 0, from byte 0 or any unknown byte, yields Unspecified without reading a float;
        // otherwise the following float is packed with the type.
        return sv3.a(type, 0L) ? TextUnitValue.Unspecified : MathUtils.pack(type, this.parcel.readFloat());
    }

    public final void writeTextUnit(long textUnit) {
        long type = TextUnitValue.getUnitScale_impl(textUnit);

        byte unitType;
        if (sv3.a(type, 0L)) {
            unitType = 0;
        } else if (sv3.a(type, 4294967296L)) {
            unitType = 1;
        } else if (sv3.a(type, 8589934592L)) {
            unitType = 2;
        } else {
            unitType = 0;
        }

        this.writeUnitType(unitType);

        // The float is skipped only when the raw scale is exactly 0.
        if (!sv3.a(TextUnitValue.getUnitScale_impl(textUnit), 0L)) {
            this.writeFloat(TextUnitValue.getValue_impl(textUnit));
        }
    }

    public final void writeUnitType(byte unitType) {
        this.parcel.writeByte(unitType);
    }

    public final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }
}

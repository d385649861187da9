/*
 * Packs a color into one long and decodes it again. The low six bits select a color space from a
 * shared table. With space index 0, the other bits hold 8-bit integer channels; with any other
 * index they hold half-precision red, green and blue and a 10-bit alpha. All channel accessors,
 * describe and convert decode this same layout, and convert keeps one cached transform for each
 * pair of space ids.
 */
package unnamed;

public final class Color2 {
	public static final int $stable;
	// Read into unused locals by value classes that hold a color.
	public static final int Zero = 0;
	public static final long Black;
	public static final long White;
	public static final long Red;
	public static final long Blue;
	public static final long Transparent;
	public static final long Unspecified;

	static {
		$stable = 0;
		Black = Bits.fromArgb(4278190080L);
		Bits.fromArgb(4282664004L);
		Bits.fromArgb(4287137928L);
		Bits.fromArgb(4291611852L);
		White = Bits.fromArgb(4294967295L);
		Red = Bits.fromArgb(4294901760L);
		Bits.fromArgb(4278255360L);
		Blue = Bits.fromArgb(4278190335L);
		Bits.fromArgb(4294967040L);
		Bits.fromArgb(4278255615L);
		Bits.fromArgb(4294902015L);
		Transparent = Bits.fromInt(0);
		// Unspecified is built from four zero components in the UNSPECIFIED space rather than from
		// ARGB bits.
		Unspecified = Bits.fromComponents(0.0F, 0.0F, 0.0F, 0.0F, KnownColorSpaces.UNSPECIFIED);
	}

	/**
	 * Equality and hashing go by this long alone, so two instances holding the same bits are
	 * equal.
	 */
	public final long packedValue;
	
	public Color2(long packedValue) {
		this.packedValue = packedValue;
	}

	@Override
	public final boolean equals(Object other) {
		if (!(other instanceof Color2))
			return false;
		Color2 color = (Color2) other;
		return (packedValue == color.packedValue);
	}
	
	@Override
	public final int hashCode() {
		return Long.hashCode(packedValue);
	}

	@Override
	public final String toString() {
		return describe(packedValue);
	}

	public static final long convert(long color, ColorSpaceDescriptor target) {
		ColorSpaceDescriptor source = colorSpace(color);
		int sourceId = source.id;
		int targetId = target.id;
		ColorSpaceTransform connector;
		// A negative id on either side skips the shared cache, so a fresh transform is built on
		// every such call.
		if ((sourceId | targetId) < 0) {
			connector = ColorConverters.connect(source, target);
		} else {
			IntKeyHashMap cache = TransitionTable.table;
			// The key is unique while both ids are below 64; for example, source 1 and target 2
			// give 1 | 2 << 6 = 1 | 128 = 129.
			int key = sourceId | targetId << 6;
			Object cached = cache.get(key);
			// On a miss the transform is built once and stored in the static table, so later calls
			// for the same pair reuse it.
			if (cached == null) {
				cached = ColorConverters.connect(source, target);
				cache.put(key, cached);
			}
			connector = (ColorSpaceTransform) cached;
		}
		return connector.transform(color);
	}
	
	/**
	 * Rebuilds the color from its decoded red, green and blue plus the new alpha, keeping the same
	 * color space.
	 */
	public static long withAlpha(long color, float alpha) {
		return Bits.fromComponents(red(color), green(color), blue(color), alpha, colorSpace(color));
	}

	public static final float alpha(long color) {
		// With space index 0, alpha is the top byte over 255; otherwise it is the 10 bits at
		// positions 6 to 15 over 1023, so 1023 gives 1.0.
		return (color & 63L) == 0L ? (float) StateFactory.component(color >>> 56 & 255L) / 255.0F
				: (float) StateFactory.component(color >>> 6 & 1023L) / 1023.0F;
	}

	public static final float blue(long color) {
		// Space index 0 keeps blue as the byte at bits 32 to 39; other spaces keep it as a half
		// float at bits 16 to 31.
		if ((0x3fL & color) == 0L) {
			return (float) StateFactory.component(color >>> 32 & 0xffL) / 255.0F;
		}
		// half-precision component to float
		short half = (short) (int) (color >>> 16 & 0xffffL);
		int sign = 0x8000 & half;
		int exponent = (0xffff & half) >>> 10 & 0x1f;
		int mantissa = half & 0x3ff;
		int bits;
		if (exponent == 0) {
			// A zero exponent with a nonzero mantissa is a subnormal half; it is built through
			// float bits with a bias subtracted, and the sign is applied afterwards.
			if (mantissa != 0) {
				float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.DENORMAL_BIAS;
				if (sign == 0) {
					return value;
				}
				return -value;
			}
			exponent = 0;
			bits = 0;
		} else {
			bits = mantissa << 13;
			// Exponent 31 means infinity or NaN; it maps to float exponent 255, and a NaN gets bit
			// 22 set so it stays a NaN.
			if (exponent == 31) {
				exponent = 255;
				if (bits != 0) {
					bits |= 0x400000;
				}
			} else {
				// Normal halves move from bias 15 to bias 127; for example, 0x3C00 has exponent 15
				// and mantissa 0, so it becomes exponent 127, which is 1.0f.
				exponent += 112;
			}
		}
		// sign << 16 moves the half's sign from bit 15 to float bit 31.
		return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
	}

	public static final ColorSpaceDescriptor colorSpace(long color) {
		float[] table = ColorSpaceTable.table;
		// Indexes the spaces table directly with the low six bits, which gives values 0 to 63.
		return ColorSpaceTable.spaces[(int) (color & 63L)];
	}

	public static final float green(long color) {
		// Space index 0 keeps green as the byte at bits 40 to 47; other spaces keep it as a half
		// float at bits 32 to 47.
		if ((0x3fL & color) == 0L) {
			return (float) StateFactory.component(color >>> 40 & 0xffL) / 255.0F;
		}
		// half-precision component to float
		short half = (short) (int) (color >>> 32 & 0xffffL);
		int sign = 0x8000 & half;
		int exponent = (0xffff & half) >>> 10 & 0x1f;
		int mantissa = half & 0x3ff;
		int bits;
		if (exponent == 0) {
			if (mantissa != 0) {
				float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.DENORMAL_BIAS;
				if (sign == 0) {
					return value;
				}
				return -value;
			}
			exponent = 0;
			bits = 0;
		} else {
			bits = mantissa << 13;
			if (exponent == 31) {
				exponent = 255;
				if (bits != 0) {
					bits |= 0x400000;
				}
			} else {
				exponent += 112;
			}
		}
		return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
	}

	public static final float red(long color) {
		// Space index 0 keeps red as the byte at bits 48 to 55; other spaces keep it as a half
		// float in the top 16 bits.
		if ((0x3fL & color) == 0L) {
			return (float) StateFactory.component(color >>> 48 & 0xffL) / 255.0F;
		}
		// half-precision component to float
		short half = (short) (int) (color >>> 48 & 0xffffL);
		int sign = 0x8000 & half;
		int exponent = (0xffff & half) >>> 10 & 0x1f;
		int mantissa = half & 0x3ff;
		int bits;
		if (exponent == 0) {
			if (mantissa != 0) {
				float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.DENORMAL_BIAS;
				if (sign == 0) {
					return value;
				}
				return -value;
			}
			exponent = 0;
			bits = 0;
		} else {
			bits = mantissa << 13;
			if (exponent == 31) {
				exponent = 255;
				if (bits != 0) {
					bits |= 0x400000;
				}
			} else {
				exponent += 112;
			}
		}
		return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
	}

	/**
	 * Prints the four decoded float channels and then the color space name.
	 */
	public static String describe(long color) {
		return "Color(" + red(color) + ", " + green(color) + ", " + blue(color) + ", " + alpha(color) + ", "
				+ colorSpace(color).name + ")";
	}
}

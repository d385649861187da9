/*
 * Static string helpers: encoding with Encodings.DEFAULT, prefix and suffix tests with optional
 * case folding, null-aware case-insensitive equality, repetition, replacement of every match, and
 * radix parsing of ints and longs. The parsers return null instead of throwing on bad or
 * overflowing input. Both take an optional leading sign, then accumulate digits as a negative
 * number, checking for overflow before each multiply and subtract.
 */
package unnamed;

public abstract class TextUtilsKt extends TextUtilsBase {
    public static final byte[] toBytes(String str) {
        byte[] bytes = str.getBytes(Encodings.DEFAULT);
        return bytes;
    }

    /**
     * With z, compares the last str2.length() chars ignoring case. If str2 is longer than str, the
     * start offset is negative and regionMatches returns false.
     */
    public static final boolean endsWith(String str, String str2, boolean z) {
        if (!z) {
            return str.endsWith(str2);
        }
        return str.regionMatches(true, str.length() - str2.length(), str2, 0, str2.length());
    }

    /**
     * Two nulls count as equal; a null str2 with a non-null str gives false.
     */
    public static final boolean equalsIgnoreCaseNullSafe(String str, String str2) {
        if (str == null) {
            return str2 == null;
        }
        return str.equalsIgnoreCase(str2);
    }

    /**
     * Chooses by count: 0 or an empty str gives "", 1 returns str itself, a one-char str fills a
     * char array, and longer strings are appended i times into a builder sized length times i. For
     * example, repeat(3, "ab") is "ababab".
     */
    public static final String repeat(int i, String str) {
        String sb;

        if (i < 0) {
            throw new IllegalArgumentException(("Count 'n' must be non-negative, but was " + i + ".").toString());
        } else if (i != 0) {
            if (i == 1) {
                return str.toString();
            }
            int length = str.length();
            if (length != 0) {
                if (length == 1) {
                    char charAt = str.charAt(0);
                    char[] cArr = new char[i];
                    for (int i2 = 0; i2 < i; i2++) {
                        cArr[i2] = charAt;
                    }
                    return new String(cArr);
                }
                StringBuilder sb2 = new StringBuilder(str.length() * i);
                int i3 = 1;
                int i4 = i;
                if (i3 <= i4) {
                    while (true) {
                        sb2.append((CharSequence) str);
                        if (i3 == i4) {
                            break;
                        }
                        i3++;
                    }
                }
                sb = sb2.toString();
                return sb;
            }
        }
        sb = "";
        return sb;
    }

    /**
     * Replaces every non-overlapping match of str2 with str3, left to right. For example,
     * ("a-b-c", "-", "+") gives "a+b+c". The search resumes str2.length() chars after each match,
     * or one char after when str2 is empty, so it always advances.
     */
    public static String replace(String str, String str2, String str3) {
        int R = StringSearch.indexOf(str, str2, 0, false);
        if (R < 0) {
            return str;
        }
        int length = str2.length();
        int i = 1;
        if (length >= 1) {
            i = length;
        }
        // Capacity for one replacement. Since a match was found, str is at least as long as str2,
        // so a negative sum can only come from int overflow and is reported as OutOfMemoryError.
        int length2 = (str.length() - length) + str3.length();
        if (length2 < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(length2);
        int i2 = 0;
        do {
            sb.append(str, i2, R);
            sb.append(str3);
            i2 = R + length;
            if (R >= str.length()) {
                break;
            }
            R = StringSearch.indexOf(str, str2, R + i, false);
        } while (R > 0);
        sb.append(str, i2, str.length());
        return sb.toString();
    }

    public static final boolean startsWith(String str, String str2, boolean z) {
        if (!z) {
            return str.startsWith(str2);
        }
        // With z, compares the first str2.length() chars ignoring case.
        int length = str2.length();
        if (!z) {
            return str.regionMatches(0, str2, 0, length);
        }
        return str.regionMatches(z, 0, str2, 0, length);
    }

    /**
     * Returns null for an empty string, a lone sign, a char that is not a digit in radix i, or a
     * value outside int range. A first char below '0' must be + or -. A minus moves the limit from
     * -Integer.MAX_VALUE to Integer.MIN_VALUE and keeps the result negative.
     */
    public static final Integer parseIntOrNull(int i, String str) {
        ProtocolUtils.checkRadix(i);
        int length = str.length();
        if (length != 0) {
            int i2 = 0;
            char charAt = str.charAt(0);
            int t = ObjectEquality.compare(charAt, 48);
            int i3 = -2147483647;
            boolean negative = false;
            if (t < 0) {
                i2 = 1;
                if (length == 1) {
                    return null;
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null;
                    }
                    i3 = Integer.MIN_VALUE;
                    negative = true;
                }
            }
            // i4 starts as a fixed first bound. Once i5 drops below it, the bound is replaced by
            // limit / radix; still being below that, or dropping below a replaced bound later,
            // means the next multiply would overflow.
            int i4 = -59652323;
            int i5 = 0;
            // Accumulates negatively so that Integer.MIN_VALUE stays representable
            while (i2 < length) {
                int digit = Character.digit((int) str.charAt(i2), i);
                if (digit < 0) {
                    return null;
                }
                if (i5 < i4) {
                    if (i4 != -59652323) {
                        return null;
                    }
                    i4 = i3 / i;
                    if (i5 < i4) {
                        return null;
                    }
                }
                // After multiplying, subtracting the digit must not pass the limit. In radix 10,
                // "2147483648" reaches -2147483640, which is below -2147483647 + 8, so the result
                // is null. "-2147483648" uses limit Integer.MIN_VALUE, passes, and returns
                // -2147483648.
                int i7 = i5 * i;
                if (i7 < i3 + digit) {
                    return null;
                }
                i2++;
                i5 = i7 - digit;
            }
            if (negative) {
                return i5;
            }
            // The accumulator holds the negated value, so the positive case flips the sign only
            // here.
            return Integer.valueOf(-i5);
        }
        return null;
    }

    public static final Integer parseDecimalOrNull(String str) {
        return parseIntOrNull(10, str);
    }

    /**
     * Same scheme as parseIntOrNull with long bounds: the limit is -Long.MAX_VALUE, or
     * Long.MIN_VALUE after a minus.
     */
    public static final Long parseLongOrNull(int i, String str) {
        ProtocolUtils.checkRadix(i);
        int length = str.length();
        if (length != 0) {
            int i2 = 0;
            char charAt = str.charAt(0);
            int t = ObjectEquality.compare(charAt, 48);
            long j = -9223372036854775807L;
            boolean negative = false;
            if (t < 0) {
                i2 = 1;
                if (length == 1) {
                    return null;
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null;
                    }
                    j = Long.MIN_VALUE;
                    negative = true;
                }
            }
            long j2 = 0;
            long j3 = -256204778801521550L;
            // Accumulates negatively so that Long.MIN_VALUE stays representable
            while (i2 < length) {
                int digit = Character.digit((int) str.charAt(i2), i);
                if (digit < 0) {
                    return null;
                }
                if (j2 < j3) {
                    if (j3 != -256204778801521550L) {
                        return null;
                    }
                    j3 = j / i;
                    if (j2 < j3) {
                        return null;
                    }
                }
                long j5 = j2 * i;
                if (j5 < j + digit) {
                    return null;
                }
                j2 = j5 - digit;
                i2++;
            }
            if (negative) {
                return Long.valueOf(j2);
            }
            return Long.valueOf(-j2);
        }
        return null;
    }
}

package unnamed;

import java.util.List;

/**
 * The fields of one NMEA sentence, in output order: a and b text fields, the count c, the values
 * d (one field each) and the number e.
 */
public final class SentenceData {
    public final String a;
    public final String b;
    public final int c;
    public final List d;
    public final int e;

    public SentenceData(String a, String b, int c, List d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}

package unnamed;

/** A QR symbol version, 1 to 40. */
public final class QrVersion {
    public static final QrVersion[] VERSIONS = new QrVersion[40];
    public final int number;

    static {
        for (int i = 0; i < 40; i++) {
            VERSIONS[i] = new QrVersion(i + 1);
        }
    }

    public QrVersion(int number) {
        this.number = number;
    }

    public static QrVersion forNumber(int number) {
        if (number < 1 || number > 40) {
            throw new IllegalArgumentException("Illegal version number " + number);
        }
        return VERSIONS[number - 1];
    }

    @Override
    public String toString() {
        return String.valueOf(this.number);
    }
}

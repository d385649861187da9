/*
 * Each display mode pairs a command code with an optional size; only PROJECTION carries a size.
 */
package unnamed;

/**
 * 投屏显示模式：每项带一个命令码和一个可选的附加值（null 表示无）。
 */
public enum DisplayMode {
    PROJECTION(0x11, 16),

    SIMPLE_NAVIGATION(0x27, null),

    STOCK(0x12, null);

    public final int code;
    public final Integer size;

    DisplayMode(int code, Integer size) {
        this.code = code;
        this.size = size;
    }
}

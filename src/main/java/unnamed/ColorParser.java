package unnamed;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Locale;

/**
 * CSS colours: "#rgb", "#rrggbb", "#rrggbbaa" (alpha last when alphaLast is set, else first),
 * "rgb(r,g,b)", "rgba(r,g,b,a)" and the basic named colours. Returns an ARGB int.
 */
public final class ColorParser {
    private static final HashMap<String, Integer> NAMED = new HashMap<>();

    static {
        NAMED.put("transparent", 0);
        NAMED.put("black", 0xff000000);
        NAMED.put("silver", 0xffc0c0c0);
        NAMED.put("gray", 0xff808080);
        NAMED.put("grey", 0xff808080);
        NAMED.put("white", 0xffffffff);
        NAMED.put("maroon", 0xff800000);
        NAMED.put("red", 0xffff0000);
        NAMED.put("purple", 0xff800080);
        NAMED.put("fuchsia", 0xffff00ff);
        NAMED.put("magenta", 0xffff00ff);
        NAMED.put("green", 0xff008000);
        NAMED.put("lime", 0xff00ff00);
        NAMED.put("olive", 0xff808000);
        NAMED.put("yellow", 0xffffff00);
        NAMED.put("navy", 0xff000080);
        NAMED.put("blue", 0xff0000ff);
        NAMED.put("teal", 0xff008080);
        NAMED.put("aqua", 0xff00ffff);
        NAMED.put("cyan", 0xff00ffff);
        NAMED.put("orange", 0xffffa500);
    }

    public static int parseCssColor(String expression, boolean alphaLast) {
        String text = expression.replace(" ", "").toLowerCase(Locale.ROOT);
        if (text.isEmpty()) {
            throw new IllegalArgumentException("Empty color");
        }
        if (text.charAt(0) == '#') {
            String hex = text.substring(1);
            if (hex.length() == 3) {
                hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
            }
            long value = Long.parseLong(hex, 16);
            if (hex.length() == 6) {
                return (int) value | 0xff000000;
            }
            if (hex.length() == 8) {
                return alphaLast ? (int) ((value & 0xff) << 24 | value >>> 8) : (int) value;
            }
            throw new IllegalArgumentException("Invalid color: " + expression);
        }
        if (text.startsWith("rgba(") || text.startsWith("rgb(")) {
            boolean hasAlpha = text.startsWith("rgba(");
            String[] parts = text.substring(hasAlpha ? 5 : 4, text.length() - 1).split(",");
            if (parts.length != (hasAlpha ? 4 : 3)) {
                throw new IllegalArgumentException("Invalid color: " + expression);
            }
            int alpha = 255;
            if (hasAlpha) {
                alpha = alphaLast ? (int) (255 * Float.parseFloat(parts[3])) : Integer.parseInt(parts[3], 10);
            }
            return Color.argb(alpha, Integer.parseInt(parts[0], 10), Integer.parseInt(parts[1], 10), Integer.parseInt(parts[2], 10));
        }
        Integer named = NAMED.get(text);
        if (named != null) {
            return named;
        }
        throw new IllegalArgumentException("Invalid color: " + expression);
    }
}

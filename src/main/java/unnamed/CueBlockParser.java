package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads one WebVTT cue: the timing line matched by cueHeaderPattern and the text lines after it,
 * up to a blank line. Markup tags are dropped and the common entities decoded; the STYLE rules
 * that select every cue (no tag, id, class or voice) are applied to the whole text.
 */
public final class CueBlockParser {
    public static final Pattern cueHeaderPattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
    private static final Pattern TAG_PATTERN = Pattern.compile("<[^>]*>");

    public static CueInfo parseCue(String id, Matcher header, ByteReader input, ArrayList<CueStyleRule> styles) {
        long startTimeUs;
        long endTimeUs;
        try {
            startTimeUs = parseTimestampUs(header.group(1));
            endTimeUs = parseTimestampUs(header.group(2));
        } catch (NumberFormatException e) {
            AppUtils.logWarning("WebvttCueParser", "Skipping cue with bad header: " + header.group());
            return null;
        }
        StringBuilder text = new StringBuilder();
        String line = input.readLine(StandardCharsets.UTF_8);
        while (line != null && !line.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line.trim());
            line = input.readLine(StandardCharsets.UTF_8);
        }
        String plain = TAG_PATTERN.matcher(text).replaceAll("").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", " ").replace("&amp;", "&");
        SpannableStringBuilder spanned = new SpannableStringBuilder(plain);
        int end = spanned.length();
        for (CueStyleRule style : styles) {
            if (!style.targetId.isEmpty() || !style.targetTag.isEmpty() || !style.targetClasses.isEmpty()
                    || !style.targetVoice.isEmpty() || end == 0) {
                continue;
            }
            if (style.hasFontColor) {
                spanned.setSpan(new ForegroundColorSpan(style.fontColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (style.hasBackgroundColor) {
                spanned.setSpan(new BackgroundColorSpan(style.backgroundColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int typeface = (style.bold == 1 ? Typeface.BOLD : 0) | (style.italic == 1 ? Typeface.ITALIC : 0);
            if (typeface != 0) {
                spanned.setSpan(new StyleSpan(typeface), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (style.underline == 1) {
                spanned.setSpan(new UnderlineSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        String settings = header.group(3) == null ? "" : header.group(3).trim();
        return new CueInfo(id, startTimeUs, endTimeUs, spanned, settings);
    }

    // "[hh:]mm:ss.ttt" in microseconds.
    public static long parseTimestampUs(String timestamp) {
        long value = 0;
        String[] parts = timestamp.split("\\.", 2);
        for (String group : parts[0].split(":", -1)) {
            value = value * 60 + Long.parseLong(group);
        }
        value *= 1000;
        if (parts.length == 2) {
            value += Long.parseLong(parts[1]);
        }
        return value * 1000;
    }
}

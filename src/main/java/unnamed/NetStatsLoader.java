/*
 * Reads a kernel network statistics file and parses it into a map from counter name to value
 * string. When kind is 0 it reads /proc/net/snmp and pairs the tokens of a header line with those
 * of the value line below it. Any other kind reads /proc/net/snmp6, which has one name and value
 * per line. Both branches cap the text at 16384 characters and throw IOException on any unexpected
 * shape or duplicate name. The map is wrapped with SnapshotErrors.wrapResult, and checked
 * exceptions leave provide through sneakyThrow because provide declares none.
 */
package unnamed;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetStatsLoader implements ValueProvider3 {
    public final int kind;
    public final ProcStatsSource owner;

    public NetStatsLoader(ProcStatsSource source, int kind) {
        this.kind = kind;
        this.owner = source;
    }

    @Override
    public final Object provide() {
        try {
            int type = this.kind;
            // Scan position for splitting the value line; the header split keeps its own counter.
            int start = 0;
            ProcStatsSource source = this.owner;
            switch (type) {
                case 0: {
                    RegexWrapper regexWrapper = ProcStatsSource.PATTERN;
                    String str = (String) source.reader.readText("/proc/net/snmp", 16384);
                    str.getClass();
                    // Text longer than the 16384 limit passed to readText is rejected rather than
                    // parsed.
                    if (str.length() > 16384) {
                        throw new IOException();
                    }
                    // A header line with the field names followed by a line with their values.
                    List list = SequenceUtils.toList(SequenceUtils.take(new IterableWrapper(new ListWrapper(str, 5), true, new ValueMapper(27)), 3));
                    if (list.size() != 2) {
                        throw new IOException();
                    }
                    // The line is trimmed and split on runs of whitespace, so "A:  x y" yields
                    // ["A:", "x", "y"]. A line without whitespace yields a one-element list.
                    String header = StringSearch.trim((String) list.get(0)).toString();
                    Pattern pattern = Pattern.compile("\\s+");
                    StringSearch.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(header);
                    List headerParts;
                    if (!matcher.find()) {
                        headerParts = ListFactory.listOf(header.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        int headerStart = 0;
                        do {
                            parts.add(header.subSequence(headerStart, matcher.start()).toString());
                            headerStart = matcher.end();
                        } while (matcher.find());
                        parts.add(header.subSequence(headerStart, header.length()).toString());
                        headerParts = parts;
                    }
                    // The first token is the row label, so dropping it lets names and values line
                    // up by position.
                    List names = CollectionUtils.drop(1, headerParts);
                    String valueLine = StringSearch.trim((String) list.get(1)).toString();
                    Pattern valuePattern = Pattern.compile("\\s+");
                    StringSearch.requireNonNegativeLimit(0);
                    Matcher valueMatcher = valuePattern.matcher(valueLine);
                    List valueParts;
                    if (!valueMatcher.find()) {
                        valueParts = ListFactory.listOf(valueLine.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        do {
                            parts.add(valueLine.subSequence(start, valueMatcher.start()).toString());
                            start = valueMatcher.end();
                        } while (valueMatcher.find());
                        parts.add(valueLine.subSequence(start, valueLine.length()).toString());
                        valueParts = parts;
                    }
                    List values = CollectionUtils.drop(1, valueParts);
                    // Counts must match and names must be unique; names [x, y] with values [1], or
                    // names [x, x], throw IOException.
                    if (names.size() != values.size() || CollectionUtils.toSet(names).size() != names.size()) {
                        throw new IOException();
                    }
                    return SnapshotErrors.wrapResult(MapUtils.toMap(CollectionUtils.zip(names, values)));
                }
                default: {
                    RegexWrapper regexWrapper = ProcStatsSource.PATTERN;
                    String str = (String) source.reader.readText("/proc/net/snmp6", 16384);
                    str.getClass();
                    if (str.length() > 16384) {
                        throw new IOException();
                    }
                    // LinkedHashMap keeps the counters in file order.
                    AbstractMap map = new LinkedHashMap<>();
                    FilterFlattenIterator it = new FilterFlattenIterator(new IterableWrapper(new ListWrapper(str, 5), true, new ValueMapper(28)));
                    while (it.hasNext()) {
                        String line = StringSearch.trim((String) it.next()).toString();
                        Pattern pattern = Pattern.compile("\\s+");
                        StringSearch.requireNonNegativeLimit(0);
                        Matcher matcher = pattern.matcher(line);
                        List parts;
                        if (!matcher.find()) {
                            parts = ListFactory.listOf(line.toString());
                        } else {
                            ArrayList pieces = new ArrayList<>(10);
                            int lineStart = 0;
                            do {
                                pieces.add(line.subSequence(lineStart, matcher.start()).toString());
                                lineStart = matcher.end();
                            } while (matcher.find());
                            pieces.add(line.subSequence(lineStart, line.length()).toString());
                            parts = pieces;
                        }
                        // Each line is "Udp6<Name> <value>"; keys are stored without the prefix.
                        if (parts.size() != 2 || map.put(StringSearch.removePrefix((String) parts.get(0), "Udp6"), parts.get(1)) != null) {
                            throw new IOException();
                        }
                    }
                    return SnapshotErrors.wrapResult(map);
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including the IOExceptions above, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the erased cast throws the
        // original object. The RuntimeException return type never produces a value; it only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

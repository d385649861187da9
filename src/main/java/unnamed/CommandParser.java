/*
 * Parses a space-separated command line into a ParsedCommand, or returns null when the line is
 * rejected, and turns a parsed "begin" into a pt request. parse accepts a line only if its first
 * word is the given token and that token matches HEX32_PATTERN. It then accepts one of three
 * shapes: a bare verb from a fixed list, "begin" with five ranged numbers, or "apply" with three
 * numbers checked by CommandRules. toRequest takes the ParsedCommand from parse. It builds pt from
 * the five numbers, or from the supplied task when there are no arguments, and returns it only if
 * CommandRules.isValidBegin accepts it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CommandParser {

    public static ParsedCommand parse(String line, String token) {
        MatchPattern pattern = HEX32_PATTERN;
        // The token is checked before the line is examined, so a token that fails the pattern
        // gives null straight away.
        if (pattern.matches2(token)) {
            // The limit counts bytes in the Charsets.UTF_8 encoding, not chars, so multi-byte characters
            // use up the 512 faster.
            byte[] lineBytes = line.getBytes(Charsets.UTF_8);
            int length = lineBytes.length;
            if (length <= 512) {
                // Splits on spaces. The resulting word count alone decides which of the three
                // command shapes below is tried.
                List<String> list = StringSearch.split(line, new char[]{' '}, 0, 6);
                String first = (String) CollectionUtils.firstOrNull(list);
                // The first word must equal the token argument, so a well-formed line that carries
                // a different token is still rejected.
                boolean isTheSame = ObjectEquality.g(first, token);
                if (isTheSame) {
                    int size1 = list.size();
                    // Token plus one bare verb from the fixed list; the arguments are the shared
                    // empty EmptyItems.INSTANCE.
                    if (size1 == 2) {
                        String[] valids = new String[]{"ping", "read", "begin", "stop", "minimum-stop", "close"};
                        List list1 = ArrayUtils.listOf(valids);
                        String second = list.get(1);
                        boolean arg1 = list1.contains(second);
                        if (arg1) {
                            return new ParsedCommand(second, EmptyItems.INSTANCE);
                        }
                    }
                    int size3 = list.size();
                    // Seven words means the token, "begin", and then five decimal numbers.
                    if (size3 == 7) {
                        String second = list.get(1);
                        boolean begin_test = ObjectEquality.g(second, "begin");
                        if (begin_test) {
                            Iterable subs = CollectionUtils.drop(2, list);

                            int subsSize = CollectionSizes.sizeOrDefault(subs);
                            ArrayList parsedList = new ArrayList(subsSize);

                            for (Object obj : subs) {
                                String key = (String) obj;

                                Integer idx = TextUtilsKt.parseDecimalOrNull(key);
                                if (idx != null) {
                                    parsedList.add(idx);

                                } else {
                                    // A single non-decimal argument rejects the whole line with
                                    // null.
                                    return null;
                                }
                            }
                            int num1 = ((Number) parsedList.get(0)).intValue();
                            int num2 = ((Number) parsedList.get(1)).intValue();
                            int num3 = ((Number) parsedList.get(2)).intValue();
                            int num4 = ((Number) parsedList.get(3)).intValue();
                            int num5 = ((Number) parsedList.get(4)).intValue();
                            Set rules = CommandRules.VALUES;
                            // The first two numbers must be 1 to 31, the next two 1 to 6, and the
                            // last 1 to 3. For example "T begin 5 10 2 3 1" passes, but a 0 or a
                            // 32 in the first slot does not.
                            if (1 <= num1 && num1 < 32
                                    && 1 <= num2 && num2 < 32
                                    && 1 <= num3 && num3 < 7
                                    && 1 <= num4 && num4 < 7
                                    && 1 <= num5 && num5 < 4) {
                                return new ParsedCommand("begin", parsedList);
                            }
                        }
                    }
                    int size5 = list.size();
                    // Five words means the token, "apply", and then three decimal numbers, which
                    // are judged by CommandRules.isValidApply instead of by ranges written here.
                    if (size5 == 5) {
                        String second = list.get(1);
                        boolean apply_test = ObjectEquality.g(second, "apply");
                        if (apply_test) {
                            Iterable subs = CollectionUtils.drop(2, list);

                            int subsSize = CollectionSizes.sizeOrDefault(subs);
                            ArrayList parsedList = new ArrayList(subsSize);

                            for (Object obj : subs) {
                                String key = (String) obj;

                                Integer idx = TextUtilsKt.parseDecimalOrNull(key);
                                if (idx != null) {
                                    parsedList.add(idx);

                                } else {
                                    return null;
                                }
                            }
                            int num1 = ((Number) parsedList.get(0)).intValue();
                            int num2 = ((Number) parsedList.get(1)).intValue();
                            int num3 = ((Number) parsedList.get(2)).intValue();
                            Set rules = CommandRules.VALUES;
                            boolean rtRequst_test = CommandRules.isValidApply(num1, num2, num3);
                            if (rtRequst_test) {
                                return new ParsedCommand("apply", parsedList);
                            }
                        }
                    }
                }
            }
        }
        // Null covers every rejected case: a bad token, a line over 512 bytes, a wrong word count,
        // an unknown verb, or a bad or out-of-range argument.
        return null;
    }

    public static pt toRequest(ParsedCommand runner, DispatchTask3 taks) {

        String command = runner.name;
        List<Integer> parsedList = runner.args;

        // Only a "begin" command can become a request; for any other command Logger3.fail is
        // called and null is returned.
        boolean isBegin = ObjectEquality.g(command, "begin");
        if (!isBegin) {
            Logger3.fail("Failed requirement.");
            return null;
        }
        pt result = null;
        boolean isEmpty = parsedList.isEmpty();
        // A bare "begin" from parse carries an empty argument list, so the supplied task builds
        // the request instead.
        if (isEmpty) {
            result = (pt) taks.invoke();

        } else {
            int size = parsedList.size();
            // The five arguments are passed to pt in the order they appeared on the line.
            if (size == 5) {
                int num1 = parsedList.get(0);
                int num2 = parsedList.get(1);
                int num3 = parsedList.get(2);
                int num4 = parsedList.get(3);
                int num5 = parsedList.get(4);
                result = new pt(num1, num2, num3, num4, num5);

            } else {
                Logger3.fail("Failed requirement.");
                return null;
            }
        }
        // The request must pass CommandRules.isValidBegin whether it came from the task or from
        // the parsed numbers.
        boolean isValid = CommandRules.isValidBegin(result);
        if (!isValid) {
            Logger3.fail("Failed requirement.");
            return null;
        }
        return result;
    }
    /**
     * Only lowercase hex matches this character class, so an uppercase token fails.
     */
    public static final MatchPattern HEX32_PATTERN = new MatchPattern("[0-9a-f]{32}");
}

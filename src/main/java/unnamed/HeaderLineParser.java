package unnamed;

public final class HeaderLineParser {
    // "Name: value": group 1 the name, group 2 the value.
    public static final CompiledRegex lineRegex = new CompiledRegex("^([^:\\s][^:]*):(.*)$");
}

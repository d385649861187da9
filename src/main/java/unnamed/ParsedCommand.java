package unnamed;

import java.util.List;

// A command line accepted by CommandParser: its verb and numeric arguments.
public final class ParsedCommand {
    public final String name;
    public final List<Integer> args;

    public ParsedCommand(String name, List<Integer> args) {
        this.name = name;
        this.args = args;
    }

    @Override
    public final String toString() {
        return "ParsedCommand(name=" + this.name + ", args=" + this.args + ")";
    }
}

package unnamed;

/** A binder call made through the shell: "service call SERVICE CODE i32 ARG...". */
public final class ShellCommand {
    public final String service;
    public final int code;
    public final int[] args;

    public ShellCommand(String service, int code, int[] args) {
        this.service = service;
        this.code = code;
        this.args = args;
    }

    public final String build() {
        StringBuilder sb = new StringBuilder("service call ").append(service).append(' ').append(code);
        for (int arg : args) {
            sb.append(" i32 ").append(arg);
        }
        return sb.toString();
    }
}

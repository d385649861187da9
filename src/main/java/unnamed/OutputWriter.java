package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Kind 16: a statement on a database connection storing a work spec's output data, in the form
 * Bits.toData reads (the entry count, then each key and value).
 */
public final class OutputWriter implements Function1 {
    public final WorkData output;
    public final int kind;
    public final String id;

    public OutputWriter(WorkData output, int kind, String id) {
        this.output = output;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object arg) {
        Resource connection = (Resource) arg;
        SqlStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
        try {
            ((AbstractStatement) statement).bindBlob(toBytes(this.output.values), 1);
            statement.bindText(2, this.id);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    private static byte[] toBytes(Map values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Object entry : values.entrySet()) {
                out.writeUTF((String) ((Map.Entry) entry).getKey());
                out.writeObject(((Map.Entry) entry).getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the work output", e);
        }
        return bytes.toByteArray();
    }
}

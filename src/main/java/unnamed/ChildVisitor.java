/*
 * Encodes every child into this same output in its canonical primitive form, passing true to each
 * encode call; the array overloads loop over their children, and visit does the same for one
 * primitive.
 */
package unnamed;

import java.io.IOException;

public class ChildVisitor extends Chunk {
    @Override
    public void visitAll(Encodable[] children) throws IOException {
        for (Encodable child : children) {
            // Encodable children are first converted to a primitive and then made canonical, so
            // the output never sees the non-primitive form.
            child.toPrimitive().toCanonical().encode(this, true);
        }
    }

    @Override
    public void visitAll(Primitive[] children) throws IOException {
        for (Primitive child : children) {
            child.toCanonical().encode(this, true);
        }
    }

    public void visit(Primitive child) throws IOException {
        child.toCanonical().encode(this, true);
    }

    @Override
    public final ChildVisitor self() {
        return this;
    }

    public ChildVisitor(Object output) {
        super(output);
    }
}

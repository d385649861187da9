package unnamed;

/** Reads a long operand of an operation by index. */
public interface OperandReader {
    long readLong(Operands operands, int index);
}

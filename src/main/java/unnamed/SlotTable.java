package unnamed;

public final class SlotTable {
    public final int[] slots;
    public final int[] counts;

    public SlotTable(int opcode) {
        // Both arrays hold ten entries whatever opcode is passed.
        this.slots = new int[10];
        this.counts = new int[10];
    }
}

/*
 * Reads the entry at position index from an offset-based binary table held in a ByteBuffer under
 * repository.list. readItem finds that entry by following stored relative offsets and loads its
 * location into an item object, which codepointAt and toString then read fields from. The item is
 * kept in a static ThreadLocal, so it is shared by every CodepointMap on the same thread. Each
 * readItem call overwrites what an earlier call on that thread returned, so one result must be
 * used up before the next call.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointMap
{
    // One reusable item per thread.
    public static final ThreadLocal ITEMS = new ThreadLocal<>();
    public volatile int state = 0;
    public final ComponentArgs repository;
    public final int index;

    public CodepointMap(ComponentArgs repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public final int codepointAt(int i) {
        FlatTable item = readItem();
        // fieldOffset returns 0 when the field is absent, and the method then returns 0.
        int offset = item.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) item.buffer;
            int position = offset + item.position;
            // The field holds a relative offset to an int vector, whose first 4 bytes are its
            // length; elements follow 4 bytes apart. For example, i = 2 reads vectorStart + 4 + 8.
            // i is not checked against the length, so callers must keep it below the count that
            // toString reads.
            return buffer.getInt(i * 4 + (buffer.getInt(position) + position + 4));
        }
        return 0;
    }

    public final CodepointItem readItem() {
        ThreadLocal items = CodepointMap.ITEMS;
        CodepointItem item = (CodepointItem) items.get();
        if (item == null) {
            item = new CodepointItem();
            items.set(item);
        }
        FlatTable list = (CodepointList) repository.list;
        // Field 6 of the list is a vector of relative offsets, one per entry; index selects the
        // slot after the 4-byte length, and that slot's value plus its own position gives the
        // entry's table start.
        int offset = list.fieldOffset(6);
        if (offset != 0) {
            int i = offset + list.position;
            int i1 = ((ByteBuffer) list.buffer).getInt(i) + i + 4;
            int i2 = this.index * 4 + i1;
            int i3 = ((ByteBuffer) list.buffer).getInt(i2) + i2;
            ByteBuffer buffer = (ByteBuffer) list.buffer;
            item.buffer = buffer;
            if (buffer != null) {
                item.position = i3;
                // The table start stores a signed distance back to its field-offset header, and
                // the header's first short is its size.
                int start = item.vtableStart = i3 - buffer.getInt(i3);
                item.vtableSize = ((ByteBuffer) item.buffer).getShort(start);
                return item;
            }
            item.position = 0;
            item.vtableStart = 0;
            item.vtableSize = 0;
        }
        // When field 6 is absent the item comes back unchanged, still holding whatever an earlier
        // call left in it.
        return item;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        FlatTable item = readItem();
        int offset = item.fieldOffset(4);
        int i = 0;
        // The id field is printed in hex, or 0 when it is absent.
        builder.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) item.buffer).getInt(offset + item.position) : 0));
        builder.append(", codepoints:");
        FlatTable item1 = readItem();
        int offset1 = item1.fieldOffset(16);
        int count;
        if (offset1 != 0) {
            int i2 = offset1 + item1.position;
            int i3 = ((ByteBuffer) item1.buffer).getInt(i2) + i2;
            // The vector's length sits at its start; an absent field gives a count of 0 and no
            // codepoints are printed.
            count = ((ByteBuffer) item1.buffer).getInt(i3);
        } else {
            count = 0;
        }
        for (; i < count; i++) {
            // Each codepointAt call repeats the readItem lookup.
            builder.append(Integer.toHexString(codepointAt(i)));
            builder.append(" ");
        }
        return builder.toString();
    }
}

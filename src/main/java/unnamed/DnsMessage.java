/*
 * Holds a DNS message's flags, EDNS payload size and four record sections, each a synchronized
 * LinkedList that callers fill directly. getRecords, isEmpty and formatSections only read those
 * lists. formatSections first writes a count summary for each non-empty section, then a listing of
 * that section's entries, both in question, answer, authority, additional order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class DnsMessage {
    public int flags;
    public final List questions;
    public int udpPayloadSize;
    public final List answers;
    public final boolean noEdns;
    public final List authorities;
    public final List additionals;

    /**
     * Writes nothing for a null or empty list, so absent sections leave no trace; two answers, for
     * example, add ", answers=2".
     */
    public static void appendCount(StringBuilder builder, String name, List list) {
        if (list != null && !list.isEmpty()) {
            builder.append(", ");
            builder.append(name);
            builder.append('=');
            builder.append(list.size());
        }
    }

    public static void appendSection(StringBuilder builder, String heading, List list) {
        if (list != null && !list.isEmpty()) {
            builder.append("\n");
            builder.append(heading);
            builder.append(':');
            // Iterating a synchronized list needs a manual lock on the list itself; without it a
            // concurrent add could throw ConcurrentModificationException.
            synchronized (list) {
                for (Object obj : list) {
                    builder.append("\n\t");
                    builder.append(obj);
                }
            }
        }
    }

    public DnsMessage(int flags, int udpPayloadSize, boolean noEdns) {
        this.flags = flags;
        this.udpPayloadSize = udpPayloadSize;
        this.noEdns = noEdns;
        this.questions = Collections.synchronizedList(new LinkedList());
        this.answers = Collections.synchronizedList(new LinkedList());
        this.authorities = Collections.synchronizedList(new LinkedList());
        this.additionals = Collections.synchronizedList(new LinkedList());
    }

    public final ArrayList getRecords() {
        List list = this.answers;
        int size = list.size();
        List list2 = this.authorities;
        int size2 = list2.size();
        List list3 = this.additionals;
        // Capacity is the sum of the three section sizes; questions are not part of the returned
        // records.
        ArrayList arrayList = new ArrayList(size + size2 + list3.size());
        arrayList.addAll(list);
        arrayList.addAll(list2);
        arrayList.addAll(list3);
        return arrayList;
    }

    public final int getUdpPayloadSize() {
        // With noEdns set, the stored size is ignored and 0 is reported.
        return this.noEdns ? 0 : this.udpPayloadSize;
    }

    public final boolean isEmpty() {
        return this.additionals.size() + this.authorities.size() + this.answers.size() + this.questions.size() == 0;
    }

    public final boolean isQuery() {
        // Tests bit 15 (0x8000), the QR bit of the DNS header: clear means query, set means
        // response.
        return (this.flags & 32768) == 0;
    }

    public final String formatSections() {
        StringBuilder builder = new StringBuilder(200);

        List questionList = this.questions;
        appendCount(builder, "questions", questionList);

        List answerList = this.answers;
        appendCount(builder, "answers", answerList);

        List authorityList = this.authorities;
        appendCount(builder, "authorities", authorityList);

        List additionalList = this.additionals;
        appendCount(builder, "additionals", additionalList);

        appendSection(builder, "questions", questionList);
        appendSection(builder, "answers", answerList);
        appendSection(builder, "authorities", authorityList);
        appendSection(builder, "additionals", additionalList);

        return builder.toString();
    }
}

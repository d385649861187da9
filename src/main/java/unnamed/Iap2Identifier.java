/*
 * Runs iAP2 identification over an Iap2Session within one overall deadline. identify waits for the
 * session to be ready, then reads packets in a loop. Message 7424 is answered with a profile built
 * from the identification info, and 7426 returns normally. Message 7427 becomes an
 * IdentificationRejectedException, which may instead lead to one resend of the profile without the
 * rejected messages. Any other id, a timeout or a second 7427 ends the call with an exception, and
 * every throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Iap2Identifier {
    public static final int[] idListA = {
            43521, 43523, 20480, 20482, 20992, 20995, 44544, 44546, 16727, 16729, 16724, 16726, 44547, 17153
    };
    public static final int[] idListB = {
            43520, 43522, 43524, 43525, 59904, 59905, 20481, 20993, 20994, 44545, 16728, 16725, 17152
    };
    /**
     * A 7427 can lead to a retry only when its rejected parameter ids are non-empty and all lie in
     * this set.
     */
    public static final Set controlTypes = ArrayUtils.toSet(new Integer[]{6, 7});
    /**
     * If any message id from the rejection summaries falls in this set, no retry is made.
     */
    public static final Set msgIdRange = ArrayUtils.toSet(new Integer[]{43520, 43521, 43522, 43523, 43524, 43525});
    public static final int[] reservedIds = {19981, 19982, 22274};

    public final Iap2Session session;

    public Iap2Identifier(Iap2Session session) {
        this.session = session;
    }

    /**
     * j is the timeout in milliseconds, and function1 receives a log line when a retry is sent. A
     * j outside 1..300000 skips the whole exchange and reaches the illegalArgument call at the
     * end.
     */
    public final void identify(IdentificationInfo info, long j, UnaryFunction function1) {
        try {
            Iap2Session session = this.session;
            // Invoked below with the remaining milliseconds; a false result is reported as a
            // readiness timeout.
            ActionHandler protocolAction = new ActionHandler(1, session, Iap2Session.class, "awaitReady", "awaitReady(J)Z", 0, 21);
            Set set;
            if (1 <= j && j < 300001) {
                // Absolute deadline in System.nanoTime terms. For example, j = 5000 gives now plus
                // 5,000,000,000 ns, and each wait below gets only what is left of it, not the full
                // j.
                long nanoTime = (j * 1000000) + System.nanoTime();
                if (((Boolean) protocolAction.invoke(AppUtilsKt.remainingTimeoutMillis(nanoTime))).booleanValue()) {
                    // Holds the message ids left out of the profile. Null means no retry has been
                    // made yet, so it also guards against a second retry.
                    set = null;
                    while (true) {
                        ConfigPacket configPacket = session.receive(AppUtilsKt.remainingTimeoutMillis(nanoTime));
                        if (configPacket != null) {
                            int i = configPacket.messageId;
                            if (i != 7424) {
                                if (i != 7426) {
                                    if (i == 7427) {
                                        // Every rejected parameter id is collected in order of
                                        // first appearance, and the LinkedHashSet drops
                                        // duplicates.
                                        List list = CollectionUtils.toList(Bits.parse(configPacket.getPayload()).parameters);
                                        Set linkedHashSet = new LinkedHashSet();
                                        Iterator it = list.iterator();
                                        while (it.hasNext()) {
                                            linkedHashSet.add(((Iap2Parameter) it.next()).id);
                                        }
                                        RecordSummary buildRecordSummary = AppUtilsKt.buildRecordSummary(6, list);
                                        RecordSummary buildRecordSummary2 = AppUtilsKt.buildRecordSummary(7, list);
                                        IdentificationRejectedException rejection = new IdentificationRejectedException(linkedHashSet, buildRecordSummary, buildRecordSummary2);
                                        // Only one retry without unsupported messages is attempted
                                        if (set != null) {
                                            throw rejection;
                                        }
                                        Set set2;
                                        Set set3 = rejection.parameterIds;
                                        // A retry is ruled out when no parameter was rejected or
                                        // one lies outside controlTypes. For example, ids {6, 7}
                                        // pass while {6, 9} do not.
                                        if (set3.isEmpty() || !controlTypes.containsAll(set3)) {
                                            set2 = null;
                                        } else {
                                            List<RecordSummary> summaries = ArrayUtils.toArrayList(new RecordSummary[]{rejection.summary6, rejection.summary7});
                                            boolean z = true;
                                            // Both summaries must show zero pending and zero error
                                            // counts; a positive count in either rules out the
                                            // retry.
                                            if (!summaries.isEmpty()) {
                                                for (RecordSummary summary : summaries) {
                                                    if (summary.pendingCount > 0 || summary.errorCount > 0) {
                                                        z = false;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!z) {
                                                set2 = null;
                                            } else {
                                                // The message ids of both summaries are merged into
                                                // one set. It must be non-empty and hold no id from
                                                // msgIdRange to become the exclusion set.
                                                ArrayList arrayList = new ArrayList();
                                                for (RecordSummary summary2 : summaries) {
                                                    CollectionsExt.addAll(summary2.messageIds, arrayList);
                                                }
                                                Set retryIds = CollectionUtils.toSet(arrayList);
                                                set2 = null;
                                                if (!retryIds.isEmpty()) {
                                                    set2 = retryIds;
                                                    Iterator it2 = retryIds.iterator();
                                                    while (it2.hasNext()) {
                                                        if (msgIdRange.contains(Integer.valueOf(((Number) it2.next()).intValue()))) {
                                                            set2 = null;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (set2 != null) {
                                            // Logs the sorted ids, then resends the profile
                                            // without them. Storing set2 in set makes any further
                                            // 7427 throw.
                                            function1.invoke("iap2 identification retry without unsupported messages ".concat(ListFormatter.format(CollectionUtils.sorted(set2))));
                                            session.send(AppUtilsKt.buildProfileBytes(info, set2), AppUtilsKt.remainingTimeoutMillis(nanoTime));
                                            set = set2;
                                        } else {
                                            throw rejection;
                                        }
                                    } else {
                                        ProtocolUtils.checkRadix(16);
                                        String hex = Integer.toString(i, 16);
                                        hex.getClass();
                                        // Unexpected ids are reported in hex, padded to four
                                        // characters by StringSearch.padStart.
                                        String message = StringConcat.concat("Unexpected iAP2 identification message 0x", StringSearch.padStart(4, hex));
                                        throw new UnexpectedMessageException(message);
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                // Each 7424 is answered again: with an empty exclusion set before
                                // a retry and with the retry's set after it.
                                session.send(AppUtilsKt.buildProfileBytes(info, set == null ? EmptySetHolder.INSTANCE : set), AppUtilsKt.remainingTimeoutMillis(nanoTime));
                            }
                        } else {
                            throw new UsbPermissionException("Timed out waiting for iAP2 identification", null);
                        }
                    }
                } else {
                    throw new UsbPermissionException("Timed out waiting for iAP2 control session readiness", null);
                }
            }
            UtilsKt.illegalArgument("timeoutMillis must be in 1..300000");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds a tab-separated text table with one row per WorkSpec2 record: id, worker class name,
 * system job id, state name, unique names and tags. Each row runs three database queries through
 * DbOps.runQuery, one against each of the three stores.
 */
package unnamed;

import java.util.List;

public abstract class JobDumper {
    public static final String TAG = Logger2.tagFor("DiagnosticsWrkr");

    public static final String dumpJobTable(final UniqueNameStore nameStore, final TagStore tagStore, final JobIdStore jobIdStore, final List list) {
        final StringBuilder sb = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        for (final WorkSpec2 record : (List<WorkSpec2>) list) {
            final WorkKey key = KeyFactory2.keyOf(record);
            final String id = record.id;
            final String keyId = key.workSpecId;
            final int keyIndex = key.generation;
            // Calling getClass() on keyId, nameStore, id and tagStore acts as a null check,
            // throwing NullPointerException before that store is queried.
            keyId.getClass();
            final SystemIdInfo info = (SystemIdInfo) DbOps.runQuery(jobIdStore.database, true, false, new KeyLookup(keyId, keyIndex, 1));
            Integer jobId;
            // A record with no stored job id gets null here, which StringBuilder prints as "null"
            // in the Job Id column.
            if (info != null) {
                jobId = info.systemId;
            }
            else {
                jobId = null;
            }
            nameStore.getClass();
            id.getClass();
            // When a record has several unique names or tags, they are joined into one column with
            // commas.
            final String names = CollectionUtils.joinToString((List) DbOps.runQuery(nameStore.database, true, false, new IdLookup(id, 10)), ",", null, null, null, 62);
            tagStore.getClass();
            sb.append(HashUtil.concatToBuilder("\n", id, "\t ", record.workerClassName, "\t ").append(jobId).append("\t ").append(record.state.name()).append("\t ").append(names).append("\t ").append(CollectionUtils.joinToString((List) DbOps.runQuery(tagStore.database, true, false, new IdLookup(id, 23)), ",", null, null, null, 62)).append("\t").toString());
        }
        return sb.toString();
    }
}

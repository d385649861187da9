/*
 * Each case of invoke casts arg to the type it expects and combines it with the stored argument
 * string. A caller must pass the arg type that matches caseIndex, or the cast throws
 * ClassCastException. The database cases prepare one SQL statement on a Resource, bind argument as
 * parameter 1, step the statement, and close it in a finally block. Reads return lists, a Boolean,
 * a Long, a WorkState or a WorkSpec2; writes return Unit or a changed row count. Cases 3, 5, 6, 8
 * and 9 instead fill an NmeaSentenceBuilder, rank a network address, merge text, build a shell
 * command string, or sample counters.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

// One function object per case index; most cases run a single statement bound to the stored argument.
public final class WorkDatabaseTask implements Function1 {
    /**
     * caseIndex picks the branch in invoke. Any value other than 0 to 22 falls through to the
     * default branch, which runs the tag query.
     */
    public final int caseIndex;
    /**
     * The value each case binds or combines. The SQL cases bind it as their single text parameter,
     * so it holds a work spec id, a work name or a preference key, depending on the case.
     */
    public final String argument;

    public WorkDatabaseTask(final String argument, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object arg) {
        // Shared return value for cases that only have side effects.
        final Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // Lists the ids of work that names argument as a prerequisite, one entry per
                // dependency row, in the order the statement yields them.
                final Resource connection = (Resource) arg;
                // getClass serves as a null check: a null arg throws NullPointerException before
                // any statement is prepared. The other cases use the same check.
                connection.getClass();
                final SqlStatement statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                try {
                    statement.bindText(1, argument);
                    final ArrayList<String> ids = new ArrayList<>();
                    // step returns true for each row and false once the rows run out, so the loop
                    // reads every matching id. No match gives an empty list.
                    while (statement.step()) {
                        ids.add(statement.getText(0));
                    }
                    return ids;
                } finally {
                    // The finally block closes the statement after the list is built, and also
                    // when binding or stepping throws.
                    statement.close();
                }
            }
            case 1: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                final SqlStatement statement = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                try {
                    statement.bindText(1, argument);
                    // COUNT(*) always yields one row, so step is true and the stored 0 or 1
                    // becomes the Boolean. A missing row would read as false.
                    return statement.step() && (int) statement.getLong(0) != 0;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // True when no prerequisite of argument has a workspec row whose state differs
                // from 2. A spec with no dependency rows also gives true.
                final SqlStatement statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                try {
                    statement.bindText(1, argument);
                    return statement.step() && (int) statement.getLong(0) != 0;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                final NmeaSentenceBuilder builder = (NmeaSentenceBuilder) arg;
                builder.getClass();
                // Sets field 0 to 4 and field 1 to argument, and marks fields 3, 6, 11, 15, 21 and
                // 30 empty. The builder is changed in place, and Unit is returned.
                builder.setInt(0, 4);
                builder.setText(1, argument);
                builder.setEmpty(3);
                builder.setEmpty(6);
                builder.setEmpty(11);
                builder.setEmpty(15);
                builder.setEmpty(21);
                builder.setEmpty(30);
                return unit;
            }
            case 4: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                final SqlStatement statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    statement.bindText(1, argument);
                    // Returns null both when the key has no row and when its long_value is NULL;
                    // otherwise it returns the boxed Long.
                    return statement.step() && !statement.isNull(0) ? statement.getLong(0) : null;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                final EdgeDistance address = (EdgeDistance) arg;
                address.getClass();
                // The pair holds the interface first and its local address second.
                final NetworkInterface iface = (NetworkInterface) address.first;
                final InetAddress local = (InetAddress) address.second;
                final String name = iface.getName();
                name.getClass();
                // Ranks the interface by name prefix: 0 if it starts with argument, 1 for ap or
                // swlan, 2 for p2p, 3 for wlan, and 4 otherwise. argument is checked first, so
                // with argument wlan0 the interface wlan0 ranks 0, not 3.
                final int kind = TextUtilsKt.startsWith(name, argument, false) ? 0 : ((TextUtilsKt.startsWith(name, "ap", false) || TextUtilsKt.startsWith(name, "swlan", false)) ? 1 : (TextUtilsKt.startsWith(name, "p2p", false) ? 2 : (TextUtilsKt.startsWith(name, "wlan", false) ? 3 : 4)));
                local.getClass();
                // The address must be an Inet4Address, or the cast throws ClassCastException. The
                // result pairs the rank with the IPv4 address text.
                final String ip = ((Inet4Address) local).getHostAddress();
                return new EdgeDistance(Integer.valueOf(kind), ip);
            }
            case 6: {
                // arg is the incoming text and argument is the text gathered so far. The return
                // value is the new combined text.
                final String arg0 = (String) arg;
                arg0.getClass();
                // A snapshot replaces the current text when it is at least as long; anything else is appended.
                if (StringSearch.isSnapshot(arg0)) {
                    // Example: with argument abc, the snapshot abcd gives abcd, the snapshot ab
                    // keeps abc, and the non-snapshot text d gives abcd.
                    return arg0.length() >= argument.length() ? arg0 : argument;
                }
                return argument.concat(arg0);
            }
            case 7: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                final SqlStatement statement = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                try {
                    statement.bindText(1, argument);
                    // The delete runs once. An id without a SystemIdInfo row deletes nothing and
                    // still returns Unit.
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                final ShellCommand invocation = (ShellCommand) arg;
                invocation.getClass();
                // Turns the invocation and argument into an argument list, joins it, and prefixes
                // adb shell. The result is only a command-line string; nothing is run here.
                return "adb shell ".concat(AtomicQueueSynchronizer.joinArguments(AtomicQueueSynchronizer.toArguments(invocation, argument)));
            }
            case 9: {
                // The probe's name labels every result, and its failureClass and previous fields
                // carry state from one call to the next.
                final CounterProbe sliceFactory = (CounterProbe) arg;
                sliceFactory.getClass();
                final String key = sliceFactory.name;
                String failure = sliceFactory.failureClass;
                // A failure remembered from an earlier read makes every later call report
                // unavailable without reading the source again.
                if (failure != null) {
                    return argument.concat(Logger.concat(key, "=unavailable failureClass=", failure));
                }
                final Map<String, Long> snapshot;
                try {
                    snapshot = (Map) sliceFactory.source.read();
                } catch (Exception e) {
                    // Only the exception's simple class name is kept, both for this result and for
                    // later calls.
                    failure = e.getClass().getSimpleName();
                    sliceFactory.failureClass = failure;
                    return argument.concat(Logger.concat(key, "=unavailable failureClass=", failure));
                }
                final Map<String, Long> previous = sliceFactory.previous;
                // previous is replaced before the checks, so the next call compares against this
                // snapshot even when this one reports baseline or reset.
                sliceFactory.previous = snapshot;
                // The first successful read has nothing to compare against and reports baseline.
                if (previous == null) return argument.concat(key.concat("=baseline"));
                // A different key set, such as a counter added or removed, also reports reset.
                if (!ObjectEquality.areEqual(snapshot.keySet(), previous.keySet())) return argument.concat(key.concat("=reset"));
                // A counter lower than its previous sample means the source was reset.
                if (!snapshot.isEmpty()) {
                    final Iterator<Map.Entry<String, Long>> iterator = snapshot.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry<String, Long> entry = iterator.next();
                        final String referenceKey = (String) entry.getKey();
                        // The key sets match here, so every key has a previous value. Example:
                        // previous a=5 and snapshot a=3 reports reset, while a=5 followed by a=8
                        // goes on to sampling.
                        if (((Number) entry.getValue()).longValue() < ((Number) MapUtils.getValue(referenceKey, previous)).longValue()) {
                            return argument.concat(key.concat("=reset"));
                        }
                    }
                }
                // Each entry is formatted by IndexedFunction, which is given previous, and the
                // entries are joined with single spaces after the key and =sampled.
                final String body = CollectionUtils.joinToString((Iterable) snapshot.entrySet(), " ", null, null, new IndexedFunction(sliceFactory, 13, previous), 30);
                return argument.concat(Logger.concat(key, "=sampled ", body));
            }
            case 10: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // Returns every name attached to the spec. An id with no names gives an empty
                // list.
                final SqlStatement statement = connection.prepare("SELECT name FROM workname WHERE work_spec_id=?");
                try {
                    statement.bindText(1, argument);
                    final ArrayList<String> names = new ArrayList<>();
                    while (statement.step()) {
                        names.add(statement.getText(0));
                    }
                    return names;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                final SqlStatement statement = connection.prepare("DELETE from WorkProgress where work_spec_id=?");
                try {
                    statement.bindText(1, argument);
                    // Deletes the progress row for argument. No matching row is not an error, and
                    // Unit is still returned.
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 12: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // SELECT * leaves the column order to the table, so each column's position is
                // looked up by name before stepping.
                final SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    final int id = BigIntHelper.columnIndex(statement, "id");
                    final int state = BigIntHelper.columnIndex(statement, "state");
                    final int worker = BigIntHelper.columnIndex(statement, "worker_class_name");
                    final int input_merger = BigIntHelper.columnIndex(statement, "input_merger_class_name");
                    final int input = BigIntHelper.columnIndex(statement, "input");
                    final int output = BigIntHelper.columnIndex(statement, "output");
                    final int initial = BigIntHelper.columnIndex(statement, "initial_delay");
                    final int interval = BigIntHelper.columnIndex(statement, "interval_duration");
                    final int flex = BigIntHelper.columnIndex(statement, "flex_duration");
                    final int attempts = BigIntHelper.columnIndex(statement, "run_attempt_count");
                    final int backoff = BigIntHelper.columnIndex(statement, "backoff_policy");
                    final int delay = BigIntHelper.columnIndex(statement, "backoff_delay_duration");
                    final int enqueued = BigIntHelper.columnIndex(statement, "last_enqueue_time");
                    final int retention = BigIntHelper.columnIndex(statement, "minimum_retention_duration");
                    final int scheduled_at = BigIntHelper.columnIndex(statement, "schedule_requested_at");
                    final int foreground = BigIntHelper.columnIndex(statement, "run_in_foreground");
                    final int quota = BigIntHelper.columnIndex(statement, "out_of_quota_policy");
                    final int periods = BigIntHelper.columnIndex(statement, "period_count");
                    final int generation = BigIntHelper.columnIndex(statement, "generation");
                    final int override = BigIntHelper.columnIndex(statement, "next_schedule_time_override");
                    final int override_generation = BigIntHelper.columnIndex(statement, "next_schedule_time_override_generation");
                    final int stop_reason = BigIntHelper.columnIndex(statement, "stop_reason");
                    final int trace = BigIntHelper.columnIndex(statement, "trace_tag");
                    final int interruption_backoff = BigIntHelper.columnIndex(statement, "backoff_on_system_interruptions");
                    final int network_type = BigIntHelper.columnIndex(statement, "required_network_type");
                    final int network_request = BigIntHelper.columnIndex(statement, "required_network_request");
                    final int charging = BigIntHelper.columnIndex(statement, "requires_charging");
                    final int idle = BigIntHelper.columnIndex(statement, "requires_device_idle");
                    final int battery = BigIntHelper.columnIndex(statement, "requires_battery_not_low");
                    final int storage = BigIntHelper.columnIndex(statement, "requires_storage_not_low");
                    final int content_initial = BigIntHelper.columnIndex(statement, "trigger_content_update_delay");
                    final int content_max = BigIntHelper.columnIndex(statement, "trigger_max_content_delay");
                    final int content_triggers = BigIntHelper.columnIndex(statement, "content_uri_triggers");
                    // No row for the id gives null rather than an exception.
                    if (!statement.step()) return null;
                    final String stringId = statement.getText(id);
                    // Integer codes become enum values through WorkConverters, with a separate
                    // converter for state, backoff_policy, out_of_quota_policy and
                    // required_network_type.
                    final WorkState innerState = WorkConverters.intToState((int) statement.getLong(state));
                    final String className = statement.getText(worker);
                    final String inputMergerName = statement.getText(input_merger);
                    // The input and output blobs are decoded into Data by Bits.toData.
                    final Data inData = Bits.toData(statement.getBlob(input));
                    final Data outData = Bits.toData(statement.getBlob(output));
                    final long duration1 = statement.getLong(initial);
                    final long duration2 = statement.getLong(interval);
                    final long duration3 = statement.getLong(flex);
                    final int innerAttemptCount = (int) statement.getLong(attempts);
                    final BackoffPolicy backoffPolicy = WorkConverters.intToBackoffPolicy((int) statement.getLong(backoff));
                    final long backoffPolicyDelayTime = statement.getLong(delay);
                    final long lastEnqueueTime = statement.getLong(enqueued);
                    final long minimumRetentionDuration = statement.getLong(retention);
                    final long scheduleRequestedAt = statement.getLong(scheduled_at);
                    // Flag columns are stored as integers, so any nonzero value reads as true.
                    final boolean isRunInForeground = ((int) statement.getLong(foreground)) != 0;
                    final OutOfQuotaPolicy policy = WorkConverters.intToOutOfQuotaPolicy((int) statement.getLong(quota));
                    final int periodCount = (int) statement.getLong(periods);
                    final int codeGeneration = (int) statement.getLong(generation);
                    final long nextScheduleTimeOverride = statement.getLong(override);
                    final int nextScheduleTimeOverrideGeneration = (int) statement.getLong(override_generation);
                    final int stopReason = (int) statement.getLong(stop_reason);
                    // trace_tag and backoff_on_system_interruptions are the only columns checked
                    // for NULL here. The Boolean stays null for a NULL value; otherwise it is true
                    // for any nonzero value.
                    final String traceTag = statement.isNull(trace) ? null : statement.getText(trace);
                    final Number interruptionValue = statement.isNull(interruption_backoff) ? null : (Number) (int) statement.getLong(interruption_backoff);
                    final Boolean backoffOnSystemInterruptions = interruptionValue == null ? null : Boolean.valueOf(interruptionValue.intValue() != 0);
                    final NetworkType networkType = WorkConverters.intToNetworkType((int) statement.getLong(network_type));
                    final NetworkRequestCompat networkRequest = WorkConverters.toNetworkRequest(statement.getBlob(network_request));
                    final boolean requiresCharging = ((int) statement.getLong(charging)) != 0;
                    final boolean requiresDeviceIdle = ((int) statement.getLong(idle)) != 0;
                    final boolean requiresBatteryNotLow = ((int) statement.getLong(battery)) != 0;
                    final boolean requiresStorageNotLow = ((int) statement.getLong(storage)) != 0;
                    final long contentTriggerUpdateDelayMillis = statement.getLong(content_initial);
                    final long contentTriggerMaxDelayMillis = statement.getLong(content_max);
                    final LinkedHashSet contentUriTriggers = WorkConverters.toContentUriTriggers(statement.getBlob(content_triggers));
                    // The network and device conditions and the content triggers are grouped into
                    // one ContentConfig, passed among the scalar fields of WorkSpec2.
                    return new WorkSpec2(stringId, innerState, className, inputMergerName, inData, outData, duration1, duration2, duration3, new ContentConfig(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers), innerAttemptCount, backoffPolicy, backoffPolicyDelayTime, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, isRunInForeground, policy, periodCount, codeGeneration, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions);
                } finally {
                    statement.close();
                }
            }
            case 13: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                final SqlStatement statement = connection.prepare("SELECT state FROM workspec WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    // Returns null when there is no row or the state is NULL; otherwise the
                    // integer goes through WorkConverters.intToState.
                    return statement.step() && !statement.isNull(0) ? WorkConverters.intToState((int) statement.getLong(0)) : null;
                } finally {
                    statement.close();
                }
            }
            case 14: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // SQL evaluates every SET expression against the row as it was, so the CASE sees
                // the old state. A row in state 1 gets stop_reason 1, any other row gets -256, and
                // both end in state 5.
                final SqlStatement statement = connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    // Returns SqlUtils.changedRowCount for the connection. It is read after the
                    // step, so it reflects this update.
                    return SqlUtils.changedRowCount(connection);
                } finally {
                    statement.close();
                }
            }
            case 15: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // Removes only the workspec row; this statement does not touch dependency, name,
                // tag or progress rows.
                final SqlStatement statement = connection.prepare("DELETE FROM workspec WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 16: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // Builds one IdAndState per workspec row whose id appears among the workname rows
                // with that name. Because the match goes through IN, a repeated workname row does
                // not repeat a spec.
                final SqlStatement statement = connection.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement.bindText(1, argument);
                    final ArrayList<IdAndState> infos = new ArrayList<>();
                    while (statement.step()) {
                        final String workId = statement.getText(0);
                        final WorkState workState = WorkConverters.intToState((int) statement.getLong(1));
                        final IdAndState info = new IdAndState();
                        info.id = workId;
                        info.state = workState;
                        infos.add(info);
                    }
                    return infos;
                } finally {
                    statement.close();
                }
            }
            case 17: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // True only when the spec exists, has state 0, and has a schedule_requested_at
                // other than -1.
                final SqlStatement statement = connection.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE id=? AND state=0 AND schedule_requested_at<>-1");
                try {
                    statement.bindText(1, argument);
                    return statement.step() && (int) statement.getLong(0) != 0;
                } finally {
                    statement.close();
                }
            }
            case 18: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // Resets run_attempt_count to 0 and returns the changed row count read after the
                // step.
                final SqlStatement statement = connection.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return SqlUtils.changedRowCount(connection);
                } finally {
                    statement.close();
                }
            }
            case 19: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // Increments period_count within the single SQL statement, so no separate read is
                // needed, and returns Unit.
                final SqlStatement statement = connection.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 20: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // Collects the output blob of every prerequisite of argument, each decoded into
                // Data by Bits.toData. A spec with no prerequisites gives an empty list.
                final SqlStatement statement = connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                try {
                    statement.bindText(1, argument);
                    final ArrayList<Data> outputs = new ArrayList<>();
                    while (statement.step()) outputs.add(Bits.toData(statement.getBlob(0)));
                    return outputs;
                } finally {
                    statement.close();
                }
            }
            case 21: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // Returns the ids of work carrying the name whose state is not 2, 3 or 5.
                final SqlStatement statement = connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                try {
                    statement.bindText(1, argument);
                    final ArrayList<String> ids = new ArrayList<>();
                    while (statement.step()) ids.add(statement.getText(0));
                    return ids;
                } finally {
                    statement.close();
                }
            }
            case 22: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // Adds one to run_attempt_count and returns the changed row count, as case 18 does
                // after its reset.
                final SqlStatement statement = connection.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                try {
                    statement.bindText(1, argument);
                    statement.step();
                    return SqlUtils.changedRowCount(connection);
                } finally {
                    statement.close();
                }
            }
            default: {
                final Resource connection = (Resource) arg;
                connection.getClass();
                // DISTINCT removes repeated tags, so each tag appears once in the list even when
                // worktag holds duplicates.
                final SqlStatement statement = connection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
                try {
                    statement.bindText(1, argument);
                    final ArrayList<String> tags = new ArrayList<>();
                    while (statement.step()) tags.add(statement.getText(0));
                    return tags;
                } finally {
                    statement.close();
                }
            }
        }
    }
}

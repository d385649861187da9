/*
 * Keeps a bitrate estimate for the current network and passes transfer reports on to registered
 * listeners. The constructor seeds the estimate through getInitialEstimate for the network type
 * that an ExecutorHolder reports. It also registers a NetworkTypeCallback with that holder, and
 * runs it at once when the holder is already ready. getInitialEstimate reads a per-type value from
 * bandwidthMap; when that value is the sentinel, it picks a default from one of six tables using a
 * 3-bit index packed per country code. onBytesTransferred posts each report as a
 * BandwidthSampleTask to the Handler of every unreleased ListenerEntry, and addListener replaces
 * any earlier entry for the same listener object.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class BandwidthEstimator {
    /**
     * Each of the six tables is built from five values listed from largest to smallest.
     * getInitialEstimate indexes A with the low three bits of a country's packed value, B, C and D
     * with the fields at shifts 3, 6 and 9, E with the field at shift 12 and F with the field at
     * shift 15.
     */
    public static final h43 SIZE_TABLE_A;
    public static final h43 SIZE_TABLE_B;
    public static final h43 SIZE_TABLE_C;
    public static final h43 SIZE_TABLE_D;
    public static final h43 SIZE_TABLE_E;
    public static final h43 SIZE_TABLE_F;
    public static BandwidthEstimator instance;
    public final Context context;
    /**
     * Maps a network type to its stored estimate. getInitialEstimate tries the exact type first,
     * then the entry for type 0, and treats the sentinel value as a request for a country-based
     * default.
     */
    public final m43 bandwidthMap;
    /**
     * Its entries field is a CopyOnWriteArrayList of ListenerEntry objects, so onBytesTransferred
     * can iterate it while addListener adds and removes entries.
     */
    public final BluetoothSession listeners;
    public final HandlerFactory clock;
    /**
     * Read only by getInitialEstimate. A null code is treated as the empty string, which falls to
     * the default branch of the country switch.
     */
    public String countryCode;
    public long bytesTotal;
    /**
     * Set from the ExecutorHolder in the constructor, or to 0 when no context is given.
     */
    public int networkType;
    public final FloatingWindow eventDispatcher;
    public final boolean isInitialized;
    public long timeTotal;
    public int sampleCount;
    public long startTime;
    public long lastUpdate;
    /**
     * The bytesTransferred value of the last report that got through; it is used to drop repeated
     * empty reports and starts at 0.
     */
    public long lastBytes;
    /**
     * Seeded by getInitialEstimate in both constructor paths and read through the synchronized
     * getBitrateEstimate.
     */
    public long bitrateEstimate;
    /** The recent bitrate samples, weighted by their size. */
    public final WeightedSamples samples = new WeightedSamples();

    static {
        SIZE_TABLE_A = as1.m(4300000L, 3200000L, 2400000L, 1700000L, 860000L);
        SIZE_TABLE_B = as1.m(1500000L, 980000L, 750000L, 520000L, 290000L);
        SIZE_TABLE_C = as1.m(2000000L, 1300000L, 1000000L, 860000L, 610000L);
        SIZE_TABLE_D = as1.m(2500000L, 1700000L, 1200000L, 970000L, 680000L);
        SIZE_TABLE_E = as1.m(4700000L, 2800000L, 2100000L, 1700000L, 980000L);
        SIZE_TABLE_F = as1.m(2700000L, 2000000L, 1600000L, 1300000L, 1000000L);
    }

    /**
     * Only the application context is kept. A null context skips all network registration and
     * seeds the estimate for type 0.
     */
    public BandwidthEstimator(Context context, HashMap map) {
        HandlerFactory handlerFactory = HandlerFactory.INSTANCE;
        this.context = context == null ? null : context.getApplicationContext();
        this.bandwidthMap = m43.a(map);
        this.listeners = new BluetoothSession(1);
        this.eventDispatcher = new FloatingWindow(1, (byte) 0);
        this.clock = handlerFactory;
        // Set to true on both the context and the no-context paths.
        this.isInitialized = true;
        if (context != null) {
            ExecutorHolder executorHolder = ExecutorHolder.of(context);
            // The network type is read before the estimate is computed, so getInitialEstimate can
            // look up the entry for that type.
            this.networkType = executorHolder.getNetworkType();
            this.bitrateEstimate = getInitialEstimate(this.networkType);
            // The callback is delivered on the executor returned by Bits.mainExecutor, which is
            // stored in the record below.
            NetworkTypeCallback callback = new NetworkTypeCallback(this);
            Executor executor = Bits.mainExecutor();
            CopyOnWriteArrayList registeredRecords = executorHolder.listeners;
            // Drop records whose listener has already been collected.
            for (ListenerRecord record : (CopyOnWriteArrayList<ListenerRecord>) registeredRecords) {
                if (record.listenerRef.get() == null) {
                    registeredRecords.remove(record);
                }
            }
            ListenerRecord newRecord = new ListenerRecord(executorHolder, callback, executor);
            boolean ready;
            // The record is added and ready is read under the holder's lock together, so the ready
            // value tested below belongs to the same moment the record joined the list.
            synchronized (executorHolder.lock) {
                executorHolder.listeners.add(newRecord);
                ready = executorHolder.ready;
            }
            // When the holder is already ready, a TaskRunner for the new record is run right away
            // on the record's executor.
            if (ready) {
                newRecord.executor.execute(new TaskRunner(newRecord, 15));
            }
            // Returning here skips the no-context defaults below.
            return;
        }
        // Without a context the type stays 0 and the estimate follows the lookup for that type.
        this.networkType = 0;
        this.bitrateEstimate = getInitialEstimate(this.networkType);
    }

    /**
     * A null listener throws NullPointerException from getClass before the list is touched. Any
     * entry that already holds the same listener object, compared by identity, is released and
     * removed. Re-adding a listener therefore moves it to the new handler instead of delivering
     * each report twice.
     */
    public final void addListener(Handler handler, BandwidthListener listener) {
        listener.getClass();
        CopyOnWriteArrayList entries = (CopyOnWriteArrayList) this.listeners.entries;
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) entries) {
            if (entry.listener == listener) {
                // released is set before removal so that onBytesTransferred skips this entry, even
                // during a pass that is iterating an older snapshot that still contains it.
                entry.released = true;
                entries.remove(entry);
            }
        }
        // The new entry goes at the end, so listeners are visited in the order they were added.
        entries.add(new ListenerEntry(handler, listener));
    }

    /**
     * Synchronized on the estimator instance, so the read takes the same lock as any other
     * synchronized member.
     */
    public final synchronized long getBitrateEstimate() {
        return this.bitrateEstimate;
    }

    /**
     * Returns the starting estimate for networkType. For example, a map entry of 5000000 for type
     * 2 is returned as is. With no entry for the type, the entry for 0 is used, and with neither
     * the result is 1000000. The country switch runs only when the entry for the exact type equals
     * the sentinel below.
     */
    public final long getInitialEstimate(int networkType) {
        // groups stays 0 for any country case that assigns nothing, which makes every 3-bit field
        // 0.
        int groups = 0;
        Long l = (Long) this.bandwidthMap.get(Integer.valueOf(networkType));
        if (l == null) {
            // This fallback value is returned as stored; unlike the entry for the exact type, it
            // is not checked against the sentinel.
            l = (Long) this.bandwidthMap.get(0);
        } else if (l.longValue() == -9223372036854775807L) {
            String str = this.countryCode;
            if (str == null) {
                // Mapping null to the empty string keeps the string switch from throwing, because
                // switching on a null String raises NullPointerException.
                str = "";
            }
            // Each country code maps to packed 3-bit table indices, one per network type.
            switch (str) {
                case "AD":
                case "AI":
                case "BB":
                case "BQ":
                case "CW":
                case "DM":
                case "KN":
                case "KY":
                case "SX":
                case "VC":
                    groups = 73745;
                    break;
                case "AE":
                    groups = 50849;
                    break;
                case "AF":
                case "SZ":
                    groups = 76004;
                    break;
                case "AG":
                case "CI":
                    groups = 76002;
                    break;
                case "AL":
                    groups = 74825;
                    break;
                case "AM":
                case "PA":
                    groups = 75418;
                    break;
                case "AO":
                    groups = 75555;
                    break;
                case "AQ":
                case "ER":
                case "NU":
                case "SC":
                case "SH":
                    groups = 74900;
                    break;
                case "AR":
                    groups = 70802;
                    break;
                case "AS":
                    groups = 75474;
                    break;
                case "AT":
                case "EE":
                case "HU":
                case "IS":
                case "LV":
                case "MT":
                case "SE":
                    // For 65536, every field is 0 except the one at shift 15, which is 2. Type 9
                    // therefore takes index 2 of SIZE_TABLE_F, and every other table type takes
                    // index 0.
                    groups = 65536;
                    break;
                case "AU":
                    groups = 12888;
                    break;
                case "AW":
                    groups = 75986;
                    break;
                case "AX":
                case "CX":
                case "LI":
                case "MS":
                case "PM":
                case "SM":
                case "VA":
                    groups = 74896;
                    break;
                case "AZ":
                case "DJ":
                case "LY":
                case "SL":
                    groups = 75476;
                    break;
                case "BA":
                case "JO":
                case "TR":
                    groups = 74313;
                    break;
                case "BD":
                    groups = 83146;
                    break;
                case "BE":
                    groups = 69696;
                    break;
                case "BF":
                case "SD":
                case "SY":
                case "TD":
                    groups = 76060;
                    break;
                case "BG":
                case "PT":
                case "SI":
                    groups = 69632;
                    break;
                case "BH":
                    groups = 83545;
                    break;
                case "BI":
                case "GQ":
                case "HT":
                case "NE":
                case "VE":
                case "YE":
                    groups = 76068;
                    break;
                case "BJ":
                    groups = 75428;
                    break;
                case "BL":
                case "MP":
                case "PY":
                    groups = 74897;
                    break;
                case "BM":
                    groups = 73744;
                    break;
                case "BN":
                    groups = 73747;
                    break;
                case "BO":
                    groups = 76049;
                    break;
                case "BR":
                    groups = 139849;
                    break;
                case "BS":
                    groups = 74323;
                    break;
                case "BT":
                    groups = 78987;
                    break;
                case "BW":
                    groups = 73811;
                    break;
                case "BY":
                    groups = 75473;
                    break;
                case "BZ":
                case "CK":
                    groups = 74386;
                    break;
                case "CA":
                case "UA":
                    groups = 111696;
                    break;
                case "CD":
                case "ML":
                    groups = 74907;
                    break;
                case "CF":
                    groups = 75028;
                    break;
                case "CG":
                case "EG":
                case "MG":
                    groups = 75491;
                    break;
                case "CH":
                    groups = 65544;
                    break;
                case "CL":
                case "TH":
                    groups = 74888;
                    break;
                case "CM":
                case "MR":
                    groups = 75996;
                    break;
                case "CN":
                    groups = 45634;
                    break;
                case "CO":
                    groups = 74970;
                    break;
                case "CR":
                case "NI":
                    groups = 76066;
                    break;
                case "CU":
                case "KI":
                case "NR":
                case "TL":
                    groups = 76052;
                    break;
                case "CV":
                    groups = 74266;
                    break;
                case "CY":
                    groups = 65601;
                    break;
                case "CZ":
                    groups = 69760;
                    break;
                case "DE":
                    groups = 42248;
                    break;
                case "DK":
                    groups = 65664;
                    break;
                case "DO":
                case "LR":
                    groups = 76067;
                    break;
                case "DZ":
                case "TJ":
                    groups = 76059;
                    break;
                case "EC":
                    groups = 74393;
                    break;
                case "ES":
                    groups = 4096;
                    break;
                case "ET":
                    groups = 84252;
                    break;
                case "FI":
                    groups = 66048;
                    break;
                case "FJ":
                    groups = 75411;
                    break;
                case "FK":
                case "NF":
                case "SJ":
                    groups = 74899;
                    break;
                case "FM":
                    groups = 74004;
                    break;
                case "FO":
                    groups = 73872;
                    break;
                case "FR":
                    groups = 66121;
                    break;
                case "GA":
                    groups = 73763;
                    break;
                case "GB":
                    groups = 74953;
                    break;
                case "GD":
                    groups = 73746;
                    break;
                case "GE":
                    groups = 74761;
                    break;
                case "GF":
                    groups = 75475;
                    break;
                case "GG":
                    groups = 74320;
                    break;
                case "GH":
                    groups = 74971;
                    break;
                case "GI":
                case "IM":
                case "JE":
                    groups = 74256;
                    break;
                case "GL":
                case "MC":
                    groups = 73873;
                    break;
                case "GM":
                case "SS":
                    groups = 75932;
                    break;
                case "GN":
                    groups = 75043;
                    break;
                case "GP":
                    groups = 75338;
                    break;
                case "GR":
                    groups = 69633;
                    break;
                case "GT":
                    groups = 74378;
                    break;
                case "GU":
                    groups = 79634;
                    break;
                case "GW":
                    groups = 74852;
                    break;
                case "GY":
                    groups = 75339;
                    break;
                case "HK":
                    groups = 4616;
                    break;
                case "HR":
                case "KW":
                    groups = 65537;
                    break;
                case "ID":
                    groups = 141003;
                    break;
                case "IE":
                    groups = 70217;
                    break;
                case "IL":
                    groups = 83601;
                    break;
                case "IN":
                    groups = 107721;
                    break;
                case "IO":
                    groups = 73875;
                    break;
                case "IQ":
                    groups = 74963;
                    break;
                case "IR":
                    groups = 116436;
                    break;
                case "IT":
                    groups = 70728;
                    break;
                case "JM":
                    groups = 74466;
                    break;
                case "JP":
                    groups = 83608;
                    break;
                case "KE":
                    groups = 70227;
                    break;
                case "KG":
                    groups = 74826;
                    break;
                case "KH":
                    groups = 75009;
                    break;
                case "KM":
                case "VU":
                    groups = 74972;
                    break;
                case "KR":
                    groups = 149648;
                    break;
                case "KZ":
                    groups = 78986;
                    break;
                case "LA":
                    groups = 75345;
                    break;
                case "LB":
                    groups = 74827;
                    break;
                case "LC":
                    groups = 74322;
                    break;
                case "LK":
                case "MM":
                    groups = 83667;
                    break;
                case "LS":
                case "PG":
                    groups = 75484;
                    break;
                case "LT":
                    groups = 66056;
                    break;
                case "LU":
                    groups = 103620;
                    break;
                case "MA":
                    groups = 74331;
                    break;
                case "MD":
                    groups = 73729;
                    break;
                case "ME":
                    groups = 78338;
                    break;
                case "MF":
                    groups = 75409;
                    break;
                case "MH":
                case "TM":
                case "TV":
                case "WF":
                    groups = 75924;
                    break;
                case "MK":
                    groups = 78337;
                    break;
                case "MN":
                    groups = 74882;
                    break;
                case "MO":
                    groups = 47376;
                    break;
                case "MQ":
                    groups = 75402;
                    break;
                case "MU":
                    groups = 74763;
                    break;
                case "MV":
                    groups = 83539;
                    break;
                case "MW":
                    groups = 74387;
                    break;
                case "MX":
                    groups = 80162;
                    break;
                case "MY":
                    groups = 4865;
                    break;
                case "MZ":
                case "WS":
                    groups = 74891;
                    break;
                case "NA":
                    groups = 74979;
                    break;
                case "NC":
                case "YT":
                    groups = 75994;
                    break;
                case "NG":
                    groups = 74403;
                    break;
                case "NL":
                    groups = 132874;
                    break;
                case "NO":
                    groups = 65728;
                    break;
                case "NP":
                    groups = 75538;
                    break;
                case "NZ":
                    groups = 83008;
                    break;
                case "OM":
                    groups = 83034;
                    break;
                case "PE":
                    groups = 80145;
                    break;
                case "PF":
                    groups = 74450;
                    break;
                case "PH":
                    groups = 42634;
                    break;
                case "PK":
                    groups = 75483;
                    break;
                case "PL":
                    groups = 148609;
                    break;
                case "PR":
                    groups = 8834;
                    break;
                case "PS":
                    groups = 75363;
                    break;
                case "PW":
                    groups = 74514;
                    break;
                case "QA":
                    groups = 84257;
                    break;
                case "RE":
                    groups = 71320;
                    break;
                case "RO":
                    groups = 78400;
                    break;
                case "RS":
                    groups = 74241;
                    break;
                case "RU":
                    groups = 111105;
                    break;
                case "RW":
                    groups = 73883;
                    break;
                case "SA":
                    groups = 9291;
                    break;
                case "SB":
                case "ZW":
                    groups = 75540;
                    break;
                case "SG":
                    groups = 38618;
                    break;
                case "SK":
                    groups = 74312;
                    break;
                case "SN":
                    groups = 74980;
                    break;
                case "SO":
                    groups = 84178;
                    break;
                case "SR":
                    groups = 74530;
                    break;
                case "ST":
                    groups = 74834;
                    break;
                case "SV":
                    groups = 74394;
                    break;
                case "TC":
                    groups = 74835;
                    break;
                case "TG":
                    groups = 73827;
                    break;
                case "TN":
                    groups = 74315;
                    break;
                case "TO":
                    groups = 75539;
                    break;
                case "TT":
                    groups = 73826;
                    break;
                // TW leaves groups at 0, so each table type picks index 0, the first entry of its
                // table.
                case "TW":
                    break;
                case "TZ":
                    groups = 78499;
                    break;
                case "UG":
                    groups = 83611;
                    break;
                case "US":
                    groups = 45842;
                    break;
                case "UY":
                    groups = 70730;
                    break;
                case "UZ":
                    groups = 80081;
                    break;
                case "VG":
                    groups = 139858;
                    break;
                case "VI":
                    groups = 74832;
                    break;
                case "VN":
                    groups = 74816;
                    break;
                case "XK":
                    groups = 74321;
                    break;
                case "ZA":
                    groups = 70306;
                    break;
                case "ZM":
                    groups = 75556;
                    break;
                // Any code not listed above, including the empty string from a null countryCode,
                // uses this packed value.
                default:
                    groups = 74898;
                    break;
            }
            Long estimate;
            // Types 2 and 7 share the low field and SIZE_TABLE_A. Types 6 and 8 and every unlisted
            // type get a flat 1000000 and ignore the country value.
            switch (networkType) {
                case 2:
                    estimate = (Long) SIZE_TABLE_A.get(groups & 7);
                    break;
                case 3:
                    estimate = (Long) SIZE_TABLE_B.get((groups >> 3) & 7);
                    break;
                case 4:
                    estimate = (Long) SIZE_TABLE_C.get((groups >> 6) & 7);
                    break;
                case 5:
                    estimate = (Long) SIZE_TABLE_D.get((groups >> 9) & 7);
                    break;
                case 6:
                case 8:
                default:
                    estimate = 1000000L;
                    break;
                case 7:
                    estimate = (Long) SIZE_TABLE_A.get(groups & 7);
                    break;
                case 9:
                    // Type 9 reads SIZE_TABLE_F from the field at shift 15 while type 10 reads
                    // SIZE_TABLE_E from shift 12, so the table letters do not follow the field
                    // order.
                    estimate = (Long) SIZE_TABLE_F.get((groups >> 15) & 7);
                    break;
                case 10:
                    estimate = (Long) SIZE_TABLE_E.get((groups >> 12) & 7);
                    break;
            }
            // The table value replaces the sentinel, so this branch never returns the sentinel
            // itself.
            l = estimate;
        }
        // A null from either map lookup becomes the 1000000 default.
        return l == null ? 1000000L : l.longValue();
    }

    /**
     * Passes one transfer report to listeners without changing the estimate here. Posting goes
     * through each listener's own Handler, so delivery is asynchronous and keeps report order
     * within each handler.
     */
    public final void onBytesTransferred(int bandwidth, long time, long bytesTransferred) {
        // A report with zero bandwidth, zero time and the same byte count as the previous report
        // is dropped. For example, a first call of (0, 0, 0) is dropped because lastBytes starts
        // at 0.
        if (bandwidth == 0 && time == 0 && bytesTransferred == this.lastBytes) {
            return;
        }
        // lastBytes is updated even when no listener is registered, so the duplicate check always
        // compares against the latest accepted report.
        this.lastBytes = bytesTransferred;
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.listeners.entries) {
            if (!entry.released) {
                // Each post gets its own BandwidthSampleTask holding the entry and all three
                // reported values.
                entry.handler.post(new BandwidthSampleTask(entry, bandwidth, time, bytesTransferred));
            }
        }
    }
}

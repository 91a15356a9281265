/*
 * Records timing entries and string parameters for one ad format under a single lock. startTiming
 * makes a parentless root entry, and addTiming appends named entries tied to a parent. buildReport
 * turns each entry into name.interval pairs, optionally groups names by parent time as wall-clock
 * extras, and clears the list. putParam merges values into params using per-key mergers from the
 * current config.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public final class TimingLogger {
    /** guarded by {@link #lock} */
    public final LinkedList<TimingEntry> timings = new LinkedList<TimingEntry>();
    /** guarded by {@link #lock} */
    public final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
    public final Object lock = new Object();

    /**
     * Starts with basic parameters.
     */
    public TimingLogger(String adFormat) {
        // basic params we start with
        params.put("action", "make_wv");
        params.put("ad_format", adFormat);
    }

    /**
     * Root entry holding the current elapsedRealtime with no name and no parent. buildReport never
     * reports it directly because entries without a parent are skipped; it serves only as a parent
     * for addTiming.
     */
    public static TimingEntry startTiming() {
        return new TimingEntry(SystemClock.elapsedRealtime(), null, null);
    }

    /** Builds the report from the recorded timings and clears them. */
    public TimingReport buildReport() {
        // The flag is read once, outside the lock. If the map holds no value for the key, unboxing
        // throws NullPointerException.
        boolean additionalTiming = (Boolean) ExperimentFlags.instance.flagValues.get(ExperimentKeys.ADDITIONAL_TIMING);
        String timingsText;
        String timingsExtras;
        StringBuilder timingsSB = new StringBuilder();
        StringBuilder timingsExtrasSB = new StringBuilder();
        HashMap<Long, StringBuilder> appearances = new HashMap<Long, StringBuilder>();
        synchronized (lock) {
            for (TimingEntry timingEntry : timings) {
                long timing = timingEntry.timing;
                String name = timingEntry.timingName;
                TimingEntry parent = timingEntry.parent;
                // Entries with no parent or a non-positive time are left out. Example: a parent at
                // 1000 and a child "load" at 1250 produce "load.250,".
                if (parent != null && timing > 0) {
                    long timeInterval = timing - parent.timing;
                    timingsSB.append(name).append('.').append(timeInterval).append(',');
                    if (additionalTiming) {
                        // Names sharing a parent timestamp are joined with '+', so children "a"
                        // and "b" of a parent at 1000 become "a+b". HashMap order means the extras
                        // follow no fixed order.
                        if (!appearances.containsKey(parent.timing)) {
                            appearances.put(parent.timing, new StringBuilder(name));
                        } else {
                            appearances.get(parent.timing).append('+').append(name);
                        }
                    }
                }
            }
            // Clearing inside the lock means each recorded timing shows up in exactly one report.
            timings.clear();

            // append extra
            if (!TextUtils.isEmpty(null)) {
                timingsSB.append((String) null); // never
            } else if (timingsSB.length() > 0) {
                // Drops the trailing comma, turning "load.250,render.40," into
                // "load.250,render.40"; an empty builder is left as is.
                timingsSB.setLength(timingsSB.length() - 1);
            }

            if (additionalTiming) {
                for (Map.Entry<Long, StringBuilder> entry : appearances.entrySet()) {
                    timingsExtrasSB.append(entry.getValue()).append('.');
                    // Example: a parent at elapsed 1000, read when elapsed is 5000 and the wall
                    // clock is 90000, yields 86000.
                    long time = entry.getKey();
                    long currentTimeMillis = System.currentTimeMillis();
                    // convert the elapsed-realtime timestamp to wall-clock time
                    timingsExtrasSB.append(time - SystemClock.elapsedRealtime() + currentTimeMillis).append(',');
                }
                if (timingsExtrasSB.length() > 0) {
                    timingsExtrasSB.setLength(timingsExtrasSB.length() - 1);
                }
                timingsExtras = timingsExtrasSB.toString();
            } else {
                // With the flag off, the report carries null extras rather than an empty string.
                timingsExtras = null;
            }
            timingsText = timingsSB.toString();
        }
        return new TimingReport(timingsText, timingsExtras);
    }

    /**
     * Null or empty values are ignored, as is any call made while the config source returns null.
     * The config is fetched before taking the lock.
     */
    public void putParam(String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        ConfigHolder configSnapshot = ServiceLocator.instance.configSource.getConfig();
        if (configSnapshot == null) {
            return;
        }
        synchronized (lock) {
            // Keys without a configured merger use ParamMerger.defaultMerger. The merger receives
            // the previous value, which is null the first time a key is set.
            ParamMerger merger = (ParamMerger) configSnapshot.mergers.get(key);
            if (merger == null) merger = ParamMerger.defaultMerger;
            params.put(key, merger.merge(params.get(key), value));
        }
    }

    /**
     * Records a timing relative to the given parent.
     * @param timing the parent timing
     * @param timeHappened time of the new timing
     * @param timingNames names of the new timing
     */
    public void addTiming(TimingEntry timing, long timeHappened, String... timingNames) {
        // The new entry's interval is timeHappened minus the parent's time. Calling with no names
        // makes timingNames[0] throw ArrayIndexOutOfBoundsException.
        synchronized (lock) {
            // only the first name is recorded
            for (int i = 0; i <= 0; i++) {
                String timingName = timingNames[i];
                TimingEntry newTiming = new TimingEntry(timeHappened, timingName, timing);
                this.timings.add(newTiming);
            }
        }
    }
}

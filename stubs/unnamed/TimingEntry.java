// Compile scaffolding standing in for the ad SDK's TimingEntry.
package unnamed;

public final class TimingEntry {
    public long timing;
    public String timingName;
    public TimingEntry parent;

    public TimingEntry(long timing, String timingName, TimingEntry parent) {
    }
}

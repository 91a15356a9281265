// Compile scaffolding standing in for the ad SDK's TimingReport.
package unnamed;

public final class TimingReport {
    public TimingReport(String timings, String extras) {
    }
}

// Stand-in for activity's FullyDrawnReporter (activity 1.7+, newer than the pinned 1.2.4) and its
// private report step: once nothing is reporting any more, its listeners run once.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class FullyDrawnReporter {
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();

    public static void report(FullyDrawnReporter reporter) {
        synchronized (reporter) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportedFullyDrawn = true;
                for (Runnable callback : reporter.onReportCallbacks) {
                    callback.run();
                }
                reporter.onReportCallbacks.clear();
            }
        }
    }
}

// Stand-in for activity's package-private ReportFullyDrawnExecutor (activity 1.7+, newer than the
// pinned 1.2.4): it holds the runnable still to run.
package androidx.activity;

public class ReportFullyDrawnExecutor {
    public Runnable runnable;
}

/*
 * Holds auto-scroll timing and maps a time to progress in 0..1. Before release, progress climbs
 * linearly to 0.5 over rampMillis; after releaseTime it runs from 1 − settleRatio up to 1 over
 * releaseMillis.
 */
package app.compat;

public final class FlingCurve {
    public int rampMillis;
    public int flags;
    public float velocity;
    public float scrollVelocity;
    public float settleRatio;
    public int releaseMillis;
    public long startTime = Long.MIN_VALUE;
    public long releaseTime = -1L;
    public long lastTime = 0L;

    public final float getScrollProgress(long now) {
        long start = startTime;
        if (now < start) return 0f;

        long release = releaseTime;
        if (release >= 0L && now >= release) {
            float ratio = settleRatio;
            // With settleRatio 0.5 and releaseMillis 200, 100 ms after release gives 0.5 × 0.5 +
            // 0.5 = 0.75.
            return FlingAnimator.clamp((float)(now - release) / releaseMillis, 0f, 1f) * ratio
                    + (1f - ratio);
        }
        return FlingAnimator.clamp((float)(now - start) / rampMillis, 0f, 1f) * 0.5f;
    }
}

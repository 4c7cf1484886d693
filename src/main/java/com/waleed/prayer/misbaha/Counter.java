package com.waleed.prayer.misbaha;

/** The tasbih count of the misbaha screen. */
public final class Counter {
    /**
     * Starts at 0. The misbaha screen adds one per tap, with no cap.
     */
    public int count;
}

package prayer;

/** Receives the countdown to the next prayer (see CountdownTicker.updateRemainingTime). */
public interface RemainingTimeListener {
    /**
     * @param text  the time left, "HH:mm:ss"
     * @param parts hours, minutes and seconds left
     */
    void onRemainingTime(String text, Long[] parts);
}

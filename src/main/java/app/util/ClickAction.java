package app.util;

/** What a confirm dialog runs when its positive button is pressed. */
public interface ClickAction {
    /**
     * Called only by DialogButtonListener for index 0, after the dialog is dismissed.
     */
    void onConfirm();
}

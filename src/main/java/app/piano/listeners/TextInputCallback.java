/*
 * Callback for a text entry that reports either the confirmed string or a cancel.
 */
package app.piano.listeners;

public interface TextInputCallback {
    void onConfirm(String text);
    void onCancel();
}

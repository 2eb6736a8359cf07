package callback;

/**
 * Marks the listener of the listening dialog; the dialog reaches the screen through it.
 */
public interface AppreciateListener {
}

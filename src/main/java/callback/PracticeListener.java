package callback;

/**
 * Marks the listener of the practice dialog; the dialog reaches the screen through it.
 */
public interface PracticeListener {
}

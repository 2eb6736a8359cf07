package callback;

/**
 * Receives the name confirmed in the name dialog.
 */
public interface RecordListener {
    void onFileRenamed(String name);
}

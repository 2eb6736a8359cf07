package app.api;

/**
 * Receives a speech recognition result: the success flag, the message and the body.
 */
public interface SpeechResultListener<T>
{
    void onResult( boolean success, String msg, T data );
}

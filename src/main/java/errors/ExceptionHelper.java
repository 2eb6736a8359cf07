package errors;

import java.util.Arrays;

/**
 * Builds the message of a failed parameter check and trims helper frames off a stack trace.
 */
public final class ExceptionHelper {

    /**
     * Names the method that called the checker, e.g. "Parameter specified as non-null is null:
     * method a.B.c, parameter p".
     */
    public static String createMessage(String paramName) {
        // [0] getStackTrace, [1] this method, [2] the checker, [3] the checked method.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName()
                + ", parameter " + paramName;
    }

    /**
     * Drops every frame up to and including the last one of classNameToDrop. With no such frame
     * the trace stays whole.
     */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
        return throwable;
    }
}

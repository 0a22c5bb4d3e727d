/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package app.exception;

public final class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}

/*
 * Checked exception for editor failures, with or without a message.
 */
package app.lazyview;

public final class EditorException extends Exception {

    public EditorException() {
    }

    public EditorException(String str) {
        super(str);
    }
}

/*
 * Checked exception that carries only a message string, passed straight to Exception.
 */
package app.core;

public final class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}

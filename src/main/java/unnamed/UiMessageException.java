/*
 * A capture failure whose UiMessage tells the user what went wrong.
 */
package unnamed;

public final class UiMessageException extends RuntimeException {
    public final UiMessage message;

    public UiMessageException(UiMessage message) {
        super("message " + Integer.toHexString(message.resId));
        this.message = message;
    }
}

/*
 * A message for the user: a string resource with its format arguments, followed by any messages
 * appended to it. resolve turns it into text, one line per part.
 */
package unnamed;

import android.content.Context;

public final class UiMessage {
    public final int resId;
    public final Object[] args;
    public final UiMessage next;

    public UiMessage(int resId, Object[] args) {
        this(resId, args, null);
    }

    private UiMessage(int resId, Object[] args, UiMessage next) {
        this.resId = resId;
        this.args = args;
        this.next = next;
    }

    /** The exception that carries the message of resId, for a failure the user is told of. */
    public static UiMessageException error(int resId, Object... args) {
        return new UiMessageException(new UiMessage(resId, args));
    }

    /** What to tell the user of a failure: its message, or its type when it has none. */
    public static String reasonOf(Throwable error) {
        String message = error.getMessage();
        return message != null ? message : error.getClass().getSimpleName();
    }

    /** This message followed by other; other null leaves it as it is. */
    public UiMessage append(UiMessage other) {
        if (other == null) {
            return this;
        }
        return new UiMessage(resId, args, next == null ? other : next.append(other));
    }

    public String resolve(Context context) {
        String text = context.getString(resId, args);
        return next == null ? text : text + "\n" + next.resolve(context);
    }
}

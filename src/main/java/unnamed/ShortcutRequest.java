/*
 * One press of a shortcut key, identified by its key code and down time. finished is set once its
 * release has been handled; cancelled once it was aborted before that.
 */
package unnamed;

public class ShortcutRequest {
    public final int keyCode;
    public final long downTime;
    public volatile boolean finished;
    public volatile boolean cancelled;

    public ShortcutRequest(int keyCode, long downTime) {
        this.keyCode = keyCode;
        this.downTime = downTime;
    }
}

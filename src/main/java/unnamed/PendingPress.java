/*
 * A press recorded by the key hook: whether its down (and so its up) was consumed, whether it was
 * deferred because the configuration was not ready, and its down time on the elapsed-realtime clock.
 */
package unnamed;

public final class PendingPress extends ShortcutRequest {
    public final boolean consume;
    public final boolean deferred;
    public final long downRealtime;

    public PendingPress(int keyCode, long downTime, boolean consume, boolean deferred, long downRealtime) {
        super(keyCode, downTime);
        this.consume = consume;
        this.deferred = deferred;
        this.downRealtime = downRealtime;
    }
}

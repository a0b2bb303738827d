/*
 * Lock-guarded single-value holder. The policy keeps its current press in it (kind 23): value is
 * the PendingPress or ShortcutRequest of the key held now, or null.
 */
package unnamed;

public final class ShaderHolder {
    public final byte kind;
    public Object value;

    public ShaderHolder(byte kind, boolean held) {
        this.kind = kind;
    }

    /** True while request is still the held value. */
    public synchronized boolean isHeld(Object request) {
        return request != null && value == request;
    }

    /** Discards the held press, marking an unfinished request cancelled. */
    public synchronized void reset() {
        if (value instanceof ShortcutRequest && !((ShortcutRequest) value).finished) {
            ((ShortcutRequest) value).cancelled = true;
        }
        value = null;
    }

    /** Drops the held value as it is. */
    public synchronized void clear() {
        value = null;
    }
}

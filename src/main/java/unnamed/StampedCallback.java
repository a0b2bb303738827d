/*
 * Passes an error on at most once every 5000 ms; lastTimes[0] keeps the elapsed realtime of the last
 * one passed, -1 for none.
 */
package unnamed;

import android.os.SystemClock;

import java.util.function.Consumer;

public final class StampedCallback implements Consumer<RuntimeException> {
    public final long[] lastTimes;
    public final Consumer<RuntimeException> callback;

    public StampedCallback(long[] lastTimes, Consumer<RuntimeException> callback) {
        this.lastTimes = lastTimes;
        this.callback = callback;
    }

    @Override
    public void accept(RuntimeException error) {
        long now = SystemClock.elapsedRealtime();
        synchronized (lastTimes) {
            if (lastTimes[0] >= 0 && now - lastTimes[0] < 5000) {
                return;
            }
            lastTimes[0] = now;
        }
        callback.accept(error);
    }
}

/*
 * Defers one of several lookups, chosen by mode, until get is called. The lookup either picks one
 * element from a list or builds a keyguard-backed condition from a context.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

public final class LazyResolver implements Supplier {
    public final byte mode;
    public final Object source;

    public LazyResolver(Object source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (mode) {
            // Keeps the candidate with the largest key among those that pass the predicate. When
            // none pass, it falls back to mode 1 over the whole list.
            case 0: {
                List candidates = (List) source;
                return candidates.stream()
                    .filter(new ModePredicate((byte) 2))
                    .max(Comparator.comparingLong(new ModeKey((byte) 2)))
                    .orElseGet(new LazyResolver(candidates, (byte) 1));
            }
            // Takes the candidate with the smallest key. The get call throws
            // NoSuchElementException when the list is empty.
            case 1: {
                return ((List) source).stream()
                    .min(Comparator.comparingLong(new ModeKey((byte) 2)))
                    .get();
            }
            // Reads KeyguardManager through a context built from a copy of the current
            // configuration. The result is null when that service is unavailable.
            default: {
                Context context = (Context) source;
                Configuration cfg = new Configuration(context.getResources().getConfiguration());
                Context configured = context.createConfigurationContext(cfg);
                KeyguardManager km = configured.getSystemService(KeyguardManager.class);
                return km == null ? null : new EnabledCondition(km, (byte) 2);
            }
        }
    }
}

/*
 * Stand-in for Kotlin's IntProgression: first to last inclusive, by step.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NumberRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            int next = first;

            @Override
            public boolean hasNext() {
                return next <= last;
            }

            @Override
            public Integer next() {
                if (next > last) {
                    throw new NoSuchElementException();
                }
                int value = next;
                next += step;
                return value;
            }
        };
    }
}

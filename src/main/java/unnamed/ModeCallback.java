/*
 * Function1 whose invoke does one of three jobs, chosen by mode. It either passes index and an
 * Integer argument to an accumulator, records whether an indexed source reports index as present,
 * or inserts a collection into a list at index.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModeCallback implements Function1 {
    public final byte mode;
    public final int index;
    public final Object target;

    public ModeCallback(int index, Collection items) {
        this.mode = 2;
        this.index = index;
        this.target = items;
    }

    public ModeCallback(Object target, int index, byte mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                Function2 acc = (Function2) target;
                int o = ((Integer) arg).intValue();
                acc.invoke(index, o);
                return Unit.INSTANCE;
            }
            case 1: {
                BooleanHolder h = (BooleanHolder) target;
                IndexedSource src = (IndexedSource) arg;
                boolean v = src.isPresent(index);
                h.value = v;
                return v;
            }
            // Inserts before the element now at index, so [a, b] with index 1 and items [x] gives
            // [a, x, b]. Returns whether the list changed.
            default: {
                Collection collection = (Collection) target;
                List list = (List) arg;
                return list.addAll(index, collection);
            }
        }
    }
}

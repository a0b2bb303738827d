/*
 * Wraps a collection as a filter whose behaviour depends on the kind byte: kinds 0 and 1 return
 * whether the collection contains the reference, and any other kind treats the reference as a list
 * and trims it to the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {

    public final byte kind;
    public final Collection collection;

    public CollectionPredicate(Collection collection, byte kind) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object filter(Object reference) {
        boolean contains;
        switch(kind) {
            case 0:
                contains = collection.contains(reference);
                break;
            case 1:
                contains = collection.contains(reference);
                break;
            default:
                // Keeps only the list's elements that are also in the collection
                contains = ((List)reference).retainAll(collection);
                break;
        }
        // For the default kind this is the result of retainAll, which is true only when the list
        // lost at least one element.
        return contains;
    }
}

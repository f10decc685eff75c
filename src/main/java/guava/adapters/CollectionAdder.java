/*
 * Adapts a collection to a raw Consumer: each accepted element is passed to the collection's add
 * method, whose boolean result is dropped.
 */
package guava.adapters;

import java.util.Collection;
import java.util.function.Consumer;

public final class CollectionAdder implements Consumer {
    public final Collection collection;

    public CollectionAdder(Collection collection) {
        this.collection = collection;
    }

    @Override
    public void accept(Object element) {
        collection.add(element);
    }
}

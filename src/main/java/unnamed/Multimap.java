/*
 * Declares a map from each key to a collection of values, with lookups by key, value or pair, and
 * removal of one pair or a whole key.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Maps each key to a collection of values.
 */
public interface Multimap {

    void clear();

    boolean containsEntry(Object key, Object value);

    boolean containsKey(Object key);

    boolean containsValue(Object value);

    Collection get(Object key);

    boolean isEmpty();

    Set keySet();

    boolean put(Object key, Object value);

    boolean remove(Object key, Object value);

    Collection removeAll(Object key);

    int size();

    Collection values();
}

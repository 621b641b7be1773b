/*
 * Groups values under keys, giving each key its own collection inside a map that subclasses supply
 * through createMap(). put creates a key's collection on first use, and remove drops the key once
 * its collection empties. size, containsValue and values all walk every stored collection. The map
 * is built in a field initializer, so a subclass's createMap() runs before that subclass's own
 * fields are initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class CollectionMultimap implements Multimap {
    private Map map = createMap();
    /**
     * When false, new keys get an ArrayList and createCollection() is never called.
     */
    private boolean customCollections;

    public CollectionMultimap() {
        this(false);
    }

    public CollectionMultimap(boolean customCollections) {
        this.customCollections = customCollections;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    protected abstract Map createMap();

    protected abstract Collection createCollection();

    private static Collection newCollection() {
        return new ArrayList();
    }

    @Override
    public final boolean containsEntry(Object key, Object value) {
        // Checking the key first avoids calling contains on the null that get returns for an
        // absent key.
        return containsKey(key) && ((Collection)map.get(key)).contains(value);
    }

    @Override
    public final boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        for(Collection c : (Collection<Collection>)map.values()) {
            if(c.contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Collection get(Object key) {
        // Returns the stored collection itself, or null for an absent key.
        return (Collection)map.get(key);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Set keySet() {
        return map.keySet();
    }

    @Override
    public final boolean put(Object key, Object value) {
        Collection collection;
        if(map.containsKey(key)) {
            collection = (Collection)map.get(key);
        } else {
            collection = customCollections? createCollection(): new ArrayList();
            map.put(key, collection);
        }
        // The result is add's own: with an ArrayList a repeated put("a", 1) returns true and
        // stores the value twice, while a Set-like custom collection may return false.
        return collection.add(value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if(containsKey(key)) {
            Collection collection = (Collection)map.get(key);
            boolean remove = collection.remove(value);
            // Dropping emptied keys means remove never leaves a key mapped to an empty collection.
            if(collection.isEmpty()) {
                map.remove(key);
            }
            return remove;
        }
        return false;
    }

    @Override
    public final Collection removeAll(Object key) {
        return (Collection)map.remove(key);
    }

    @Override
    public final int size() {
        int size = 0;
        for(Collection c : (Collection<Collection>)map.values()) {
            size += c.size();
        }
        return size;
    }

    @Override
    public String toString() {
        return map.toString();
    }

    @Override
    public final Collection values() {
        // Copies every value into a fresh list, so the returned read-only view does not follow
        // later changes.
        Collection collection = new ArrayList();
        for(Collection c : (Collection<Collection>)map.values()) {
            collection.addAll(c);
        }
        return Collections.unmodifiableCollection(collection);
    }
}

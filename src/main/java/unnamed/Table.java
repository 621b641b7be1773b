package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Two-level map from row key to an inner map of column key to value. An emptied row is removed by
 * remove3.
 */
public abstract class Table implements TableMap {

    /**
     * createMap() is called while fields are initialised, before any subclass constructor body
     * runs, so it must not depend on subclass fields.
     */
    private Map map = createMap();

    protected abstract Map createMap();

    protected abstract Map newInnerMap();

    protected abstract Map newResultMap();

    @Override
    public final void clear() {
        map.clear();
    }

    /**
     * WARNING: This method is very slow as it has to iterate over the entire table.
     * It is much more efficient to access data by rows instead of columns.
     * @param column the column key
     * @return the map of row keys to values in that column
     */
    @Override
    public final Map column(Object column) {
        Map result = newResultMap();
        // Column lookup scans every row, so its cost grows with the number of rows.
        for(Object check : map.keySet()) {
            Map checkMap = (Map)map.get(check);
            if(checkMap.containsKey(column)) {
                result.put(check, checkMap.get(column));
            }
        }
        return Collections.unmodifiableMap(result);
    }

    @Override
    public final boolean contains(Object contain, Object contained) {
        // Checking the row first avoids calling containsKey on a null inner map.
        return map.containsKey(contain) && ((Map)map.get(contain)).containsKey(contained);
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final boolean containsRow(Object o) {
        return map.containsKey(o);
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final Object get2(Object o, Object key) {
        if(contains(o, key)) {
            return ((Map)map.get(o)).get(key);
        }
        return null;
    }

    /**
     * Sums the cell counts instead of checking the outer map. An empty inner map, which put cannot
     * leave behind, would still count as empty.
     */
    @Override
    public final boolean isEmpty() {
        int size = 0;
        for(Map inner : (Collection<Map>)map.values()) {
            size += inner.size();
        }
        if(size == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Object put(Object o, Object o1, Object o2) {
        Map inner;
        if(containsRow(o)) {
            inner = (Map)map.get(o);
        } else {
            // A row's inner map is created on the first put into it.
            inner = newInnerMap();
            map.put(o, inner);
        }
        return inner.put(o1, o2);
    }

    @Override
    public final Object remove3(Object o, Object key) {
        if(containsRow(o)) {
            Map inner = (Map)map.get(o);
            Object removed = inner.remove(key);
            if(inner.isEmpty()) {
                map.remove(o);
            }
            return removed;
        }
        return null;
    }

    /**
     * Returns null for an unknown row. The returned map is live, so changes to it change the
     * table.
     */
    @Override
    public final Map row(Object o) {
        return (Map)map.get(o);
    }

    @Override
    public final Set rowKeySet() {
        return map.keySet();
    }

    /**
     * Exposes the backing map directly, without a copy or read-only wrapper.
     */
    @Override
    public final Map rowMap() {
        return map;
    }

    @Override
    public final int size() {
        int size = 0;
        for(Map inner : (Collection<Map>)map.values()) {
            size += inner.size();
        }
        return size;
    }

    @Override
    public String toString() {
        return map.toString();
    }

    /**
     * Unlike column(), this returns a modifiable copy; editing it does not change the table.
     */
    @Override
    public final Collection values() {
        Collection result = new ArrayList();
        for(Map inner : (Collection<Map>)map.values()) {
            result.addAll(inner.values());
        }
        return result;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Two-level map from row key to an inner map of column key to value. An emptied row is removed by
 * remove(row, column).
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
        for(Object row : map.keySet()) {
            Map cells = (Map)map.get(row);
            if(cells.containsKey(column)) {
                result.put(row, cells.get(column));
            }
        }
        return Collections.unmodifiableMap(result);
    }

    @Override
    public final boolean contains(Object row, Object column) {
        // Checking the row first avoids calling containsKey on a null inner map.
        return map.containsKey(row) && ((Map)map.get(row)).containsKey(column);
    }

    @Override
    public final boolean isSynchronized() {
        return false;
    }

    @Override
    public final boolean containsRow(Object row) {
        return map.containsKey(row);
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final Object get(Object row, Object column) {
        if(contains(row, column)) {
            return ((Map)map.get(row)).get(column);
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
    public final Object put(Object row, Object column, Object value) {
        Map inner;
        if(containsRow(row)) {
            inner = (Map)map.get(row);
        } else {
            // A row's inner map is created on the first put into it.
            inner = newInnerMap();
            map.put(row, inner);
        }
        return inner.put(column, value);
    }

    @Override
    public final Object remove(Object row, Object column) {
        if(containsRow(row)) {
            Map inner = (Map)map.get(row);
            Object removed = inner.remove(column);
            if(inner.isEmpty()) {
                map.remove(row);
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
    public final Map row(Object row) {
        return (Map)map.get(row);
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

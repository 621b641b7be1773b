/*
 * Declares a two-key map where a row key and a column key together address one value, with per-row
 * and per-column maps and read-only and synchronized flags.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Maps a row key and a column key to a value.
 */
public interface TableMap {

    void clear();

    Map column(Object column);

    boolean contains(Object row, Object column);

    boolean isSynchronized();

    boolean containsRow(Object row);

    boolean isReadOnly();

    Object get(Object row, Object column);

    boolean isEmpty();

    Object put(Object row, Object column, Object value);

    Object remove(Object row, Object column);

    Map row(Object row);

    Set rowKeySet();

    Map rowMap();

    int size();

    Collection values();
}

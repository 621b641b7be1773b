/*
 * Exercises the abstract multimap and table types through anonymous subclasses that choose TreeMap
 * and TreeSet, so iteration order and the toString results are sorted and fixed. The multimap test
 * checks per-key values, duplicates and removal; the table test checks lookup by row and column,
 * replacement and the row and column views.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class TableTest {

	@Test
	public void multimapKeepsValuesPerKey() {
		CollectionMultimap m = new CollectionMultimap(true) {
			protected Map createMap() { return new TreeMap(); }
			protected Collection createCollection() { return new TreeSet(); }
		};
		m.put("a", 2);
		m.put("a", 1);
		// The TreeSet drops this repeated 2, so size counts 3 values across both keys.
		m.put("a", 2);
		m.put("b", 3);
		assertEquals("{a=[1, 2], b=[3]}", m.toString());
		assertEquals(3, m.size());
		assertTrue(m.containsEntry("a", 1) && !m.containsEntry("z", 1) && m.containsValue(3));
		assertTrue(m.remove("b", 3));
		assertEquals(Collections.singleton("a"), m.keySet());
		assertEquals(Arrays.asList(1, 2), new ArrayList(m.removeAll("a")));
		assertTrue(m.isEmpty());
	}

	@Test
	public void tableMapsRowAndColumn() {
		Table t = new Table() {
			protected Map createMap() { return new TreeMap(); }
			protected Map newInnerMap() { return new TreeMap(); }
			protected Map newResultMap() { return new TreeMap(); }
		};
		t.put("r1", "c1", 1);
		t.put("r1", "c2", 2);
		t.put("r2", "c1", 3);
		// put returns the value it replaced, here 3.
		assertEquals(3, t.put("r2", "c1", 4));
		assertEquals(4, t.get("r2", "c1"));
		assertNull(t.get("r9", "c1"));
		assertEquals("{r1=1, r2=4}", t.column("c1").toString());
		assertEquals("{c1=1, c2=2}", t.row("r1").toString());
		assertEquals(3, t.size());
		assertEquals(4, t.remove("r2", "c1"));
		assertEquals(Collections.singleton("r1"), t.rowKeySet());
		t.clear();
		assertTrue(t.isEmpty());
	}
}

package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GridTest {

	@Test
	public void setGetFillResize() {
		Grid g = new Grid(2, 3);
		g.fill("-");
		g.set(1, 2, "x");
		assertEquals("x", g.get(1, 2));
		assertEquals("[[-, -, -], [-, -, x]]", g.toString());
		Grid h = new Grid(2, 3);
		h.fill("-");
		assertNotEquals(g, h);
		h.set(1, 2, "x");
		assertEquals(g, h);
		assertEquals(g.hashCode(), h.hashCode());
		h.resize(3, 1);
		assertNull(h.get(2, 0));
	}

	@Test
	public void outOfRangeIndexThrows() {
		Grid g = new Grid(2, 3);
		int[][] bad = {{2, 0}, {0, 3}, {-1, 0}, {0, -1}};
		for (int[] rc : bad) {
			assertFalse(g.inBounds(rc[0], rc[1]));
			try {
				g.get(rc[0], rc[1]);
				fail();
			} catch (IndexOutOfBoundsException expected) {
			}
			try {
				g.set(rc[0], rc[1], "x");
				fail();
			} catch (IndexOutOfBoundsException expected) {
			}
		}
		try {
			new Grid(-1, 2);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}

/*
 * Grid holds rows by columns of values; fill sets every cell, and resize, bounds checks and the
 * constructor's size check are tested.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GridTest {

	@Test
	public void fillAndResize() {
		Grid g = new Grid(2, 3);
		g.fill("-");
		assertEquals("[[-, -, -], [-, -, -]]", g.toString());
		g.resize(3, 1);
		// Resizing from 2 by 3 to 3 by 1 does not keep the old values; every cell is null.
		assertEquals("[[null], [null], [null]]", g.toString());
	}

	@Test
	public void outOfRangeIndexThrows() {
		Grid g = new Grid(2, 3);
		// A Grid with 2 rows has valid row indexes 0 and 1, so row 2 is out of bounds.
		assertFalse(g.inBounds(2, 0));
		try {
			g.get(2, 0);
			fail();
		} catch (IndexOutOfBoundsException expected) {
		}
		try {
			new Grid(-1, 2);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}

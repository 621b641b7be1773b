package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfiguredRandomTest {

	@Test
	public void chanceAndBetween() {
		ConfiguredRandom r = new ConfiguredRandom();
		r.setSeed(42);
		int[] seen = new int[3];
		for (int i = 0; i < 3000; i++) {
			seen[r.between(1, 3) - 1]++;
			double d = r.between(2.0, 2.5);
			assertTrue(d >= 2.0 && d < 2.5);
			assertFalse(r.chance(0.0));
			assertTrue(r.chance(1.0));
		}
		for (int n : seen) {
			assertTrue(n > 800);
		}
		assertEquals(5, r.between(5, 5));
	}
}

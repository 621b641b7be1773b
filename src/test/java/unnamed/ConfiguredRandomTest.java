/*
 * With the same seed, ConfiguredRandom must yield the values java.util.Random does, for each call
 * in the same order.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfiguredRandomTest {

	@Test
	public void aSeedGivesTheNumbersOfJavaUtilRandom() {
		ConfiguredRandom r = new ConfiguredRandom();
		r.setSeed(42);
		java.util.Random j = new java.util.Random(42);
		// Order matters: each call advances the seeded state, so both generators must be called in
		// the same sequence.
		assertEquals(j.nextInt(), r.nextInt());
		assertEquals(j.nextInt(10), r.nextInt(10));
		assertEquals(j.nextDouble(), r.nextDouble(), 0);
		assertEquals(j.nextBoolean(), r.nextBoolean());
	}
}

package unnamed;

/**
 * Random number generator whose seed and returned values can be fixed
 * through static overrides, giving predictable results.
 */
public final class ConfiguredRandom extends ExtendedRandom {
	/** Default seed; not used by the constructors. */
	private static final long defaultSeed = 0L;
	
	/** If non-null, seed to be used instead of default seed */
	private static Long seedOverride = null;

	/** If non-null, value that nextBoolean() should always return */
	private static Boolean booleanOverride = null;
	
	/** If non-null, value that nextDouble() should always return */
	private static Double doubleOverride = null;
	
	/** If non-null, value that nextInt() should always return */
	private static Integer intOverride = null;
	
	
	/**
	 * Only the shared ExtendedRandom is reseeded now. Existing instances, the singleton included,
	 * keep their state; only instances constructed later read the override.
	 */
	private static void setSeedOverride (Long seed) {
		seedOverride = seed;
		if (seed != null) {
			ExtendedRandom.getShared().setSeed(seed);
		}
	}
	
	/**
	 * With no override, seeding is left to ExtendedRandom. The singleton is built during class
	 * initialization, while seedOverride is still null.
	 */
	public ConfiguredRandom () {
		Long actualSeed = seedOverride;
		if (actualSeed != null) {
			setSeed(actualSeed);
		}
	}
	
	/** Creates a generator with the given seed. */
	private ConfiguredRandom (long seed) {
		setSeed(seed);
	}
	
	
	/** Shared instance of this class */
	private static final ConfiguredRandom singleton = new ConfiguredRandom();

	/**
	 * Factory for getting an instance of this class.
	 * @return Instance of this class.
	 */
	private static ConfiguredRandom getInstance () { return singleton; }

	/**
	 * If non-null, always return this value from nextBoolean() or chance(double).
	 * @param override Value that will always be returned from nextBoolean() or chance(double), or null to disable.
	 */
	private static void setBooleanOverride (Boolean override) { booleanOverride = override; }
	
	/**
	 * If non-null, always return this value from nextDouble() or between(double, double).
	 * @param override Value that will always be returned from nextDouble() or between(double, double), or null to disable.
	 */
	private static void setDoubleOverride (Double override) { doubleOverride = override; }
	
	/**
	 * If non-null, always return this value from nextInt(), nextInt(int) or between(int, int).
	 * @param override Value that will always be returned from nextInt(), nextInt(int) or between(int, int), or null to disable.
	 */
	private static void setIntOverride (Integer override) { intOverride = override; }
	
	/**
	 * Overrides are static, so setting one changes every instance at once, and while set the
	 * arguments are ignored.
	 */
	@Override
	public final boolean nextBoolean () {
		return booleanOverride != null ? booleanOverride : super.nextBoolean();
	}
	
	@Override
	public final boolean chance (double chance) {
		// Shares the boolean override, so chance(0.0) returns true while the override is true.
		return booleanOverride != null ? booleanOverride : super.chance(chance);
	}
	
	/**
	 * Overrides nextDouble() with an optional value to be returned by every call to nextDouble().
	 * @return Override if user has set one, or the nextDouble() default implementation.
	 */
	@Override
	public final double nextDouble () {
		// A double override is returned as is, even outside [0, 1).
		return doubleOverride != null ? doubleOverride : super.nextDouble();
	}

	/**
	 * Overrides ExtendedRandom.between(double, double) with an optional value to be returned by every call to between().
	 * @return Override if user has set one, or the between() default implementation.
	 */
	@Override
	public final double between (double min, double max) {
		return doubleOverride != null ? doubleOverride : super.between(min, max);
	}

	/**
	 * Overrides nextInt() with an optional value to be returned by every call to nextInt().
	 * @return Override if user has set one, or the nextInt() default implementation.
	 */
	@Override
	public final int nextInt () {
		return intOverride != null ? intOverride : super.nextInt();
	}

	/**
	 * Overrides nextInt(int) with an optional value to be returned by every call to nextInt(int).
	 * @return Override if user has set one, or the nextInt(int) default implementation.
	 */
	@Override
	public final int nextInt (int n) {
		// Ranges are not enforced: with intOverride 7, nextInt(3) and between(1, 5) both return 7.
		return intOverride != null ? intOverride : super.nextInt(n);
	}

	/**
	 * Overrides ExtendedRandom.between(int, int) with an optional value to be returned by every call to between().
	 * @return Override if user has set one, or the between() default implementation.
	 */
	@Override
	public final int between (int min, int max) {
		return intOverride != null ? intOverride : super.between(min, max);
	}
}

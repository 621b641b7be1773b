package unnamed;

import java.util.Random;

/**
 * A Random with chances and ranges.
 */
public class ExtendedRandom extends Random {
    private static final ExtendedRandom shared = new ExtendedRandom();

    public static ExtendedRandom getShared() {
        return shared;
    }

    /** True with the given probability, from 0 to 1. */
    public boolean chance(double probability) {
        return nextDouble() < probability;
    }

    /** A double from min up to, not including, max. */
    public double between(double min, double max) {
        return min + nextDouble() * (max - min);
    }

    /** An int from min to max, both included. */
    public int between(int min, int max) {
        return min + nextInt(max - min + 1);
    }
}

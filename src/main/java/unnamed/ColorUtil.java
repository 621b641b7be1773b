/*
 * Derives AWT colors: gray levels, and scaled copies of a given color. A brightness factor is
 * compressed into a range that starts above zero, so low factors stay visible. Private helpers
 * pack RGB triples into an int or format them as hex text.
 */
package unnamed;

import java.awt.Color;

public final class ColorUtil {
    private static int BLACK_INDEX = 0;
    private static int WHITE_INDEX = 1;
    private static int GRAY_INDEX = 2;
    private static int YELLOW_INDEX = 3;
    private static int GREEN_INDEX = 4;
    private static int RED_INDEX = 5;
    private static int[][] PALETTE;

    static {
        int[][] palette = {new int[]{0, 0, 0}, new int[]{255, 255, 255}, new int[]{192, 192, 192}, new int[]{255, 255, 0}, new int[]{0, 255, 0}, new int[]{255, 0, 0}};
    }

    private static int toGrayRgb(double d) {
        // Factors below 1 map into 0.2 to 1.0, so d=0 gives shade 51 rather than black, and d=0.5
        // becomes 0.6 and gives shade 153.
        if (d < 1.0d) {
            d = (0.8d * d) + 0.2d;
        }
        int shade = (int) (255.0d * d);
        // The same shade fills the red, green and blue bytes of the packed int.
        return (shade << 16) | (shade << 8) | shade;
    }

    public static Color grayColor(double d) {
        if (d < 1.0d) {
            d = (0.8d * d) + 0.2d;
        }
        int shade = (int) (255.0d * d);
        return new Color(shade, shade, shade);
    }

    private static String toHex(int r, int g, int b) {
        return String.format("#%02x%02x%02x", Integer.valueOf(r), Integer.valueOf(g), Integer.valueOf(b));
    }

    private static int packRgb(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    public static Color shade(double d, Color c) {
        // Positive factors are remapped to 0.2+0.8d, so d=0.5 becomes 0.6 and a red of 200 becomes
        // 120; a factor of 0 is used unchanged and yields black.
        if (d > 0.0d) {
            d = (0.8d * d) + 0.2d;
        }
        return new Color((int) (d * c.getRed()), (int) (d * c.getGreen()), (int) (d * c.getBlue()));
    }
}

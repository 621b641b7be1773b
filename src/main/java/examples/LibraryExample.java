package examples;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import unnamed.ImagePanel;
import unnamed.ImageSource;
import unnamed.SimpleServer;

/**
 * The library's caller: reads numbers (one per line) from the file named by the second argument
 * or from standard input, serves "count=N sum=S" at /data on localhost:PORT (first argument), and,
 * with a display, shows the numbers as bars in an ImagePanel that prints where it is pressed.
 */
public final class LibraryExample {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        List<Double> numbers = new ArrayList<Double>();
        try (BufferedReader in = new BufferedReader(args.length > 1
                ? new FileReader(args[1]) : new InputStreamReader(System.in))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isBlank()) {
                    numbers.add(Double.valueOf(line.trim()));
                }
            }
        }
        double sum = numbers.stream().mapToDouble(Double::doubleValue).sum();
        String value = "count=" + numbers.size() + " sum=" + sum;
        SimpleServer server = new SimpleServer("localhost", port, () -> value);
        server.start();
        System.out.println("LibraryExample: serving " + value + " on http://localhost:" + server.getPort());
        if (!GraphicsEnvironment.isHeadless()) {
            SwingUtilities.invokeLater(() -> {
                JFrame frame = new JFrame("LibraryExample: " + value);
                frame.add(new ImagePanel(new Bars(numbers)));
                frame.pack();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setVisible(true);
            });
        }
    }

    /** The input's numbers as bars, 20 pixels wide, scaled to the largest. */
    private static final class Bars implements ImageSource {
        private final BufferedImage image;

        Bars(List<Double> numbers) {
            image = new BufferedImage(Math.max(1, numbers.size()) * 20, 200, BufferedImage.TYPE_INT_RGB);
            double max = numbers.stream().mapToDouble(Math::abs).max().orElse(1);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.ORANGE);
            for (int i = 0; i < numbers.size(); i++) {
                int h = max == 0 ? 0 : (int) (Math.abs(numbers.get(i)) / max * 190);
                g.fillRect(i * 20 + 2, 200 - h, 16, h);
            }
            g.dispose();
        }

        public Image getImage() { return image; }

        public Dimension getImageSize() { return new Dimension(image.getWidth(), image.getHeight()); }

        public void hover(int x, int y) { }

        public void press(int x, int y) { System.out.println("pressed " + x + "," + y); }
    }
}

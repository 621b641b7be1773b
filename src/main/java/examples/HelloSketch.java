/*
 * Counts from 1 to 3 in run, repainting and pausing 300 ms at each step, while paintComponent
 * draws the current count in the window.
 */
package examples;

import java.awt.Graphics;

import unnamed.BaseSketch;

/** A sketch: init once, then run counts to 3 in its window. */
public class HelloSketch extends BaseSketch {
    private int count;

    @Override
    public void init() {
        System.out.println("HelloSketch: init");
    }

    @Override
    public void run() {
        // The loop also ends early once stop() clears running; a full run leaves count at 4, so
        // the final message subtracts one.
        for (count = 1; count <= 3 && running; count++) {
            repaint();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt ends the count without printing the final message.
                return;
            }
        }
        System.out.println("HelloSketch: counted to " + (count - 1));
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.drawString("Hello, sketch! count = " + count, 20, 30);
    }
}

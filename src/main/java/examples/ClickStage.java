/*
 * Places a filled 40-by-40 square at (20, 20), then run waits for a click and announces it;
 * mouseClicked moves the square so it is centred on the given point.
 */
package examples;

import unnamed.ClickPoint;
import unnamed.FilledFigure;
import unnamed.Stage;

/** A stage: a square that jumps to where the mouse is clicked. */
public class ClickStage extends Stage {
    private final FilledFigure square = new FilledFigure(40, 40);

    @Override
    public void init() {
        square.setFilled(true);
        place(square, 20, 20);
        announce("Click anywhere");
    }

    @Override
    public void run() {
        waitForClick();
        announce("Clicked");
    }

    public void mouseClicked(ClickPoint p) {
        System.out.println("ClickStage: clicked at " + p);
        // Subtracting half the side centres the square, so a click at (100, 80) gives bounds (80,
        // 60, 40, 40).
        square.setBounds(p.x - 20, p.y - 20, 40, 40);
    }
}

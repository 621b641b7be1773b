package examples;

import java.awt.Color;

import unnamed.FilledFigure;

/** An actor: RunnerPanel centres it and calls run, which fills it red, then blue. */
public class ColorBox extends FilledFigure {
    public ColorBox() {
        super(100, 60);
        setFilled(true);
    }

    public void run() throws InterruptedException {
        System.out.println("ColorBox: placed at " + getBounds());
        setFillColor(Color.RED);
        Thread.sleep(500);
        setFillColor(Color.BLUE);
    }
}

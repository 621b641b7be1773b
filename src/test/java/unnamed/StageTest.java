package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class StageTest {

    /** A click on a running stage calls its mouseClicked handler and ends its waitForClick. */
    @Test(timeout = 30000)
    public void clickCallsHandlerAndEndsWait() throws Exception {
        ProgramThread t = Context2.launch(examples.ClickStage.class);
        Stage s = (Stage) t.getProgram();
        // A click before run reaches waitForClick is not waited for: click until run ends.
        for (int i = 0; i < 50 && t.isAlive(); i++) {
            SwingUtilities.invokeAndWait(() -> s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 200, 150, 1, false, MouseEvent.BUTTON1)));
            t.join(200);
        }
        assertEquals(new DoubleRect(180, 130, 40, 40), ((FilledFigure) s.actor).getBounds());
        assertEquals("Clicked", s.getWindow().getTitle());
        SwingUtilities.invokeAndWait(() -> s.getWindow().dispose());
    }

    /** The runner gives a Value with run() to a RunnerPanel, which centres it and runs it. */
    @Test(timeout = 30000)
    public void runnerPanelCentresAndRunsActor() throws Exception {
        ProgramThread t = Context2.launch(examples.ColorBox.class);
        t.join(10000);
        Stage s = (Stage) t.getProgram();
        FilledFigure box = (FilledFigure) s.actor;
        assertEquals(new DoubleRect((s.getWidth() - 100) / 2.0, (s.getHeight() - 60) / 2.0, 100, 60),
                box.getBounds());
        assertEquals(Color.BLUE, box.getFillColor());
        assertEquals("ColorBox", s.getWindow().getTitle());
        SwingUtilities.invokeAndWait(() -> s.getWindow().dispose());
    }
}

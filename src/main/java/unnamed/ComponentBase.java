package unnamed;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * A program that ProgramThread runs: a component shown in its window. start() runs init() and
 * then run(); stop() clears running.
 */
public abstract class ComponentBase extends JComponent {
    /** The window the runner shows this program in; null until then. */
    JFrame window;
    /** The runner's context, and the contexts a sketch starts with. */
    Context2 context;
    Context2 parentContext;
    Context2 stageContext;
    /** True from start() until stop(); a program's loop may watch it. */
    protected volatile boolean running;

    public void init() {
    }

    public void run() {
    }

    protected void start() {
        running = true;
        init();
        run();
    }

    public void stop() {
        running = false;
    }

    public final JFrame getWindow() {
        return window;
    }
}

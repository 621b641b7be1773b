package unnamed;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * The program runner. Its main takes a program class name: a ComponentBase (a sketch, console or
 * stage) is shown in a window and started, a class with main has it called, and a Value with a
 * run method is run by a RunnerPanel as its actor.
 */
public final class Context2 implements ProgramListener {
    static final String LISTENER_KEY = "ProgramListener";
    final Map listeners = new HashMap();
    /** The actor a RunnerPanel gets, or null. */
    private final Value actor;

    Context2(Value actor) {
        this.actor = actor;
        listeners.put(LISTENER_KEY, this);
    }

    @Override
    public void programCreated(ComponentBase program) {
        program.context = this;
        if (program instanceof Stage && actor != null) {
            ((Stage) program).actor = actor;
        }
        if (!GraphicsEnvironment.isHeadless()) {
            JFrame frame = new JFrame(program.getClass().getSimpleName());
            program.window = frame;
            program.setPreferredSize(new Dimension(500, 400));
            frame.add(program);
            frame.pack();
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
        }
    }

    /** Runs the class on a ProgramThread and returns the thread. */
    static ProgramThread launch(Class programClass) throws ReflectiveOperationException {
        Value actor = null;
        if (Value.class.isAssignableFrom(programClass)) {
            actor = (Value) programClass.getDeclaredConstructor().newInstance();
            programClass = RunnerPanel.class;
        }
        ProgramThread thread = new ProgramThread(new Context2(actor), programClass, true);
        thread.start();
        return thread;
    }

    public static void main(String[] args) throws ReflectiveOperationException, InterruptedException {
        if (args.length == 0) {
            System.err.println("usage: java unnamed.Context2 ProgramClass");
            System.exit(2);
        }
        ProgramThread thread = launch(Class.forName(args[0]));
        thread.join();
        if (!thread.started) {
            // The thread has printed why; a run that never started is a failure.
            System.exit(1);
        }
    }
}

/*
 * Runs a program class on its own thread. The constructor creates a ComponentBase subclass
 * reflectively and reports it to the listener registered under Context2.LISTENER_KEY. When autoRun
 * is set, run() starts that instance, or otherwise calls the class's static main(String[]). It
 * throws if neither could be started. stopProgram() stops the instance and hides and disposes its
 * window.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JFrame;

public final class ProgramThread extends Thread {
    private boolean autoRun;
    public boolean started = false;

    ComponentBase program;

    private Class programClass;
    private Context2 owner;

    /**
     * A class that is not a ComponentBase leaves program null, so run() falls back to main().
     */
    public ProgramThread(Context2 owner, Class programClass, boolean autoRun) {
        // The program class name and hash code make each such thread distinguishable in thread
        // dumps.
        setName(getClass().getName() + "-" + programClass.getName() + "@" + hashCode());

        this.programClass = programClass;
        this.autoRun = autoRun;
        try {
            if(ComponentBase.class.isAssignableFrom(programClass)) {
                program = (ComponentBase) programClass.newInstance();
                // Marked not running before the listener sees it; start() happens later in run().
                program.running = false;

                ProgramListener pl = (ProgramListener) owner.listeners.get(Context2.LISTENER_KEY);
                if(pl != null) {
                    pl.programCreated(program);
                }
            } else {
                // Non-ComponentBase classes are not instantiated or reported.
                return;
            }
        } catch(InstantiationException ie) {
            // The checked reflection failures are rethrown unchecked, so construction fails
            // outright.
            throw new WrappedException(ie);
        } catch(IllegalAccessException iae) {
            throw new WrappedException(iae);
        }
    }

    public final ComponentBase getProgram() {
        return program;
    }

    private JFrame getFrame() {
        return program.window;
    }

    public final void stopProgram() {
        if(program != null) {
            program.stop();
            // Only a program that has a window gets it hidden and disposed.
            if(program.getWindow() != null) {
                program.getWindow().setVisible(false);
                program.getWindow().dispose();
                program.setVisible(false);
            }
        }
    }

    @Override
    public final void run() {
        if(autoRun) {
            if(program != null && ComponentBase.class.isAssignableFrom(programClass)) {
                started = true;
                program.start();
            } else {
                try {
                    String[] empty = new String[0];
                    // empty.getClass() yields String[].class, so this finds the public
                    // main(String[]) method.
                    Method main = programClass.getMethod("main", empty.getClass());
                    if(main != null) {
                        // main is static, so the receiver is null; wrapping the array in Object[]
                        // passes it as the single argument rather than as varargs.
                        main.invoke(null, new Object[]{empty});
                        started = true;
                    }
                } catch(IllegalAccessException e) {
                    e.printStackTrace();
                } catch(IllegalArgumentException e) {
                    e.printStackTrace();
                } catch(InvocationTargetException e) {
                    // The exception thrown inside main is unwrapped to its root cause before being
                    // rethrown.
                    Throwable t = StackTraces.rootCause(e);
                    throw new RuntimeException(t);
                } catch(NoSuchMethodException nsme) {
                }
            }
            // A missing main leaves started false and lands here, as do access or argument
            // failures.
            if(!started) {
                throw new IllegalStateException("class " + programClass.getName() + " does not extend ComponentBase "
                        + "and does not seem to have a suitable main() method. Cannot run.");
            }
        }
    }
}

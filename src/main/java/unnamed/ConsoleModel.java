package unnamed;

import java.io.BufferedReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.text.BadLocationException;

/**
 * What a Console shows and reads: output is appended to its console's document; input lines come
 * from a script set with setInput, or else from what the user types into the console.
 */
final class ConsoleModel {
    /** The line separator that LineSplittingWriter turns into "\n". */
    static final String LINE_SEPARATOR = System.lineSeparator();
    /** The console whose document shows the text. */
    final Console consoleModel;
    private final BlockingQueue<String> typed = new LinkedBlockingQueue<String>();
    private ScriptReader script;

    ConsoleModel(Console console) {
        consoleModel = console;
    }

    /** Reads input lines from the reader from now on; "#" lines are comments and "#>" notes. */
    void setInput(BufferedReader reader) {
        script = new ScriptReader(consoleModel, reader);
    }

    /** Appends text to the console; the style is not used. */
    void append(String text, int style) {
        try {
            consoleModel.document.insertString(consoleModel.document.getLength(), text, null);
        } catch (BadLocationException ex) {
            throw new DispatchException(ex);
        }
    }

    /** A line the user typed, shown as it is entered. */
    void type(String line) {
        append(line + "\n", 0);
        typed.add(line);
    }

    /** The next input line, waiting for the user if there is no script; null once a script ends. */
    String nextLine() {
        if (script != null) {
            return script.nextLine();
        }
        try {
            return typed.take();
        } catch (InterruptedException ex) {
            return null;
        }
    }
}

package unnamed;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;

/**
 * A console program: what it prints shows in its window, and what it reads is what the user
 * types in the field below (or a script given to its model). "#>" notes of a script are kept in
 * notes.
 */
public abstract class Console extends ComponentBase {
    final ConsoleModel model = new ConsoleModel(this);
    final List<String> notes = new ArrayList<String>();
    final Document document;
    private final PrintWriter out = new PrintWriter(new LineSplittingWriter(model), true);
    private final BufferedReader in = new BufferedReader(new TextSourceReader(model));

    protected Console() {
        JTextArea text = new JTextArea(20, 60);
        text.setEditable(false);
        // The program appends off the event thread; the caret follows there too, so the view shows
        // the newest line.
        ((DefaultCaret) text.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
        document = text.getDocument();
        JTextField input = new JTextField();
        input.addActionListener(e -> {
            model.type(input.getText());
            input.setText("");
        });
        setLayout(new BorderLayout());
        add(new JScrollPane(text), BorderLayout.CENTER);
        add(input, BorderLayout.SOUTH);
    }

    public final void print(Object value) {
        out.print(value);
        out.flush();
    }

    public final void println(Object value) {
        out.println(value);
    }

    /** The next input line, or null at the end of a script. */
    public final String readLine() {
        try {
            return in.readLine();
        } catch (IOException ex) {
            throw new WrappedException(ex);
        }
    }

    /** Shows a message of the runner's own in the console. */
    public final void log(String message) {
        model.append(message + "\n", 0);
    }
}

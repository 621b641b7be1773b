/*
 * Static helpers for driving a Console: one replaces its input with the given text, the other
 * returns everything written to its output document.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.StringReader;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public final class ConsoleText {

    private ConsoleText() {
    }


    public static void sendInput(final Console c, final String text) {
        // The whole string becomes the input at once, so later reads from the model consume it
        // line by line until it runs out.
        c.model.setInput(new BufferedReader(new StringReader(text)));
    }


    public static String readOutput(final Console c) {
        final ConsoleModel m = c.model;
        // The document is reached through two reflective field reads, first "consoleModel" on the
        // model, then "document" on that object.
        final Document d = (Document)Reflection.getFieldValue(
            Reflection.getFieldValue(m, "consoleModel"), "document");
        try {
            return d.getText(0, d.getLength());
        }
        catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }

}

/*
 * Parses (id) and responds with "result:" plus the named text area's text, or with an error if the
 * id is unbound; a value of another type under the id makes the cast throw.
 */
package unnamed;

public class GetTextCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context) {
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());
		reader.expect(")");
		TextAreaComponent label = (TextAreaComponent) context.lookup(id);

		if (label != null) {
			String text = TextCodec.fromBytes(label.textArea.getText().getBytes());
			context.respond("result:" + text);
		} else {
			context.respond("error:GTextArea_getText: null text area");
		}
	}
}

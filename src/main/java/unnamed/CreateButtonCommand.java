/*
 * Reads "(id, kind, text)", builds a push button, check box or radio button for the kind, and
 * stores it under id.
 */
package unnamed;

public class CreateButtonCommand extends Command {
	@Override
	public final void execute(ArgReader reader, Environment context) {
		// Parses "(id, kind, text)"; kind is "button", "checkbox" or "radio".
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());
		reader.expect(",");
		String kind = ArgReader.parseString(reader.nextToken());
		reader.expect(",");
		String text = ArgReader.parseString(reader.nextToken());
		reader.expect(")");
		WidgetBase button;
		// The literal comes first, so a kind given as null falls through to the error.
		if ("button".equals(kind)) {
			button = new ButtonWrapper(text);
		} else if ("checkbox".equals(kind)) {
			button = new CheckBoxWrapper(text);
		} else if ("radio".equals(kind)) {
			button = new RadioButtonWrapper(text);
		} else {
			throw new ServerException("unknown button kind: " + kind);
		}
		// put replaces any widget already stored under id and removes it from the window.
		context.put(id, button);
	}
}

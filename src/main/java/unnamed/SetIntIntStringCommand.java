/*
 * Parses (id, first, second, text) and calls setTextAt on the named text element; the closing
 * parenthesis is consumed before the lookup, so a skipped update still leaves the reader past the
 * call.
 */
package unnamed;

public class SetIntIntStringCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context) {
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		int first = readInt(reader);

		reader.expect(",");
		int second = readInt(reader);

		reader.expect(",");
		String text = ArgReader.parseString(reader.nextToken());

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				((TextElement) label).setTextAt(first, second, text);
			}
		}
	}
	
}

/*
 * Parses (id, index, text), converts the text with NumberParser.parseValue rather than decode, and
 * stores it through setValueAt on the named text element if one exists.
 */
package unnamed;

public class SetIntTextCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context) {
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		int index = readInt(reader);

		reader.expect(",");
		String valueText = ArgReader.parseString(reader.nextToken());

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				((TextElement) label).setValueAt(index, NumberParser.parseValue(valueText));
			}
		}
	}
	
}

/*
 * Parses (id, text), converts the text with NumberParser.parseValue and passes it to setValue on
 * the named text element, ignoring unbound ids and other value types.
 */
package unnamed;

public class SetStringValueCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context) {
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		String valueText = ArgReader.parseString(reader.nextToken());

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				((TextElement) label).setValue(NumberParser.parseValue(valueText));
			}
		}
	}
	
}

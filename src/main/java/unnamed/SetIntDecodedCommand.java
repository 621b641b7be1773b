/*
 * Parses (id, index, text), converts the text with NumberParser.decode and passes the result to
 * setDecodedAt on the named text element; unbound ids and other value types are ignored.
 */
package unnamed;

public class SetIntDecodedCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context){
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
				((TextElement) label).setDecodedAt(index, NumberParser.decode(valueText));
			}
		}
	}
	
}

/*
 * Parses (id, integer) and passes the integer to setIntValue on the named text element; no
 * response is sent, even when the id is unbound.
 */
package unnamed;

public class SetOneIntCommand extends Command {
	@Override
	public final void execute(ArgReader reader, Environment context) {
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		int value = readInt(reader);

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				TextElement textLabel = (TextElement) label;
				textLabel.setIntValue(value);
				
			}
		}
		
	}
}

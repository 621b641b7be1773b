/*
 * Parses (id, first, second) and passes both integers to setIntPair on the named text element;
 * nothing is changed or reported when the lookup fails or finds another type.
 */
package unnamed;

public class SetTwoIntCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context){
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		int first = readInt(reader);

		reader.expect(",");
		int second = readInt(reader);

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				TextElement textLabel = (TextElement) label;
				textLabel.setIntPair(first, second);
			}
		}
	}
	
}

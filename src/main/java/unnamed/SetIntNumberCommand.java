/*
 * Parses (id, index, text), converts the text with NumberParser.decode and passes the result to
 * setNumberAt on the named text element; otherwise nothing happens.
 */
package unnamed;

public class SetIntNumberCommand extends Command {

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
				((TextElement) label).setNumberAt(index, NumberParser.decode(valueText));
			}
		}
	}

}

/*
 * Parses (id, index, boolean) and calls setFlagAt on the named text element; every argument is
 * read before the lookup, so a skipped update still consumes the whole call.
 */
package unnamed;

public class SetIntBooleanCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context) {
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		int index = readInt(reader);

		reader.expect(",");
		boolean flag = readBoolean(reader);

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				((TextElement) label).setFlagAt(index, flag);
			}
		}
	}
	
}

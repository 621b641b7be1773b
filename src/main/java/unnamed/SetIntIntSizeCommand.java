/*
 * Parses (id, first, second) as integers and hands both to setSize on the named text element,
 * silently skipping ids that are unbound or name another value type.
 */
package unnamed;

public class SetIntIntSizeCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context) {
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
				((TextElement) label).setSize(first, second);
			}
		}
	}
	
}

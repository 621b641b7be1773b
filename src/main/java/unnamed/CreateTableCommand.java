/*
 * Reads "(id, rows, columns)" and stores under id a TextElement built from them.
 */
package unnamed;

public class CreateTableCommand extends Command {
	@Override
	public final void execute(ArgReader reader, Environment context) {
		// Parses "(id, rows, columns)".
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());
		reader.expect(",");
		// A non-integer size throws NumberFormatException, which Environment.run reports as an
		// error line.
		int rows = readInt(reader);
		reader.expect(",");
		int columns = readInt(reader);
		reader.expect(")");
		context.put(id, new TextElement(id, rows, columns, context));
	}
}

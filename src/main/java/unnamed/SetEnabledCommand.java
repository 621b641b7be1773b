/*
 * Parses (id, boolean) and enables or disables the named text element, doing nothing if the id is
 * unbound or names another value type.
 */
package unnamed;

public class SetEnabledCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context){
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		boolean value = readBoolean(reader);

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				((TextElement) label).setEnabled(value);
			}
		}
	}
	
}

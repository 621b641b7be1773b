/*
 * Parses (id, boolean) and passes the flag to setFlag on the named text element; unbound ids and
 * values of other types are silently ignored.
 */
package unnamed;

public class SetBooleanCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context){
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		boolean flag = readBoolean(reader);

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				TextElement textLabel = (TextElement) label;
				textLabel.setFlag(flag);
			}
		}
	}
	
}

package unnamed;

/**
 * Parses "(id, boolean)" and sets the flag on a TextElement; unknown ids and other actor types are
 * ignored.
 */
public class SetBooleanCommand extends Command {

	@Override
	public final void execute(CommandReader reader, CommandContext context){
		reader.expect("(");
		String id = CommandReader.asString(reader.nextToken());

		reader.expect(",");
		boolean flag = readBoolean(reader);

		reader.expect(")");
		Actor label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				TextElement textLabel = (TextElement) label;
				textLabel.setFlag(flag);
			}
		}
	}
	
}

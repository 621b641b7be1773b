package unnamed;

/**
 * Parses "(id, text)"; the text goes through NumberParser.parseValue before setValue, and only a
 * TextElement receives it.
 */
public class SetStringValueCommand extends Command {

	@Override
	public final void execute(CommandReader reader, CommandContext context) {
		reader.expect("(");
		String id = CommandReader.asString(reader.nextToken());

		reader.expect(",");
		String valueText = CommandReader.asString(reader.nextToken());

		reader.expect(")");
		Actor label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				((TextElement) label).setValue(NumberParser.parseValue(valueText));
			}
		}
	}
	
}

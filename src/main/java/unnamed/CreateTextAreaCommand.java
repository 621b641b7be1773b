package unnamed;

public class CreateTextAreaCommand extends Command {
	@Override
	public final void execute(ArgReader reader, Environment context){
		// Parses "(id, int, int)"; the two ints become the new text area's width and height.
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());
		
		reader.expect(",");
		int x = readInt(reader);
		reader.expect(",");
		int y = readInt(reader);
		reader.expect(")");
		TextAreaComponent textArea =  new TextAreaComponent(x,y);
		// Registers under id; what happens to a reused id is up to the context.
		context.put(id, textArea);
	}
}

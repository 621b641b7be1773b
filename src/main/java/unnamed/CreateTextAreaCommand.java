/*
 * Parses (id, width, height), builds a text area of that size and registers it in the environment
 * under the id.
 */
package unnamed;

public class CreateTextAreaCommand extends Command {
	@Override
	public final void execute(ArgReader reader, Environment context){
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());
		
		reader.expect(",");
		int width = readInt(reader);
		reader.expect(",");
		int height = readInt(reader);
		reader.expect(")");
		TextAreaComponent textArea =  new TextAreaComponent(width,height);
		context.put(id, textArea);
	}
}

/*
 * Parses (id, alignment) and sets the named text element's alignment to the Swing constant for
 * LEFT, CENTER or RIGHT.
 */
package unnamed;

import javax.swing.SwingConstants;

public class SetAlignmentCommand extends Command {

	@Override
	public final void execute(ArgReader reader, Environment context) {
		reader.expect("(");
		String id = ArgReader.parseString(reader.nextToken());

		reader.expect(",");
		// Upper-casing makes the match case-insensitive, so "center" works; any other word leaves
		// the alignment unchanged, as do unbound ids and values that are not text elements.
		String alignment = ArgReader.parseString(reader.nextToken()).toUpperCase();

		reader.expect(")");
		Value label = context.lookup(id);

		if (label != null) {
			if (label instanceof TextElement) {
				if (alignment.equals("LEFT")) {
					((TextElement) label).setAlignment(SwingConstants.LEFT);
				} else if (alignment.equals("CENTER")) {
					((TextElement) label).setAlignment(SwingConstants.CENTER);
				} else if (alignment.equals("RIGHT")) {
					((TextElement) label).setAlignment(SwingConstants.RIGHT);
				}
			}
		}
	}
	
}

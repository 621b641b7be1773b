/*
 * Stores a figure under the given name, placed at the origin with the given width and height.
 */
package unnamed;

class CreateShapeCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String name = ArgReader.parseString(scan.next());
		scan.expect(",");
		double w = readDouble(scan);
		scan.expect(",");
		double h = readDouble(scan);
		scan.expect(",");
		// Only the exact token "true" sets filled. Any other token, including "TRUE", means
		// unfilled.
		boolean filled = scan.next().equals("true");
		scan.expect(")");

		env.put(name, new FilledFigure(0.0, 0.0, w, h, filled));
	}
}

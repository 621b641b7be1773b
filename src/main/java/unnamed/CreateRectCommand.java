package unnamed;

class CreateRectCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String name = ArgReader.parseString(scan.next());
		scan.expect(",");
		double x = readDouble(scan);
		scan.expect(",");
		double y = readDouble(scan);
		scan.expect(",");
		double w = readDouble(scan);
		scan.expect(",");
		double h = readDouble(scan);
		scan.expect(")");

		// Stores a new rectangle figure under its name, with its arguments in the order x, y, width, height.
		env.put(name, new FilledFigure(x, y, w, h));
	}
}

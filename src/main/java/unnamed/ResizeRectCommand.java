package unnamed;

class ResizeRectCommand extends Command {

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

		Value figure = env.lookup(name);

		// Unknown names are ignored; a figure that is not a FilledFigure throws ClassCastException.
		// Arguments follow CreateRectCommand's order.
		if (figure != null) {
			FilledFigure rect = (FilledFigure)figure;
			rect.setBounds(x, y, w, h);
		}
	}
}

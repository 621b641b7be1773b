package unnamed;

class ResizeRectCommand extends SimpleCommand {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String i = ArgReader.parseString(scan.next());
		scan.expect(",");
		double x = readDouble(scan);
		scan.expect(",");
		double y = readDouble(scan);
		scan.expect(",");
		double w = readDouble(scan);
		scan.expect(",");
		double h = readDouble(scan);
		scan.expect(")");

		Figure figure = env.get(i);

		// Unknown names are ignored; a figure that is not a Rect throws ClassCastException.
		// Arguments follow CreateRectCommand's order.
		if (figure != null) {
			Rect rect = (Rect)figure;
			rect.setBounds(x, y, w, h);
		}
	}
}

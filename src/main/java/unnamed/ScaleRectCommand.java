package unnamed;

class ScaleRectCommand extends SimpleCommand {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String i = ArgReader.parseString(scan.next());
		scan.expect(",");
		double scale = readDouble(scan);
		scan.expect(")");

		Figure figure = env.get(i);

		// Same lookup as ResizeRectCommand: unknown names are ignored and non-Rect figures throw
		// ClassCastException.
		if (figure != null) {
			Rect rect = (Rect)figure;
			rect.scale(scale);
		}
	}
}

package unnamed;

class ScaleRectCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String name = ArgReader.parseString(scan.next());
		scan.expect(",");
		double scale = readDouble(scan);
		scan.expect(")");

		Value figure = env.lookup(name);

		// Same lookup as ResizeRectCommand: unknown names are ignored and non-FilledFigure figures throw
		// ClassCastException.
		if (figure != null) {
			FilledFigure rect = (FilledFigure)figure;
			rect.scale(scale);
		}
	}
}

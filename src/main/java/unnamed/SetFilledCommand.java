package unnamed;

class SetFilledCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String name = ArgReader.parseString(scan.next());
		scan.expect(",");
		boolean filled = readBoolean(scan);
		scan.expect(")");

		Value figure = env.lookup(name);

		// Unknown names are ignored; a figure that is not a FilledFigure throws ClassCastException.
		if (figure != null) {
			FilledFigure shape = (FilledFigure)figure;
			shape.setFilled(filled);
		}
	}
}

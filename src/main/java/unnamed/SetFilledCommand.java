package unnamed;

class SetFilledCommand extends SimpleCommand {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String i = ArgReader.parseString(scan.next());
		scan.expect(",");
		boolean filled = readBoolean(scan);
		scan.expect(")");

		Figure figure = env.get(i);

		// Unknown names are ignored; a figure that is not a Shape throws ClassCastException.
		if (figure != null) {
			Shape shape = (Shape)figure;
			shape.filled = filled;
		}
	}
}

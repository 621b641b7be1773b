package unnamed;

class PrintDimensionAction extends Command {

    @Override
    public final void execute( ArgReader reader, Environment environment) {
        reader.expect("(");
        // Prints the size of the named value as "result:GDimension(width, height)".
        String name = ArgReader.parseString(reader.nextToken());
        reader.expect(")");
        // The named value must exist, or this fails.
        Value object = environment.lookup(name);
        Dimension2 dim = object.getSize();
        System.out.println("result:GDimension(" + dim.width +", " + dim.height + ")");
        System.out.flush();
    }
}

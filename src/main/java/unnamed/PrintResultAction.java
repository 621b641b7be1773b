package unnamed;

class PrintResultAction extends Command {

    @Override
    public final void execute( ArgReader reader, Environment environment) {
        reader.expect("(");

        // Prints the named value's object with a "result:" prefix.
        String name = ArgReader.parseString(reader.nextToken());

        reader.expect(")");
        // A name that is not kept fails at getObject.
        Value result = environment.lookup(name);
        System.out.println("result:" + result.getObject());
        System.out.flush();
    }
}

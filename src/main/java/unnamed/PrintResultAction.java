package unnamed;

class PrintResultAction extends Command {

    @Override
    public final void execute( ArgReader reader, Environment environment) {
        reader.expect("(");

        // Prints the named Result's object with a "result:" prefix.
        String name = ArgReader.parseString(reader.nextToken());

        reader.expect(")");
        // The lookup must return a Result; any other value fails the cast, and null fails at
        // getObject.
        Value result = (Value) environment.lookup(name);
        System.out.println("result:" + result.getObject());
        System.out.flush();
    }
}

package unnamed;

class PrintResultTextAction extends Command {

    @Override
    public final void execute( ArgReader reader, Environment environment) {
        reader.expect("(");

        // Prints the named value's text with a "result:" prefix.
        String name = ArgReader.parseString(reader.nextToken());
        reader.expect(")");
        // The named value must exist, or this fails.
        Value value = environment.lookup(name);
        System.out.println("result:" + value.getText());
        System.out.flush();
    }
}

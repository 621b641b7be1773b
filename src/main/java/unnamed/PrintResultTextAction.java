package unnamed;

class PrintResultTextAction extends Command {

    @Override
    public final void execute( ArgReader reader, Environment environment) {
        reader.expect("(");

        // Prints the named Result's text with a "result:" prefix.
        String name = ArgReader.parseString(reader.nextToken());
        reader.expect(")");
        // The named value must be a non-null Result, or this fails.
        Value s = (Value) environment.lookup(name);
        System.out.println("result:" + s.getText());
        System.out.flush();
    }
}

package unnamed;

class PrintResultTextAction extends Command {

    @Override
    public final void execute( ArgReader reader, Environment environment) {
        reader.expect("(");

        // Prints the named Result's text with a "result:" prefix.
        String name = reader.readString( reader.nextToken());
        reader.expect(")");
        // The named value must be a non-null Result, or this fails.
        Result s = (Result) environment.lookup(name);
        System.out.println("result:" + s.getText());
        System.out.flush();
    }
}

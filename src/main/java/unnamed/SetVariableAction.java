/*
 * Parses a (name, value) command and stores the value, wrapped in a StringValue, under that name
 * in the environment.
 */
package unnamed;

/* Sets the value of a variable */
class SetVariableAction extends Command {

    @Override
    public final void execute(ArgReader reader, Environment environment) {
        reader.expect("(");

        String name = ArgReader.parseString(reader.nextToken());

        reader.expect(",");

        String value = ArgReader.parseString(reader.nextToken());
        reader.expect(")");
        environment.put(name, new StringValue(value));
    }
}

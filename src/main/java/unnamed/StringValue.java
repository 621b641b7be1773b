package unnamed;

/**
 * A variable of the back end: a text kept under a name.
 */
public final class StringValue extends Value {
    private final String text;

    public StringValue(String text) {
        this.text = text;
    }

    @Override
    public Object getObject() {
        return text;
    }
}

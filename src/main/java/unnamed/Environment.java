package unnamed;

import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * The command back end: the named objects, the window where created widgets show and figures are
 * drawn (null when headless) and the commands, each under its simple class name. Its main reads
 * command lines "Name(arg, ...)" from standard input and answers on standard output.
 */
public final class Environment {

	final Owner window;

	private final Map<String, Entry> entries = new HashMap<String, Entry>();

	private final Map<String, Command> commands = new HashMap<String, Command>();

	public Environment(Owner window) {
		this.window = window;
		Command[] all = {new CompareImagesCommand(), new CopyFileCommand(), new CreateButtonCommand(),
				new CreateRectCommand(), new CreateShapeCommand(), new CreateTableCommand(),
				new CreateTextAreaCommand(), new CurrentDirCommand(), new FileDialogCommand(),
				new FlagClearCommand(), new FlagPairCommand(), new GetTextCommand(), new IntArgCommand(),
				new LoadFileCommand(), new MapArgCommand(), new NamedFlagCommand(),
				new NullableStringCommand(), new PrintDimensionAction(), new PrintResultAction(),
				new PrintResultTextAction(), new ResizeRectCommand(), new ScaleRectCommand(),
				new SetAlignmentCommand(), new SetBooleanCommand(), new SetEnabledCommand(),
				new SetFilledCommand(), new SetIntBooleanCommand(), new SetIntDecodedCommand(),
				new SetIntIntSizeCommand(), new SetIntIntStringCommand(), new SetIntNumberCommand(),
				new SetIntTextCommand(), new SetOneIntCommand(), new SetStringValueCommand(),
				new SetTooltipAction(), new SetTwoIntCommand(), new SetVariableAction(),
				new StringPairCommand(), new TempDirCommand(), new TextPositionAction()};
		for (Command command : all) {
			commands.put(command.getClass().getSimpleName(), command);
		}
	}

	/** Keeps value under name, replacing an earlier one; a widget is shown in the window, a figure drawn in it. */
	public void put(String name, Value value) {
		Entry old = entries.put(name, new Entry(name, value));
		if (window != null) {
			if (old != null && old.value instanceof WidgetBase) {
				window.remove(((WidgetBase) old.value).getComponent());
			}
			if (value instanceof WidgetBase) {
				window.add(((WidgetBase) value).getComponent());
			}
			window.draw(old == null ? null : old.value, value);
			window.pack();
			window.setVisible(true);
		}
	}

	public Entry find(String name) {
		return entries.get(name);
	}

	public Value lookup(String name) {
		Entry entry = find(name);
		return entry == null ? null : entry.value;
	}

	public void respond(String line) {
		StringArgs.reply(line);
	}

	/** Runs one command line; an unknown command or a bad argument is answered by an error line. */
	public void run(String line) {
		try {
			ArgReader reader = new ArgReader(line);
			String name = reader.next();
			Command command = commands.get(name);
			if (command == null) {
				throw new ServerException("unknown command: " + name);
			}
			command.execute(reader, this);
		} catch (RuntimeException ex) {
			StringArgs.report(ex);
		}
	}

	public static void main(String[] args) throws IOException, InterruptedException, InvocationTargetException {
		final Environment env = new Environment(GraphicsEnvironment.isHeadless() ? null : new Owner());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!line.trim().isEmpty()) {
				final String command = line;
				// Widgets are only touched on the event thread.
				SwingUtilities.invokeAndWait(() -> env.run(command));
			}
		}
		System.exit(0);
	}
}

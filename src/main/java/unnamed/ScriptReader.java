package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

/**
 * A ScriptReader reads and dispenses data from a text input stream,
 * in which "#" lines are considered comments.    
 */

public class ScriptReader
{
    /**
     * Construct a new ScriptReader to access a file.
     * @param con The Console that receives notes and log messages
     * @param fname The name of the file to be accessed, or null for no input
     */
    public ScriptReader(Console con, String fname)
    {
        owner = con;
        try
        {
            line = null;
            // With no file name the reader stays null, so every read returns null.
            if (fname==null) return;
            reader = new BufferedReader(new FileReader(fname));
        }
        catch( IOException ioe )
        {
            throw new RuntimeException("[NOT THE STUDENT'S FAULT!] Error while opening file: " + fname, ioe);
        }
    }
    
    /**
     * Construct a new ScriptReader to access an InputStream
     */
    public ScriptReader(Console con, InputStream stream)
    {
        owner = con;
        line = null;
        reader = new BufferedReader(new InputStreamReader(stream));
    }
    
    public ScriptReader(Console con, Reader reader) {
        owner = con;
        line = null;
        this.reader = new BufferedReader(reader);
    }

    /**
     * Get the next line of data.
     */
    public final String nextLine()
    {
        // Clearing line after reading it makes the next call fetch a fresh line.
        String s = currentLine();
        line = null;
        return s;
    }

    /**
     * Get the current line of data, but do not advance a pointer.
     * This allows for "look ahead" in a file.
     * You can then return and re-fetch this line again.
     */
    public final String currentLine()
    {
        // Lines are buffered one at a time: line stays non-null until nextLine clears it, so
        // repeated calls return the same line without reading further.
        if (line==null && reader!=null) {
            try
            {
                line = reader.readLine();
                // Every line starting with "#" is skipped, and "#>" lines are also kept in the
                // owner's notes; a "#>" line never reaches the caller.
                while(line != null && line.startsWith(COMMENT)) {
                    if (line.startsWith(NOTE_PREFIX))    // Notes are recorded in owner.
                        owner.notes.add(line);
                    line = reader.readLine();
                }
                if (line == null) {
                    owner.log("[INPUT FILE EXHAUSTED!] ");
                    // Closing and dropping the reader marks end of input, so later calls return
                    // null at once and the exhaustion message is logged only once.
                    reader.close();
                    reader = null;
                }
            }
            catch( IOException ioe )
            {
                throw new RuntimeException("[NOT THE STUDENT'S FAULT!] Error while reading file.", ioe);
            }
        }
        return line;
    }
    
    private void advance() {
        if (reader==null) return;
        try
        {
            line = reader.readLine();
            while(line != null && line.startsWith(COMMENT)) {
                if (line.startsWith(NOTE_PREFIX))    // Notes are recorded in owner.
                    owner.notes.add(line);
                line = reader.readLine();
            }
            if (line == null) {
                owner.log("[INPUT FILE EXHAUSTED!] ");
                reader.close();
                reader = null;
            }
        }
        catch( IOException ioe )
        {
            throw new RuntimeException("[NOT THE STUDENT'S FAULT!] Error while reading file.", ioe);
        }
    }

    /**
     * Reads to end of input keeping only "#>" lines; every other line, data included, is discarded
     * and line ends up null.
     */
    void collectNotes() {
        if (reader==null) return;
        try  {
            line = reader.readLine();
            while(line != null) {
                if (line.startsWith(NOTE_PREFIX))    // Notes are recorded in owner.
                    owner.notes.add(line);
                line = reader.readLine();
            }
            reader.close();
            reader = null;
        }
        catch( IOException ioe )
        {
            throw new RuntimeException("[NOT THE STUDENT'S FAULT!] Error while reading file.", ioe);
        }

    }
    
    private static boolean isComment(String s)
    {
        if (s==null) return false;
        return s.startsWith(COMMENT);
    }

    private BufferedReader reader;
    private String line;
    private static final String COMMENT = "#";
    private static final String NOTE_PREFIX = "#>";
    private Console owner;

	ScriptReader() {
	}

	public static void writeBytes(String str, OutputStream output) throws IOException {
        // Each char is cut to its low 8 bits, so only chars below 256 are written as they are.
        byte[] bytes = new byte[str.length()];
        for(int i = 0; i<bytes.length; i++)
            bytes[i] = (byte)str.charAt(i);
        output.write(bytes);
    }
    /**
     * Writes the low 16 bits low byte first, e.g. 0x1234 writes 0x34 then 0x12.
     */
    public static void writeShort(int i, OutputStream output) throws IOException {
        output.write(i&255);
        output.write((i>>8)&255);
    }
}

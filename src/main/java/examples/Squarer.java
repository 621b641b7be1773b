package examples;

import unnamed.Console;

/** A console program: reads a number typed in its window and prints its square. */
public class Squarer extends Console {
    @Override
    public void run() {
        print("Number: ");
        String line = readLine();
        int n = Integer.parseInt(line.trim());
        println(n + " squared is " + n * n);
    }
}

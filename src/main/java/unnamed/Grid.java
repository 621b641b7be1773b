/*
 * Fixed-size two-dimensional table of objects, stored as an array of rows, with public row and
 * column counts that match the array. Changing the size through resize discards every cell. Cell
 * reads and writes are bounds-checked, while equality, hashing and text output walk every cell in
 * row-major order.
 */
package unnamed;

import java.util.Arrays;

public final class Grid {

    public int rows;
    public int cols;
    /**
     * Indexed as cells[row][col]; after resize it holds exactly rows arrays of cols entries each.
     */
    private Object[] cells[];



    public Grid() {
        this(0, 0);
    }


    public Grid(final int rows, final int cols) {
        // A size of zero in either dimension is allowed and gives a grid with no cells; negative
        // sizes throw.
        resize(rows, cols);
    }


    @Override
    public final boolean equals(final Object value) {
        if (!(value instanceof Grid)) {
            return false;
        }

        final Grid g = (Grid)value;

        if (g.rows != rows || g.cols != cols) {
            return false;
        }

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                final Object a = g.cells[i][j];
                final Object b = cells[i][j];
                // Cells count as different when only one of them is null; the next check compares
                // two non-null values with equals.
                if ((a == null) != (b == null)) {
                    return false;
                }
                if (a != null && b != null && !a.equals(b)) {
                    return false;
                }
            }
        }
        return true;
    }


    public final void fill(final Object value) {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                cells[i][j] = value;
            }
        }
    }


    public final Object get(final int row, final int col) {
        checkIndex(row, col);
        return cells[row][col];
    }


    @Override
    public final int hashCode() {
        int result = 31;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Row-major fold, so the same values in other positions change the hash, for
                // example cell hashes 3 and null in a 1x2 grid give 31*7+3=220, then 220*7+0=1540.
                result = result * 7 + (cells[i][j] == null ? 0 : cells[i][j].hashCode());
            }
        }
        return result;
    }


    private int rowCount() {
        return rows;
    }


    public final boolean inBounds(final int row, final int col) {
        return row >= 0 && row < rows && col >= 0 && col < cols;
    }


    private boolean isEmpty() {
        return rows == 0 || cols == 0;
    }


    public final int getCols() {
        return cols;
    }


    public final int getRows() {
        return rows;
    }


    public final void resize(final int rows, final int cols) {
        if (rows < 0 || cols < 0) {
            throw new IllegalArgumentException(rows + "," + cols);
        }
        this.rows = rows;
        this.cols = cols;
        // A fresh array is allocated even when the size is unchanged, so all old contents are lost
        // and every cell starts as null.
        cells = new Object[rows][cols];
    }


    public final void set(final int row, final int col, final Object value) {
        checkIndex(row, col);
        cells[row][col] = value;
    }


    private int size() {
        return rows * cols;
    }


    @Override
    public final String toString() {
        // Prints nested brackets, for example [[a, b], [c, d]] for a 2x2 grid.
        return Arrays.deepToString(cells);
    }


    private String formatGrid() {
        // A 2x1 grid holding a and b yields "{{a},\n {b},\n }", because every row, including the
        // last, is followed by the row delimiter.
        return '{' + join("{", "}", ", ", ",\n ") + '}';
    }


    private String join(final String leftEdge, final String rightEdge,
            final String delimiter, final String rowDelimiter) {
        final StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            s.append(leftEdge);
            for (int j = 0; j < cols; j++) {
                if (j > 0) {
                    s.append(delimiter);
                }
                s.append(get(i, j));
            }
            s.append(rightEdge);
            s.append(rowDelimiter);
        }
        return s.toString();
    }


    private int colCount() {
        return cols;
    }


    private void checkIndex(final int row, final int col) {
        if (!inBounds(row, col)) {
            // The message carries the rejected row and column as "row,col".
            throw new IndexOutOfBoundsException(row + "," + col);
        }
    }

}

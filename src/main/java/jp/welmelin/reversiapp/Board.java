/*
 * Keeps a Reversi position with signed colors, so -color is the opponent, together with the side
 * to move, per-color disc counts and a log that makes every turn undoable. move asks flips for the
 * discs a placement would turn, writes them with the placed disc, updates the counts and pushes
 * that list. undo pops the list and reverses the same steps, so the counts in discs must change
 * only through these two methods. All legality comes from closed, whose walks end on the wall ring
 * instead of checking bounds.
 */
package jp.welmelin.reversiapp;

import java.util.ArrayList;

/**
 * The 8×8 board, x and y 1..8, inside a 10×10 array with Disc.WALL round its edge.
 */
public class Board {
    private static final int[][] DIRECTIONS = {
            {-1, -1}, {0, -1}, {1, -1}, {-1, 0}, {1, 0}, {-1, 1}, {0, 1}, {1, 1}};

    /**
     * Indexed [x][y], with rows and columns 0 and 9 as wall, so a walk from any cell 1..8 meets a
     * wall before it leaves the array, as long as WALL is neither color.
     */
    private final int[][] rawBoard = new int[10][10];
    private final ColorStorage discs = new ColorStorage();
    /** One entry a turn: the placed disc first, then those it flipped; empty for a pass. */
    private final ArrayList<ArrayList<Disc>> updateLog = new ArrayList<>();
    /**
     * Counts placed discs only: a pass and its undo leave it unchanged, so after eight moves and a
     * pass it is still 8.
     */
    private int turns = 0;
    private int currentColor = Disc.BLACK;

    public Board() {
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                rawBoard[x][y] = (x == 0 || x == 9 || y == 0 || y == 9) ? Disc.WALL : Disc.EMPTY;
            }
        }
        // The start cells as [x][y]: d4 and e5 white, e4 and d5 black.
        rawBoard[4][4] = Disc.WHITE;
        rawBoard[5][5] = Disc.WHITE;
        rawBoard[4][5] = Disc.BLACK;
        rawBoard[5][4] = Disc.BLACK;
        discs.set(Disc.BLACK, 2);
        discs.set(Disc.WHITE, 2);
        discs.set(Disc.EMPTY, 60);
    }

    /**
     * There is no bounds check: an x or y of 0 or 9 reads WALL, and anything further out throws.
     */
    public int getColor(Point p) {
        return rawBoard[p.getX()][p.getY()];
    }

    public boolean move(Point p) {
        ArrayList<Disc> update = flips(p.getX(), p.getY(), currentColor);
        // flips gives an empty list for an occupied cell and for a cell that closes no line, so
        // both are refused with nothing changed.
        if (update.isEmpty()) {
            return false;
        }
        // The placed disc goes first so that undo and getHistory can find it at index 0.
        update.add(0, new Disc(p.getX(), p.getY(), currentColor));
        for (Disc d : update) {
            rawBoard[d.getX()][d.getY()] = currentColor;
        }
        // The mover gains the placed disc plus the flipped ones, the opponent loses the flipped
        // ones, and one empty cell goes. For example, f5 at the start flips e5, so the list has
        // size 2 and the counts become 4, 1 and 59.
        discs.set(currentColor, discs.get(currentColor) + update.size());
        discs.set(-currentColor, discs.get(-currentColor) - (update.size() - 1));
        discs.set(Disc.EMPTY, discs.get(Disc.EMPTY) - 1);
        updateLog.add(update);
        turns++;
        currentColor = -currentColor;
        return true;
    }

    public boolean pass() {
        // A pass is allowed only when the side to move has no legal move, and it costs no turn.
        if (canMove(currentColor)) {
            return false;
        }
        updateLog.add(new ArrayList<>());
        currentColor = -currentColor;
        return true;
    }

    public boolean undo() {
        if (updateLog.isEmpty()) {
            return false;
        }
        ArrayList<Disc> update = updateLog.remove(updateLog.size() - 1);
        // Switching back first makes currentColor the side that made the undone turn, so its
        // flipped discs go back to -currentColor.
        currentColor = -currentColor;
        if (update.isEmpty()) {
            return true;
        }
        Disc placed = update.get(0);
        rawBoard[placed.getX()][placed.getY()] = Disc.EMPTY;
        for (int i = 1; i < update.size(); i++) {
            rawBoard[update.get(i).getX()][update.get(i).getY()] = -currentColor;
        }
        discs.set(currentColor, discs.get(currentColor) - update.size());
        discs.set(-currentColor, discs.get(-currentColor) + (update.size() - 1));
        discs.set(Disc.EMPTY, discs.get(Disc.EMPTY) + 1);
        turns--;
        return true;
    }

    public boolean isGameOver() {
        return !canMove(currentColor) && !canMove(-currentColor);
    }

    public ArrayList<Point> getMovablePos() {
        return movablePos(currentColor);
    }

    /** The cells played, first move first; passes leave no cell. */
    public ArrayList<Point> getHistory() {
        ArrayList<Point> history = new ArrayList<>();
        for (ArrayList<Disc> update : updateLog) {
            if (!update.isEmpty()) {
                history.add(new Point(update.get(0).getX(), update.get(0).getY()));
            }
        }
        return history;
    }

    public int countDisc(int color) {
        return discs.get(color);
    }

    public int getTurns() {
        return turns;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    private ArrayList<Point> movablePos(int color) {
        ArrayList<Point> movable = new ArrayList<>();
        for (int y = 1; y <= 8; y++) {
            for (int x = 1; x <= 8; x++) {
                if (isMovable(x, y, color)) {
                    movable.add(new Point(x, y));
                }
            }
        }
        return movable;
    }

    private boolean canMove(int color) {
        for (int y = 1; y <= 8; y++) {
            for (int x = 1; x <= 8; x++) {
                if (isMovable(x, y, color)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isMovable(int x, int y, int color) {
        if (rawBoard[x][y] != Disc.EMPTY) {
            return false;
        }
        for (int[] d : DIRECTIONS) {
            if (closed(x, y, d, color) > 0) {
                return true;
            }
        }
        return false;
    }

    /** The discs that a disc of this color on (x, y) would flip, in all eight directions. */
    private ArrayList<Disc> flips(int x, int y, int color) {
        ArrayList<Disc> flipped = new ArrayList<>();
        if (rawBoard[x][y] != Disc.EMPTY) {
            return flipped;
        }
        for (int[] d : DIRECTIONS) {
            // closed runs once per direction, in the loop's initializer, and i then covers
            // distances 1..n.
            for (int i = 1, n = closed(x, y, d, color); i <= n; i++) {
                flipped.add(new Disc(x + d[0] * i, y + d[1] * i, color));
            }
        }
        return flipped;
    }

    /** How many of the other color's discs a disc of this color on (x, y) closes in direction d. */
    private int closed(int x, int y, int[] d, int color) {
        // Steps over the opponent's discs from the adjacent cell and counts them only if the run
        // ends on this color. From f5 at the start, going west, e5 is white and d5 is black, so n
        // ends at 2 and 1 is returned; a run that ends on an empty cell or a wall gives 0.
        int n = 1;
        while (rawBoard[x + d[0] * n][y + d[1] * n] == -color) {
            n++;
        }
        return rawBoard[x + d[0] * n][y + d[1] * n] == color ? n - 1 : 0;
    }
}

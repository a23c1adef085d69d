package teldevik;

import java.util.ArrayList;

/**
 * The board: a row of holes on each side, numbered 1..holes anticlockwise, and each side's store.
 * Hole h of one side faces hole holes+1-h of the other.
 */
public class Board {

    private final int holes;
    // Seeds in each side's holes, indexed by side and hole; index 0 is not used.
    private final int[][] seeds;
    private final int[] stores;

    public Board (int holes, int seedsPerHole) {
        this.holes = holes;
        seeds = new int[2][holes + 1];
        stores = new int[2];
        for (int hole = 1; hole <= holes; hole++) {
            seeds[Side.NORTH.ordinal()][hole] = seedsPerHole;
            seeds[Side.SOUTH.ordinal()][hole] = seedsPerHole;
        }
    }

    public int getNoOfHoles () {
        return holes;
    }

    /**
     * Hole must lie in 0..holes. A hole above holes throws ArrayIndexOutOfBoundsException, and
     * hole 0 reads the unused slot.
     */
    public int getSeeds (Side side, int hole) {
        return seeds[side.ordinal()][hole];
    }

    public void setSeeds (Side side, int hole, int seeds) {
        this.seeds[side.ordinal()][hole] = seeds;
    }

    public int getSeedsInStore (Side side) {
        return stores[side.ordinal()];
    }

    public void setSeedsInStore (Side side, int seeds) {
        stores[side.ordinal()] = seeds;
    }

    /**
     * The holes that the side may play now, its non-empty ones, lowest first.
     */
    public ArrayList<Integer> getMoves (Side side) {
        // An empty list means the side has no seeds in its holes, which Kalah.makeMove treats as
        // the end of the game.
        ArrayList<Integer> moves = new ArrayList<Integer>();
        for (int hole = 1; hole <= holes; hole++)
            if (getSeeds(side, hole) > 0)
                moves.add(hole);
        return moves;
    }

    /**
     * A deep copy, so that a move played on it leaves this board as it is.
     */
    @Override
    public Board clone () {
        // Zero seeds per hole, since every row and store is overwritten below.
        Board board = new Board(holes, 0);
        for (Side side : Side.values()) {
            // Each row is cloned rather than shared. Assigning it directly would let a move on the
            // copy change this board.
            board.seeds[side.ordinal()] = seeds[side.ordinal()].clone();
            board.stores[side.ordinal()] = stores[side.ordinal()];
        }
        return board;
    }
}

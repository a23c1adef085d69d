package teldevik;

/**
 * The rules of Kalah.
 */
public class Kalah {

    public static boolean isLegalMove (Board board, Move move) {
        // The range is tested first, and && keeps an out-of-range hole from reaching getSeeds,
        // where a hole above holes would throw. Whose turn it is is not checked.
        return move.getHole() >= 1 && move.getHole() <= board.getNoOfHoles()
                && board.getSeeds(move.getSide(), move.getHole()) > 0;
    }

    /**
     * Plays a legal move on the board.
     *
     * @return the side that moves next
     */
    public static Side makeMove (Board board, Move move) {
        int holes = board.getNoOfHoles();
        Side mover = move.getSide();
        int seeds = board.getSeeds(mover, move.getHole());
        board.setSeeds(mover, move.getHole(), 0);

        // Sows anticlockwise; hole holes+1 of the mover's side stands for its store, and the
        // opponent's store is skipped.
        Side side = mover;
        int hole = move.getHole();
        while (seeds > 0) {
            hole++;
            // Past the mover's store, sowing wraps to hole 1 of the other side. On the opponent's
            // side, hole holes+1 is its store and is skipped. With 7 holes, South hole 3 holding 7
            // seeds fills South 4..7, South's store, then North 1 and 2.
            if (hole > holes + 1 || (hole == holes + 1 && side != mover)) {
                side = side.opposite();
                hole = 1;
            }
            if (hole == holes + 1)
                board.setSeedsInStore(mover, board.getSeedsInStore(mover) + 1);
            else
                board.setSeeds(side, hole, board.getSeeds(side, hole) + 1);
            seeds--;
        }

        Side next = mover.opposite();
        // The last seed in the mover's own store gives another move; in an empty hole of the
        // mover's, facing seeds, it takes them with it into the store.
        if (hole == holes + 1)
            next = mover;
        else if (side == mover && board.getSeeds(mover, hole) == 1
                && board.getSeeds(mover.opposite(), holes + 1 - hole) > 0) {
            // A count of 1 means the hole was empty before the last seed. With 7 holes, South hole
            // 2 faces North hole 6, and 5 seeds there put 6 in the store.
            int captured = 1 + board.getSeeds(mover.opposite(), holes + 1 - hole);
            board.setSeeds(mover, hole, 0);
            board.setSeeds(mover.opposite(), holes + 1 - hole, 0);
            board.setSeedsInStore(mover, board.getSeedsInStore(mover) + captured);
        }

        // When either side's holes are all empty the game is over, and each side's remaining
        // seeds go into its own store.
        if (board.getMoves(Side.NORTH).isEmpty() || board.getMoves(Side.SOUTH).isEmpty())
            for (Side owner : Side.values())
                for (int h = 1; h <= holes; h++) {
                    // This runs after any capture, so a capture that empties a side also ends the
                    // game here.
                    board.setSeedsInStore(owner, board.getSeedsInStore(owner) + board.getSeeds(owner, h));
                    board.setSeeds(owner, h, 0);
                }
        // next is returned even when the game has just ended.
        return next;
    }
}

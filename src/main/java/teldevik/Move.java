package teldevik;

/**
 * A move: the side that plays it and the hole (1..7) whose seeds it sows.
 */
public class Move {

    private final Side side;
    private final int hole;

    /**
     * Neither argument is checked; Kalah.isLegalMove tests the hole against the board.
     */
    public Move (Side side, int hole) {
        this.side = side;
        this.hole = hole;
    }

    public Side getSide () {
        return side;
    }

    public int getHole () {
        return hole;
    }
}

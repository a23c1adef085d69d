package teldevik;

/**
 * The two sides of the board; SOUTH moves first.
 */
public enum Side {
    NORTH,
    SOUTH;

    /**
     * Board indexes its arrays by ordinal, so these two constants fix its layout.
     */
    public Side opposite () {
        return this == NORTH ? SOUTH : NORTH;
    }
}

package teldevik;

/**
 * The agent's side of the engine's text protocol; every message is one line ending in '\n'.
 */
public class Protocol {

    /**
     * What a CHANGE message tells: the hole just played (-1 for a swap), and whether this agent
     * moves next.
     */
    public static class MoveTurn {
        /**
         * Any parsed integer, not checked against the board's holes.
         */
        public int move;
        public boolean again;
    }

    public static String createMoveMsg (int hole) {
        return "MOVE;" + hole + "\n";
    }

    public static String createSwapMsg () {
        return "SWAP\n";
    }

    public static MsgType getMessageType (String msg) throws InvalidMessageException {
        if (msg.startsWith("START;"))
            return MsgType.START;
        // Only the prefix is checked here; interpretStateMsg checks the rest.
        if (msg.startsWith("CHANGE;"))
            return MsgType.STATE;
        // This is an exact match, so END without its newline, or ending in "\r\n", is rejected.
        if (msg.equals("END\n"))
            return MsgType.END;
        throw new InvalidMessageException("Unknown message: " + msg);
    }

    /**
     * @return true when this agent plays South
     */
    public static boolean interpretStartMsg (String msg) throws InvalidMessageException {
        // Exact match, newline included.
        if (msg.equals("START;South\n"))
            return true;
        if (msg.equals("START;North\n"))
            return false;
        throw new InvalidMessageException("Not a start message: " + msg);
    }

    /**
     * Reads "CHANGE;move;state;turn" and writes the state (North's holes and store, then South's)
     * into the board.
     */
    public static MoveTurn interpretStateMsg (String msg, Board board) throws InvalidMessageException {
        // Limit -1 keeps trailing empty fields, so a message ending in ";\n" still gives four
        // parts and then fails on its empty turn.
        String[] parts = msg.split(";", -1);
        if (!msg.endsWith("\n") || parts.length != 4 || !parts[0].equals("CHANGE"))
            throw new InvalidMessageException("Not a state message: " + msg);
        String[] state = parts[2].split(",", -1);
        int holes = board.getNoOfHoles();
        // With 7 holes that is 16 values: each side's holes plus its store.
        if (state.length != 2 * (holes + 1))
            throw new InvalidMessageException("Wrong state length: " + msg);
        // The endsWith test above makes the last character the newline, which this strips.
        String turn = parts[3].substring(0, parts[3].length() - 1);
        if (!turn.equals("YOU") && !turn.equals("OPP") && !turn.equals("END"))
            throw new InvalidMessageException("Unknown turn: " + msg);

        MoveTurn moveTurn = new MoveTurn();
        try {
            moveTurn.move = parts[1].equals("SWAP") ? -1 : Integer.parseInt(parts[1]);
            // Every value is parsed before the board is written, so a bad number leaves the board
            // unchanged.
            int[] values = new int[state.length];
            for (int i = 0; i < state.length; i++)
                values[i] = Integer.parseInt(state[i]);
            for (int hole = 1; hole <= holes; hole++) {
                // With 7 holes, North's holes are values 0..6 and its store is 7; South's holes
                // are 8..14 and its store is 15.
                board.setSeeds(Side.NORTH, hole, values[hole - 1]);
                board.setSeeds(Side.SOUTH, hole, values[holes + hole]);
            }
            board.setSeedsInStore(Side.NORTH, values[holes]);
            board.setSeedsInStore(Side.SOUTH, values[2 * holes + 1]);
        }
        catch (NumberFormatException e) {
            throw new InvalidMessageException("Not a number in: " + msg);
        }

        // Only YOU sets again; OPP and END both give false.
        moveTurn.again = turn.equals("YOU");
        return moveTurn;
    }
}

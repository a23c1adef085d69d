/*
 * Feeds hand-written CHANGE, START and unknown lines to Protocol and checks the board it fills,
 * the MoveTurn it returns, and which lines it rejects.
 */
package teldevik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ProtocolTest {

    @Test
    void readsChangeMessages () throws InvalidMessageException {
        Board board = new Board(7, 7);
        // Values 1 to 16 show the layout: North's holes get 1 to 7 and its store 8, South's holes
        // 9 to 15 and its store 16.
        String msg = "CHANGE;3;1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16;YOU\n";
        assertEquals(MsgType.STATE, Protocol.getMessageType(msg));
        Protocol.MoveTurn moveTurn = Protocol.interpretStateMsg(msg, board);
        assertEquals(3, moveTurn.move);
        assertTrue(moveTurn.again);
        assertEquals(1, board.getSeeds(Side.NORTH, 1));
        assertEquals(7, board.getSeeds(Side.NORTH, 7));
        assertEquals(8, board.getSeedsInStore(Side.NORTH));
        assertEquals(9, board.getSeeds(Side.SOUTH, 1));
        assertEquals(15, board.getSeeds(Side.SOUTH, 7));
        assertEquals(16, board.getSeedsInStore(Side.SOUTH));

        // SWAP is read as move -1, and OPP as not this agent's turn.
        moveTurn = Protocol.interpretStateMsg("CHANGE;SWAP;0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0;OPP\n", board);
        assertEquals(-1, moveTurn.move);
        assertFalse(moveTurn.again);
    }

    @Test
    void rejectsMalformedMessages () {
        Board board = new Board(7, 7);
        assertThrows(InvalidMessageException.class, () -> Protocol.getMessageType("HELLO\n"));
        assertThrows(InvalidMessageException.class, () -> Protocol.interpretStartMsg("START;East\n"));
        // In order: 15 state values, a non-number state value, a non-number move, an unknown turn,
        // and no turn field at all, which leaves three parts; the message argument names the
        // failing line.
        for (String msg : new String[] {
                "CHANGE;3;1,2,3,4,5,6,7,8,9,10,11,12,13,14,15;YOU\n",
                "CHANGE;3;1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,x;YOU\n",
                "CHANGE;three;1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16;YOU\n",
                "CHANGE;3;1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16;ME\n",
                "CHANGE;3;1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16\n"})
            assertThrows(InvalidMessageException.class, () -> Protocol.interpretStateMsg(msg, board), msg);
    }
}

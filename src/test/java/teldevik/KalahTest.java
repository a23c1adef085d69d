/*
 * Plays single moves on hand-set boards and checks the side Kalah.makeMove returns and the seeds
 * each rule leaves.
 */
package teldevik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class KalahTest {

    @Test
    void sowsAnticlockwiseSkippingTheOpponentsStore () {
        Board board = new Board(7, 7);
        // Hole 3's 7 seeds fill South's holes 4 to 7 and its store, then North's holes 1 and 2, so
        // North moves next.
        assertEquals(Side.NORTH, Kalah.makeMove(board, new Move(Side.SOUTH, 3)));
        assertEquals(0, board.getSeeds(Side.SOUTH, 3));
        assertEquals(8, board.getSeeds(Side.SOUTH, 7));
        assertEquals(1, board.getSeedsInStore(Side.SOUTH));
        assertEquals(8, board.getSeeds(Side.NORTH, 2));
        assertEquals(7, board.getSeeds(Side.NORTH, 3));

        board = new Board(7, 1);
        board.setSeeds(Side.SOUTH, 7, 10);
        // Ten seeds: one to South's store, seven to North's holes, none to North's store, then
        // South's holes 1 and 2; hole 2 was not empty, so nothing is captured.
        assertEquals(Side.NORTH, Kalah.makeMove(board, new Move(Side.SOUTH, 7)));
        assertEquals(0, board.getSeedsInStore(Side.NORTH));
        assertEquals(1, board.getSeedsInStore(Side.SOUTH));
        assertEquals(2, board.getSeeds(Side.NORTH, 7));
        assertEquals(2, board.getSeeds(Side.SOUTH, 2));
        assertEquals(1, board.getSeeds(Side.SOUTH, 3));
    }

    @Test
    void lastSeedInOwnStoreGivesAnotherMove () {
        // Seven seeds from hole 1 fill holes 2 to 7 and end in South's store.
        assertEquals(Side.SOUTH, Kalah.makeMove(new Board(7, 7), new Move(Side.SOUTH, 1)));
    }

    @Test
    void lastSeedInOwnEmptyHoleCapturesOnlyFacingSeeds () {
        Board board = new Board(7, 1);
        board.setSeeds(Side.SOUTH, 2, 0);
        board.setSeeds(Side.NORTH, 6, 5);
        // The seed lands in South's empty hole 2, facing North's hole 6 (7+1-2): its 5 seeds plus
        // the sowing seed make the store 6.
        Kalah.makeMove(board, new Move(Side.SOUTH, 1));
        assertEquals(0, board.getSeeds(Side.SOUTH, 2));
        assertEquals(0, board.getSeeds(Side.NORTH, 6));
        assertEquals(6, board.getSeedsInStore(Side.SOUTH));

        board = new Board(7, 1);
        board.setSeeds(Side.NORTH, 2, 0);
        board.setSeeds(Side.SOUTH, 6, 0);
        // Here the facing South hole 6 is empty, so the seed stays and nothing is captured.
        Kalah.makeMove(board, new Move(Side.NORTH, 1));
        assertEquals(1, board.getSeeds(Side.NORTH, 2));
        assertEquals(0, board.getSeedsInStore(Side.NORTH));
    }

    @Test
    void emptySideEndsTheGameAndEachSideTakesItsOwnSeeds () {
        Board board = new Board(7, 0);
        board.setSeeds(Side.SOUTH, 7, 1);
        board.setSeeds(Side.NORTH, 3, 4);
        // The last seed ends in South's store and empties South's holes, so North's 4 seeds go to
        // North's own store.
        Kalah.makeMove(board, new Move(Side.SOUTH, 7));
        assertEquals(1, board.getSeedsInStore(Side.SOUTH));
        assertEquals(4, board.getSeedsInStore(Side.NORTH));
        assertTrue(board.getMoves(Side.NORTH).isEmpty());
    }

    @Test
    void onlyNonEmptyHolesOneToSevenAreLegal () {
        Board board = new Board(7, 7);
        board.setSeeds(Side.NORTH, 2, 0);
        assertTrue(Kalah.isLegalMove(board, new Move(Side.NORTH, 7)));
        assertFalse(Kalah.isLegalMove(board, new Move(Side.NORTH, 2)));
        // isLegalMove checks the range before reading seeds, so hole 8 never indexes past the
        // 8-long array.
        assertFalse(Kalah.isLegalMove(board, new Move(Side.NORTH, 0)));
        assertFalse(Kalah.isLegalMove(board, new Move(Side.NORTH, 8)));
    }
}

package teldevik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EvaluationTest {

    @Test
    void totalOnKnownBoards () {
        // The expected sums restate Evaluation's weights and must change with them; the 1e-9
        // tolerance only absorbs floating-point rounding.
        Board board = new Board(7, 7);
        // 7 in hole 1, 49 on the side, 7 holes with seeds, store 0, last move hole 7, opponent's store 0.
        assertEquals(7 * 0.198649 + 49 * 0.190084 + 7 * 0.370793 + 0.418841,
                new Evaluation().getTotalHeuristicsEvaluation(board, Side.SOUTH, Side.NORTH), 1e-9);

        board = new Board(7, 0);
        board.setSeedsInStore(Side.SOUTH, 3);
        board.setSeedsInStore(Side.NORTH, 10);
        // A side with no moves left: only the stores count.
        assertEquals(3 - 10 * 0.565937,
                new Evaluation().getTotalHeuristicsEvaluation(board, Side.SOUTH, Side.NORTH), 1e-9);
    }
}

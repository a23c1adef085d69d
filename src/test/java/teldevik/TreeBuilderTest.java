/*
 * Builds search trees from set boards with Main.mySide as South, and checks the chosen move and
 * the scores of the leaves kept.
 */
package teldevik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class TreeBuilderTest {

    @Test
    void bestMoveTakesTheWinningCapture () {
        // South's hole 3 sows into its empty hole 4, facing North's 9 seeds: 50 seeds of 98 win.
        Board board = new Board(7, 0);
        board.setSeeds(Side.SOUTH, 1, 2);
        board.setSeeds(Side.SOUTH, 3, 1);
        board.setSeeds(Side.NORTH, 1, 1);
        board.setSeeds(Side.NORTH, 4, 9);
        board.setSeedsInStore(Side.SOUTH, 40);
        board.setSeedsInStore(Side.NORTH, 45);
        // Main.mySide is static, so each test sets it instead of relying on test order.
        Main.mySide = Side.SOUTH;
        assertEquals(3, TreeBuilder.bestMove(board));
    }

    @Test
    void keepsTheBestHundredthOfTheLeavesToDeepen () {
        Main.mySide = Side.SOUTH;
        Tree tree = TreeBuilder.treeConstruction(new Board(7, 7), 3);
        ArrayList<Node> best = TreeBuilder.findTheBestNode(tree);
        assertFalse(best.isEmpty());
        // Each leaf found from the root must score no more than best's first node, so that list
        // starts with a top score.
        for (Node leaf : TreeBuilder.findTheBestLeaf(tree.root, new ArrayList<Node>()))
            assertTrue(leaf.score <= best.get(0).score);
    }
}

/*
 * Chooses a move for the current board. treeConstruction expands legal moves from a root for
 * Main.mySide, and recursiveTree scores nodes past the depth limit with Evaluation.
 * findTheBestNode keeps the top hundredth of those leaves, each kept leaf grows six more levels,
 * and Tree.alphaBeta picks the root move. Running out of memory restarts the search one level
 * shallower.
 */
package teldevik;

import java.util.ArrayList;
import java.util.Collections;

public class TreeBuilder{

    // Counter numbering the created nodes
    private static int NODE_COUNTER = 0;
    /**
     * The root's children are built at this depth, since a child built at call depth c gets
     * treeDepth c.
     */
    public static int CURRENT_DEPTH = 1;
    /**
     * Not used by the search, which builds the tree to the depth that treeConstruction is given.
     */
    public static int MAX_DEPTH;


    /******************************************************************************
     *Recursive tree construction
     ******************************************************************************/

    public static Tree treeConstruction(Board board, int depth) {

        // The root has no parent and moveHole 0, and Main.mySide, read at call time, is both its
        // mover and its perspective.
        Node newNode = new Node(null, board, NODE_COUNTER, 0, 0, Main.mySide, Main.mySide);
        NODE_COUNTER++;
        Tree newTree = new Tree(newNode);
        recursiveTree(newNode, CURRENT_DEPTH, depth);
        return newTree;
    }

    public static void recursiveTree (Node newNode, int currentDepth, int maxDepth) {
        if (currentDepth <= maxDepth) {
            // Each listed move becomes one child whose board is a clone with the move applied. The
            // side that Kalah.makeMove returns moves next in that child.
            ArrayList<Integer> allTheMoves = newNode.gameState.getMoves(newNode.findingNextMove);
            for (int i = 0; i<allTheMoves.size(); i++) {
                try {
                    Board board = newNode.gameState.clone();
                    Move move = new Move(newNode.findingNextMove, allTheMoves.get(i));
                    Side side = Kalah.makeMove(board, move);
                    Side mySide = newNode.mySide;
                    // A move numbered 8 flips the perspective side for this child and its subtree.
                    if (allTheMoves.get(i) == 8)
                        mySide = newNode.mySide.opposite();
                    Node node = new Node (newNode, board, NODE_COUNTER, currentDepth, allTheMoves.get(i), side, mySide);
                    NODE_COUNTER++;
                    newNode.children.add(node);
                    recursiveTree(node, currentDepth+1, maxDepth);
                }
                catch(Exception e) {
                    System.out.println("err" + e.getMessage());
                }
            }
        }
        else {
            // Past the limit, the node is scored from its mySide against the other side. A side
            // with no moves before the limit gets no children and keeps score 0.
            Side player = newNode.mySide;
            Side opposite;
            if (player == Side.SOUTH)
                opposite = Side.NORTH;
            else
                opposite = Side.SOUTH;
            Evaluation evaluation = new Evaluation();
            newNode.score = evaluation.getTotalHeuristicsEvaluation(newNode.gameState, player, opposite);
        }
    }


    /*******************************************************************************
     * Create an array of a best nodes
     * Choose the the best deeper into the tree after heuristics evaluation
     *******************************************************************************/

    public static ArrayList<Node> findTheBestLeaf(Node node, ArrayList<Node> leafs) {
        // A leaf is a node with no children.
        if(node.children.isEmpty()) {
            // Leaves are appended left to right into the caller's list, and that list is returned.
            leafs.add(node);
        }
        else {
            for (int i = 0; i < node.children.size(); i++) {
                leafs = findTheBestLeaf(node.children.get(i), leafs);
            }
        }
        return leafs;
    }

public static ArrayList<Node> findTheBestNode(Tree tree) {

    ArrayList<Node> nodes = new ArrayList<Node>();
    nodes = findTheBestLeaf(tree.root, nodes);
    Collections.sort(nodes, new NodeSelection());
    // Integer division means 250 leaves keep 2, and fewer than 100 keep none.
    int val = nodes.size();
    val = val/100;

    ArrayList<Node> bestNodes = new ArrayList<Node>();
    for (int i = 0; i< val; i++) {
        bestNodes.add(nodes.get(i));
    }
    return bestNodes;
}

    public static int findTheBestMovesDepth(Board board, int depth) {
        try {
            Tree tree = treeConstruction(board, depth);
            ArrayList<Node> nodes = findTheBestNode(tree);
            for (int i = 0; i< nodes.size(); i++) {
                // Expansion runs at depths depth through depth+5, adding six levels before new
                // leaves are scored.
                recursiveTree(nodes.get(i), depth, depth+5);
            }
            return tree.alphaBeta(tree.root);
        }
        catch (java.lang.OutOfMemoryError e) {
            // NODE_COUNTER keeps counting across retries.
            return findTheBestMovesDepth(board, depth-1);
        }
    }

    public static int bestMove(Board board) {
        return findTheBestMovesDepth(board, 7);
    }
}

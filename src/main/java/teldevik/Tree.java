/*
 * Picks a move hole by searching a tree of Nodes that TreeBuilder has already built and scored.
 * The search methods return a winning leaf rather than a number. miniMax and alphaBeta then climb
 * from that leaf to the root's child on its path and return that child's moveHole. A score of
 * exactly 0 is handled apart from every other value.
 */
package teldevik;

public class Tree {
    public Node root;

    public Tree (Node node) {
        this.root = node;
    }

    /******************************************************************************
     ******************************************************************************
     ********************************** minimax ***********************************
     ******************************************************************************
     ******************************************************************************/

    public int miniMax(Node node) {
        Node newNode = miniMaxImp(node);
        // Stops once the parent is the root, so the result is the first move on the path to the
        // chosen leaf.
        while (newNode.parent.parent != null)
            newNode = newNode.parent;
        return newNode.moveHole;
    }

    /**
     * A childless node returns itself. An inner node returns the max of its children's picks when
     * Main.mySide moves there, otherwise the min.
     */
    public Node miniMaxImp(Node node) {
        Node[] nodes = new Node[node.children.size()];

        if (node.children.isEmpty())
            return node;
        else {
            for (int i = 0; i<node.children.size(); i++) {
                nodes[i] = miniMaxImp(node.children.get(i));
            }
            if (Main.mySide == node.findingNextMove)
                return maximum(nodes);
            else
                return minimum(nodes);
        }
    }

    /**
     * While the current pick is null or scores 0, each next entry replaces it. After that, only
     * non-null entries with a nonzero, strictly higher score replace it. For example, [0, 3, 5]
     * gives 5, [4, 0, 2] keeps 4, and ties keep the earlier node.
     */
    private Node maximum(Node[] nodes) {
        Node newNode = nodes[0];
        for (int i = 0; i < nodes.length; i++) {
            if (newNode != null && newNode.score != 0) {
                if (nodes[i] != null && nodes[i].score != 0) {
                    if (nodes[i].score > newNode.score) {
                        newNode = nodes[i];
                    }
                }
            }
            else
                newNode= nodes[i];
        }
        return newNode;
    }

    /**
     * Mirror of maximum with strictly lower scores winning. For example, [0, 3, 1] gives 1, and
     * [0, 0] gives the last entry.
     */
    private Node minimum(Node[] nodes) {
        Node newNode = nodes[0];
        for (int i = 0; i < nodes.length; i++) {
            if (newNode != null && newNode.score != 0) {
                if (nodes[i] != null && nodes[i].score != 0) {
                    if (nodes[i].score < newNode.score) {
                        newNode = nodes[i];
                    }
                }
            }
            else
                newNode= nodes[i];
        }
        return newNode;
    }

    /******************************************************************************
     ******************************************************************************
     ********************************* alphabeta **********************************
     ******************************************************************************
     ******************************************************************************/

    public int alphaBeta(Node node) {
        Node newNode = alphaBetaImp(node);
        // Called on a node without a parent, such as the root, this uses the minimax result
        // instead.
        if (newNode == null || node.parent == null) {
            newNode = miniMaxImp(node);
        }
        while (newNode.parent.parent != null)
            newNode = newNode.parent;

        return newNode.moveHole;
    }

    public Node alphaBetaImp(Node node) {
        Node alpha = new Node(-1 * Integer.MIN_VALUE);
        Node beta = new Node(Integer.MAX_VALUE);
        return alphaBetaMaximum(node, alpha, beta);
    }

    /**
     * Returns a leaf itself, beta on cutoff, or the best child result held in alpha. A child is
     * searched as maximizing when its side to move equals this node's mySide.
     */
    public Node alphaBetaMaximum(Node node, Node alpha, Node beta) {
        if (node.children.isEmpty())
            return node;
        for (int i = 0; i < node.children.size(); i++) {
            Node newNode;
            if (node.children.get(i).findingNextMove == node.mySide) {
                newNode = alphaBetaMaximum(node.children.get(i), alpha, beta);
            }
            else {
                newNode = alphaBetaMinimum(node.children.get(i), alpha, beta);
            }
            // A zero-scored child result returns beta. A zero beta returns the child result at
            // once.
            if (newNode.score == 0)
                return beta;
            else if(beta.score == 0)
                return newNode;
            else if (newNode.score >= beta.score)
                return beta;
            else if (newNode.score >alpha.score) {
                alpha = newNode;
            }
        }
        return alpha;
    }

    /**
     * Mirror of alphaBetaMaximum: zero results return alpha, results at or below alpha cut off,
     * and lower results replace beta.
     */
    public Node alphaBetaMinimum(Node node, Node alpha, Node beta) {
        if (node.children.isEmpty())
            return node;
        for (int i = 0; i<node.children.size(); i++) {
            Node newNode;
            if (node.children.get(i).findingNextMove == node.mySide) {
                newNode = alphaBetaMaximum(node.children.get(i), alpha, beta);
            }
            else {
                newNode = alphaBetaMinimum(node.children.get(i), alpha, beta);
            }
            if (newNode.score == 0)
                return alpha;
            else if(alpha.score == 0)
                return newNode;
            else if (newNode.score <= alpha.score)
                return alpha;
            else if (newNode.score < beta.score) {
                beta = newNode;
            }
        }
        return beta;
    }
}

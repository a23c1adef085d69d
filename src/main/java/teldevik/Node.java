package teldevik;

import java.util.ArrayList;

public class Node {

    // Dzieci
    public ArrayList<Node> children;
    // Ojciec
    public Node parent;
    // Ocena funkcji heurystyki
    public double score;

    // Aktualna plansza gry
    public Board gameState;
    // Strona która ma wybrać ruch.
    public Side findingNextMove;
    // Głębokość aktualnego węzła
    public int treeDepth;
    // Kolejny numer utworzonego węzła.
    public int nodeNumber;
    // Dołek, z którego wykonano ruch prowadzący do tego węzła.
    public int moveHole;
    // Strona z perspektywy której oceniamy ruch North/south.
    public Side mySide;

    public Node(Node parent, Board gameState, int nodeNumber, int treeDepth,
                int moveHole, Side findingNextMove, Side mySide) {
        children = new ArrayList<Node>();
        score = 0;
        this.parent = parent;
        this.gameState = gameState;
        this.findingNextMove = findingNextMove;
        this.treeDepth = treeDepth;
        this.nodeNumber = nodeNumber;
        this.moveHole = moveHole;
        this.mySide = mySide;
    }

    /**
     * Used only to hold a score, such as an alpha or beta bound; every other field stays at its
     * default.
     */
    public Node (double score) {
        this.score = score;
        children = new ArrayList<Node>();
    }

    public void addChildren (Node node) {
        children.add(node);
    }

    public double getScore () {
        return score;
    }
}

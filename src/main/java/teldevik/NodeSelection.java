/*
 * Orders nodes by descending score; equal scores compare as 0, so Collections.sort keeps their
 * existing order.
 */
package teldevik;

import java.util.Comparator;

// sorts nodes by score, highest first
public class NodeSelection implements Comparator<Node> {

    public NodeSelection() {}

    @Override
    public int compare(Node nodeOne, Node nodeTwo){
        double firstScore = nodeOne.getScore();
        double secondScore = nodeTwo.getScore();

        return firstScore > secondScore ? -1 : firstScore < secondScore ? 1  : 0;
    }
}

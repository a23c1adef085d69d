package teldevik;

import java.util.Comparator;

// sorts nodes by score, highest first
public class NodeSelection implements Comparator {

    public NodeSelection() {}

    @Override
    public int compare(Object o1, Object o2){
        Node nodeOne = (Node) o1;
        Node nodeTwo = (Node) o2;

        double firstScore = nodeOne.getScore();
        double secondScore = nodeTwo.getScore();

        // Equal scores give 0, so a stable sort keeps ties in their original order.
        return firstScore > secondScore ? -1 : firstScore < secondScore ? 1  : 0;
    }
}

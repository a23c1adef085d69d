package teldevik;

/**
 * Scores a board for one side as a weighted sum of six features, where the last feature (the
 * opponent's store) is subtracted.
 */
public class Evaluation {

    private Side currentSide;
    /**
     * Both arrays are static, so every instance shares them and each constructor call replaces
     * them; two evaluations running at the same time would overwrite each other's values.
     */
    private static double[] heuristicsWeights;
    private static double[] heuristcsValues;

    public Evaluation() {
        heuristicsWeights = new double[6];
        heuristcsValues = new double[6];
    }


    /**
     * Values are filled before the weighted sum is taken, so each call reflects only the board it
     * was given.
     */
    public double getTotalHeuristicsEvaluation(Board board, Side player, Side opponent) {

        setHeuristicsValues(board, player, opponent);
        setHeuristicsWeights();
        double result = 0;

        // Only the first five features are added here; index 5 is handled separately because it
        // counts against the player.
        for (int i = 0; i < 5; i++)
            result += heuristcsValues[i]*heuristicsWeights[i];
        // Example: an opponent store of 10 lowers the result by 5.65937.
        result -= heuristicsWeights[5]*heuristcsValues[5];
        return result;
    }

    private void setHeuristicsValues(Board board, Side player, Side opponent) {

        setHeuristic1Value(board, player);
        setHeuristic2Value(board, player);
        setHeuristic3Value(board, player);
        setHeuristic4Value(board, player);
        setHeuristic5Value(board, player);
        setHeuristic6Value(board, opponent);
    }

    private void setHeuristicsWeights() {

        heuristicsWeights[0] =  0.198649;
        heuristicsWeights[1] =  0.190084;
        heuristicsWeights[2] =  0.370793;
        // The own-store feature carries the largest weight, so a one-seed store gain outweighs a
        // gain in any other single feature.
        heuristicsWeights[3] =  1.000000;
        heuristicsWeights[4] =  0.418841;
        heuristicsWeights[5] =  0.565937;
    }

    //Heuristics
    //--------------------------------------------------------------------------------------------------------

    // seeds in our first pit
    private void setHeuristic1Value(Board board, Side player) {
        heuristcsValues[0] = board.getSeeds(player, 1);
    }
    // sum of seeds on our board
    // the higher the sum the better
    private void setHeuristic2Value(Board board, Side player) {
        double value = 0;
        // Holes are numbered from 1 to 7 here, matching the 7-hole board built in Main.
        for (int hole = 1; hole<= 7; hole++)
            value += board.getSeeds(player, hole);
        heuristcsValues[1] = value;
    }
    // number of pits with seeds
    // the higher number the better
    private void setHeuristic3Value(Board board, Side player) {
        double nonEmptyPitsNo = 0;
        for (int hole = 1; hole <= 7; hole++)
            if ( board.getSeeds(player, hole) > 0 )
                nonEmptyPitsNo++;
        heuristcsValues[2] = nonEmptyPitsNo;
    }
    //our store size
    // the higher our store size the better
    private void setHeuristic4Value(Board board, Side player) {
        heuristcsValues[3] = board.getSeedsInStore(player);
    }

    // 1 if the previous move was played from the last pit, 0 otherwise
    private void setHeuristic5Value(Board board, Side player) {
        // The last of the player's moves, as a hole number; a side with no moves left scores 0.
        int previousMoveIndex = board.getMoves(player).size() - 1;
        int previousMove = previousMoveIndex < 0 ? 0 : board.getMoves(player).get(previousMoveIndex);

        if ( previousMove == 7 )
            heuristcsValues[4] = 1;
        else
            heuristcsValues[4] = 0;
    }

    // oponent's store size
    // the bigger oponent's store size the worse
    private void setHeuristic6Value(Board board, Side opposite) {
        heuristcsValues[5] = board.getSeedsInStore(opposite);
    }
}

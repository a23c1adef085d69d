// A stand-in for the Kalah game engine, not the engine itself: it runs one game between two agent
// commands over their standard input and output, and no more. Run it with Java's single-file
// launcher, after the build:
//     java -cp target/classes stubs/Engine.java "<South agent command>" "<North agent command>"

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;

import teldevik.Board;
import teldevik.Kalah;
import teldevik.Move;
import teldevik.Side;

public class Engine {

    public static void main (String[] args) throws Exception {
        Process[] agents = new Process[2];
        BufferedReader[] fromAgent = new BufferedReader[2];
        PrintStream[] toAgent = new PrintStream[2];
        // The side each agent plays; they exchange them on a swap.
        Side[] sides = {Side.SOUTH, Side.NORTH};
        for (int i = 0; i < 2; i++) {
            agents[i] = new ProcessBuilder(args[i].trim().split("\\s+"))
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            fromAgent[i] = new BufferedReader(new InputStreamReader(agents[i].getInputStream()));
            toAgent[i] = new PrintStream(agents[i].getOutputStream(), true);
        }
        toAgent[0].println("START;South");
        toAgent[1].println("START;North");

        Board board = new Board(7, 7);
        Side next = Side.SOUTH;
        boolean northMoved = false;
        int loser = -1;
        boolean over = false;
        while (!over) {
            Side mover = next;
            int agent = sides[0] == mover ? 0 : 1;
            String line = fromAgent[agent].readLine();
            String played = line == null || !line.startsWith("MOVE;") ? "" : line.substring("MOVE;".length());
            if ("SWAP".equals(line) && mover == Side.NORTH && !northMoved) {
                sides[0] = sides[0].opposite();
                sides[1] = sides[1].opposite();
                // The agent that swapped now plays South, and the other, now North, moves next.
                next = Side.NORTH;
                played = "SWAP";
            }
            else if (played.matches("[1-7]") && Kalah.isLegalMove(board, new Move(mover, Integer.parseInt(played))))
                next = Kalah.makeMove(board, new Move(mover, Integer.parseInt(played)));
            else {
                System.out.println("Agent " + (agent + 1) + " (" + mover + ") sent " + line + ": not a legal move, it loses.");
                loser = agent;
                break;
            }
            if (mover == Side.NORTH)
                northMoved = true;
            over = board.getMoves(next).isEmpty();
            System.out.println("Agent " + (agent + 1) + " (" + mover + "): " + played);

            StringBuilder state = new StringBuilder();
            for (Side side : Side.values()) {
                for (int hole = 1; hole <= 7; hole++)
                    state.append(board.getSeeds(side, hole)).append(',');
                state.append(board.getSeedsInStore(side)).append(',');
            }
            state.setLength(state.length() - 1);
            for (int i = 0; i < 2; i++)
                toAgent[i].println("CHANGE;" + played + ";" + state + ";" + (over ? "END" : sides[i] == next ? "YOU" : "OPP"));
        }
        for (int i = 0; i < 2; i++) {
            toAgent[i].println("END");
            toAgent[i].close();
        }
        for (Process agent : agents)
            agent.waitFor();

        int south = board.getSeedsInStore(Side.SOUTH);
        int north = board.getSeedsInStore(Side.NORTH);
        System.out.println("Stores: South " + south + ", North " + north + ".");
        Side ahead = south > north ? Side.SOUTH : Side.NORTH;
        int winner = loser >= 0 ? 1 - loser : south == north ? -1 : sides[0] == ahead ? 0 : 1;
        System.out.println(winner < 0 ? "A draw." : "Agent " + (winner + 1) + " (" + sides[winner] + ") wins.");
    }
}

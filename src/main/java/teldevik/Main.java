package teldevik;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class Main{

    /**
     * Shared with Tree, which compares it against each node's side to choose between maximising
     * and minimising.
     */
    public static Side mySide;
    private static Reader input = new BufferedReader(new InputStreamReader(System.in));

    /**
     *Sends message to the server.
     *
     * @param msg the message to send
     */
    public static void sendMsg (String msg) {
        System.out.print(msg);
        // Flushing pushes the move out at once, since the server waits for it before replying.
        System.out.flush();
    }


    /**
     * Receives a message from the server.
     *
     * @return The message
     * @throws IOException if there has been an I/O error
     */
    public static String recvMsg () throws IOException {
        // Reads one character at a time up to and including the newline, so the returned string
        // keeps its trailing '\n'.
        StringBuilder message = new StringBuilder();
        int newCharacter;
        do {
            newCharacter = input.read();
            // End of stream before a newline is treated as an error and never returns a partial
            // message.
            if (newCharacter == -1)
                throw new EOFException("Input ended unexpectedly.");
            message.append((char) newCharacter);
        } while ((char) newCharacter != '\n');

        return message.toString();
    }

    /**
     * The main method of the client, gets called when the program starts.
     * It first determines which player the client is going to be and then
     * repeatedly sends the server the next move the client wants to make
     * unless the game is over.
     *
     * @param args the command line arguments
     * @throws IOException if there has been an I/O error
     * @throws InvalidMessageException if an invalid message was sent.
     */
    public static void main (String[] args) throws InvalidMessageException, IOException {

        Board board = new Board(7, 7);
        int currentMoveHole = 1;
        Protocol.MoveTurn currentMove;

        String engineMessage = recvMsg();
        boolean canSwap;
        String playerMessage;
        // Starting as SOUTH opens with hole 1; any other start sends nothing yet and swaps at its
        // first turn.
        if (Protocol.interpretStartMsg(engineMessage)) {
            mySide = Side.SOUTH;
            canSwap = false;
            playerMessage = Protocol.createMoveMsg(currentMoveHole);
            sendMsg(playerMessage);
        }
        else {
            mySide = Side.NORTH;
            canSwap = true;
        }
        while (true) {
            engineMessage = recvMsg();
            MsgType msgType = Protocol.getMessageType(engineMessage);
            switch (msgType) {
                case STATE:
                    currentMove = Protocol.interpretStateMsg(engineMessage, board);
                    // Either side's swap, ours or the opponent's, is confirmed here, so the side
                    // flips once, before this client answers.
                    if (currentMove.move == -1)
                        mySide = mySide.opposite();

                    // A move is sent only when the state message says it is this client's turn
                    // again.
                    if (currentMove.again) {
                        if(canSwap) {
                            playerMessage = Protocol.createSwapMsg();
                            canSwap = false;
                            sendMsg(playerMessage);
                        }
                        else {
                            currentMoveHole = TreeBuilder.bestMove(board);
                            if (Kalah.isLegalMove(board, new Move(mySide, currentMoveHole))) {
                                playerMessage = Protocol.createMoveMsg(currentMoveHole);
                                sendMsg(playerMessage);
                            }
                            else {
                                // This search starts from the same hole that was just judged
                                // illegal.
                                for (int i = currentMoveHole; i <= 7; i++)
                                    if (board.getSeeds(mySide, i) >= 1) {
                                        currentMoveHole = i;
                                        break;
                                    }
                                playerMessage = Protocol.createMoveMsg(currentMoveHole);
                                sendMsg(playerMessage);
                            }
                        }
                    }
                    break;
                case END:
                    // Returning ends the client when the game is over.
                    return;
            }
        }
    }
}

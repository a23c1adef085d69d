/*
 * Runs the built agent as its own JVM on a fixed script of engine lines and checks the exact text
 * it answers.
 */
package teldevik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class MainTest {

    // Runs the agent as the engine does and returns all that it answered to the given lines.
    private static String play (String input) throws IOException, InterruptedException {
        // The JVM comes from java.home and the classes from target/classes, so the main code must
        // be built first.
        Process agent = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", "target/classes", "teldevik.Main").redirectError(ProcessBuilder.Redirect.INHERIT).start();
        agent.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // Closing stdin marks the end of the script for the agent.
        agent.getOutputStream().close();
        assertTrue(agent.waitFor(60, TimeUnit.SECONDS), "the agent did not end");
        assertEquals(0, agent.exitValue());
        return new String(agent.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void playsBothSeatsAndEndsOnEnd () throws IOException, InterruptedException {
        assertEquals("MOVE;1\n", play("START;South\nEND\n"));
        // As North it answers the OPP line with nothing and the YOU line with SWAP.
        assertEquals("SWAP\n", play("START;North\n"
                + "CHANGE;1;0,0,0,0,0,0,1,0,0,0,0,0,0,0,2,1;OPP\n"
                + "CHANGE;7;0,0,0,0,0,0,1,0,0,0,0,0,0,0,1,2;YOU\n"
                + "END\n"));
    }

    // South holds seeds only in hole 5 and North only in hole 2, so the answer shows the side played.
    @Test
    void playsTheSideThatASwapGives () throws IOException, InterruptedException {
        String state = "0,5,0,0,0,0,0,40,0,0,0,0,3,0,0,50";
        // After its own SWAP it plays hole 5, South's only seeded hole.
        assertEquals("SWAP\nMOVE;5\n", play("START;North\n"
                + "CHANGE;1;7,7,7,7,7,7,7,0,0,8,8,8,8,8,8,1;YOU\n"
                + "CHANGE;SWAP;7,7,7,7,7,7,7,0,0,8,8,8,8,8,8,1;OPP\n"
                + "CHANGE;2;" + state + ";YOU\n"
                + "END\n"));
        // Started as South, it answers MOVE;1 first, then hole 2 for North after the swap.
        assertEquals("MOVE;1\nMOVE;2\n", play("START;South\nCHANGE;SWAP;" + state + ";YOU\nEND\n"));
    }
}

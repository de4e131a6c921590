/*
 * Checks that four round classes treat each of the 64 bit positions of the public CipherState
 * fields as an independent lane. read and stateOf copy the fields to and from a long array by
 * reflection, and run builds a state, runs the round's transform on two zeroed 16-byte buffers and
 * reads the state back. The test compares the result of a rotated input with the rotated result of
 * the plain input.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

/** Each round rewrites the CipherState words in place, every bit position its own lane. */
public class BitslicedRoundsTest {

    /**
     * getFields returns no fixed order, but read and stateOf both index this same array, so
     * positions always match.
     */
    private static final Field[] WORDS = CipherState.class.getFields();

    private interface Round {
        BlockTransform on(CipherState state);
    }

    private static final Round[] ROUNDS = {
        new Round() { public BlockTransform on(CipherState s) { return new RoundTransform(s); } },
        new Round() { public BlockTransform on(CipherState s) { return new BitslicedRound(s); } },
        new Round() { public BlockTransform on(CipherState s) { return new BitslicedSboxRound(s); } },
        new Round() { public BlockTransform on(CipherState s) { return new BitsliceRound2(s); } },
    };

    private static long[] read(CipherState state) throws Exception {
        long[] words = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) words[i] = WORDS[i].getLong(state);
        return words;
    }

    private static CipherState stateOf(long[] words) throws Exception {
        CipherState state = new CipherState();
        for (int i = 0; i < WORDS.length; i++) WORDS[i].setLong(state, words[i]);
        return state;
    }

    private static long[] run(Round round, long[] words) throws Exception {
        CipherState state = stateOf(words);
        // Only the state is checked afterwards; the byte buffers are thrown away.
        round.on(state).transform(new byte[16], new byte[16]);
        return read(state);
    }

    /**
     * Moving every word's lanes by the same rotation before the round gives the round's result
     * moved by that rotation: no bit reaches into a neighbouring lane.
     */
    @Test
    public void eachRoundChangesTheStateInPlaceLaneByLane() throws Exception {
        // Seed 19 makes the random words the same on every run.
        Random random = new Random(19);
        for (Round round : ROUNDS) {
            long[] input = new long[WORDS.length];
            for (int i = 0; i < input.length; i++) input[i] = random.nextLong();
            long[] output = run(round, input);
            // Rules out a round that leaves the state untouched, which would pass the rotation
            // check trivially.
            assertFalse(Arrays.equals(input, output));

            // Shifts 1 to 63 cover every nonzero rotation; with by = 1, lane 63 moves to lane 0,
            // so any mixing between lanes changes the array.
            for (int by = 1; by < 64; by++) {
                long[] rotatedIn = new long[input.length];
                long[] expected = new long[input.length];
                for (int i = 0; i < input.length; i++) {
                    rotatedIn[i] = Long.rotateLeft(input[i], by);
                    expected[i] = Long.rotateLeft(output[i], by);
                }
                assertArrayEquals(expected, run(round, rotatedIn));
            }
        }
    }
}

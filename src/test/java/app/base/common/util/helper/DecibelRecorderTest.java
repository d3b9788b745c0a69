/*
 * Checks that a buffer of 64 zero samples yields exactly 0 and not negative infinity.
 */
package app.base.common.util.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecibelRecorderTest {

    @Test
    public void silenceIsZeroNotMinusInfinity() {
        assertEquals(0, DecibelRecorder.level(new short[64], 64), 0);
    }
}

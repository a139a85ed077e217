/*
 * Feeds raw sentences to GprmcParser. One test checks every field of a southern, western
 * warning-fix sentence, and the other expects SystemException for each malformed sentence.
 */
package org.beldebex.gprmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.time.Instant;

import org.fentaria.SystemException;
import org.junit.Test;

public class GprmcParserTest {
    private final GprmcParser parser = new GprmcParser();

    @Test
    public void parsesSentenceWithSignedCoordinatesAndUtcTime() {
        GprmcPacket packet = parser.parse("$GPRMC,235959.50,V,3345.500,S,07030.000,W,022.4,084.4,311299,003.1,W*6A");

        assertEquals(GprmcPacket.ValidityType.V, packet.getValidityType());
        // The time 235959.50 loses its fraction and the date 311299 reads as 1999, so the stamp is
        // the last second of 1999 in UTC.
        assertEquals(Instant.parse("1999-12-31T23:59:59Z"), packet.getTimeStamp().toInstant());
        assertEquals(-(33 + 45.5 / 60), packet.getGprmcLatitude().getValue(), 1e-9);
        // 07030.000 is 70 degrees and 30 minutes, which is half a degree, negated for W.
        assertEquals(-70.5, packet.getGprmcLongitude().getValue(), 1e-9);
        assertEquals(22.4, packet.getSpeed(), 1e-9);
        assertEquals(84.4, packet.getCourse(), 1e-9);
    }

    @Test
    public void rejectsMalformedSentences() {
        // Each sentence breaks one rule: wrong start key, a time one digit short, a letter O
        // inside the latitude, only nine fields, and day 32.
        String[] sentences = {
                "$GPGGA,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394",
                "$GPRMC,12351,A,4807.038,N,01131.000,E,022.4,084.4,230394",
                "$GPRMC,123519,A,48O7.038,N,01131.000,E,022.4,084.4,230394",
                "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4",
                "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,320394"};
        for (String sentence : sentences) {
            try {
                parser.parse(sentence);
                // Reached only if parse returned normally.
                fail("accepted " + sentence);
            } catch (SystemException expected) {
            }
        }
    }
}

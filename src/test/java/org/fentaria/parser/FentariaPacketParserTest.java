/*
 * Checks that FentariaPacketParser splits a decoded line into g-sensor values and a GPRMC packet,
 * and that it throws SystemException for malformed lines.
 */
package org.fentaria.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.fentaria.DatFiles;
import org.fentaria.FentariaPacket;
import org.fentaria.SystemException;
import org.junit.Test;

public class FentariaPacketParserTest {
    private final FentariaPacketParser parser = new FentariaPacketParser();

    @Test
    public void parsesGSensorValuesAndSentence() {
        FentariaPacket packet = parser.parse(DatFiles.LINE);

        assertEquals(12, packet.getGSensorData().getX());
        assertEquals(-5, packet.getGSensorData().getY());
        assertEquals(980, packet.getGSensorData().getZ());
        // 48.1173 comes from 4807.038 N: 48 + 7.038/60.
        assertEquals(48.1173, packet.getGprmcPacket().getGprmcLatitude().getValue(), 1e-9);
    }

    @Test
    public void rejectsMalformedLines() {
        // In turn: a non-numeric y value, only two g-sensor values before the sentence, and a
        // sentence that does not start with $GPRMC.
        String[] lines = {
                DatFiles.LINE.replace("-5", "x"),
                DatFiles.LINE.replace("12\t", ""),
                DatFiles.LINE.replace("$GPRMC", "$GPGGA")};
        for (String line : lines) {
            try {
                parser.parse(line);
                // fail throws AssertionError, which the catch for SystemException does not
                // swallow.
                fail("accepted " + line);
            } catch (SystemException expected) {
            }
        }
    }
}

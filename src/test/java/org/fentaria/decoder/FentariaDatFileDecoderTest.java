/*
 * Tests FentariaDatFileDecoder on an in-memory byte stream and on a file that does not exist.
 */
package org.fentaria.decoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.fentaria.DatFiles;
import org.junit.Test;

public class FentariaDatFileDecoderTest {
    private final FentariaDatFileDecoder decoder = new FentariaDatFileDecoder();

    @Test
    public void undoesEachLinesShiftAndKeepsOnlyGprmcLines() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The shifts 3, -2 and 7 differ per line, and the separators mix CRLF, an empty line and a
        // bare LF.
        bytes.write(DatFiles.encode(3, DatFiles.LINE));
        bytes.write("\r\n\n".getBytes());
        bytes.write(DatFiles.encode(-2, "no sentence*00"));
        bytes.write('\n');
        bytes.write(DatFiles.encode(7, DatFiles.SOUTH_WEST_LINE));

        String[] lines = decoder.decode(new ByteArrayInputStream(bytes.toByteArray()));

        // The middle line has no GPRMC sentence and is dropped.
        assertArrayEquals(new String[] {DatFiles.LINE, DatFiles.SOUTH_WEST_LINE}, lines);
    }

    @Test
    public void missingFileGivesNoLines() {
        // A missing file yields an empty array, not an exception.
        assertEquals(0, decoder.decode(new File("missing.dat")).length);
    }
}

/*
 * Runs CsvConverter on .dat files that DatFiles writes into a temporary folder. It checks the CSV
 * text, the output names for a folder source, the final progress report, and the error raised when
 * a line fails to parse.
 */
package org.fentaria.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.fentaria.DatFiles;
import org.fentaria.SystemException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvConverterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final CsvConverter converter = new CsvConverter();

    private final List<Object> progress = new ArrayList<>();

    @Test
    public void convertsFileToCsvRows() throws Exception {
        // DatFiles shifts the two lines by different amounts, 5 and 6, so the decoder has to undo
        // a separate shift for each line.
        File source = DatFiles.write(folder.newFile("track.dat"), DatFiles.LINE, DatFiles.SOUTH_WEST_LINE);
        File destination = new File(folder.getRoot(), "track.csv");
        converter.addObserver((observable, value) -> progress.add(value));

        converter.convert(source, destination);

        // 48.1173 is 48 + 7.038/60; the speed 000.0 prints as 0.0 because it is written as a
        // double.
        assertEquals(List.of(CsvConverter.HEADER,
                "1994-03-23 12:35:19,A,48.1173,11.516666666666667,22.4,84.4,12,-5,980",
                "1999-12-31 23:59:59,V,-33.75833333333333,-70.5,0.0,359.9,3,4,-1000"),
                Files.readAllLines(destination.toPath()));
        // Only the last report is checked, since the earlier ones depend on the line count.
        assertEquals(100, progress.get(progress.size() - 1));
    }

    @Test
    public void convertsEveryDatFileOfFolder() throws Exception {
        File source = folder.newFolder("drive");
        DatFiles.write(new File(source, "a.dat"), DatFiles.LINE);
        // Upper-case B.DAT must be picked and c.txt skipped; the output name keeps the base name's
        // case.
        DatFiles.write(new File(source, "B.DAT"), DatFiles.SOUTH_WEST_LINE);
        DatFiles.write(new File(source, "c.txt"), DatFiles.LINE);
        File destination = new File(folder.getRoot(), "drive_csv");

        converter.convert(source, destination);

        String[] names = destination.list();
        // destination.list gives no fixed order, so the names are sorted. Upper case sorts before
        // lower case, which puts B.csv first.
        java.util.Arrays.sort(names);
        assertArrayEquals(new String[] {"B.csv", "a.csv"}, names);
        // Two lines: the header and the single row.
        assertEquals(2, Files.readAllLines(new File(destination, "B.csv").toPath()).size());
    }

    @Test
    public void rejectedLineStopsConversion() throws Exception {
        // Replacing -5 with x makes a g-sensor value non-numeric.
        File source = DatFiles.write(folder.newFile("bad.dat"), DatFiles.LINE.replace("-5", "x"));
        try {
            converter.convert(source, new File(folder.getRoot(), "bad.csv"));
            fail();
        } catch (SystemException e) {
            // The text is looked up in the messages bundle under the error code's key, so the test
            // fails if that entry cannot be read.
            assertEquals("The file has a line in an unsupported format.", e.getErrorMessage());
        }
    }
}

/*
 * Reads a byte stream line by line, shifts every character of a line by one offset, and keeps only
 * lines containing a $GPRMC sentence. decode(File) opens the file and hands the stream to
 * decode(InputStream), which loops readLine and decodeLine until the stream ends.
 */
package org.fentaria.decoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FentariaDatFileDecoder implements Decoder {
    /**
     * Position of the checksum separator counted from the line end; in a line ending "*4F" the '*'
     * sits at length - 3. Shorter lines are dropped.
     */
    public static final int CHECKSUM_LENGTH = 3;
    private static final Logger LOGGER = LoggerFactory.getLogger(FentariaDatFileDecoder.class);

    @Override
    public String[] decode(File file) {
        // A missing file logs a warning and yields this empty array.
        String[] lines = new String[0];
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            lines = decode(fileInputStream);
            IOUtils.closeQuietly(fileInputStream);
        } catch (FileNotFoundException e) {
            LOGGER.warn(e.getMessage());
        }
        return lines;
    }

    @Override
    public String[] decode(InputStream inputStream) {
        Integer[] line;
        List<String> lines = new LinkedList<>();
        try {
            while ((line = readLine(inputStream)) != null) {
                String decodedLine = decodeLine(line);
                if (decodedLine != null) {
                    LOGGER.debug(decodedLine);
                    lines.add(decodedLine);
                }
            }
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        // If reading fails partway, the lines decoded so far are still returned.
        return lines.toArray(new String[0]);
    }

    private String decodeLine(Integer[] line) {
        if (line.length < CHECKSUM_LENGTH) {
            return null;
        }
        // The encoded checksum separator must decode to '*', which gives the shift for every character
        int offset = '*' - line[line.length - CHECKSUM_LENGTH];
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer character : line) {
            // If the separator byte is 45, the offset is 42 - 45 = -3, so a byte 39 becomes 36,
            // the character '$'.
            stringBuilder.append((char) (character + offset));
        }
        String result = stringBuilder.toString();
        if (!result.contains("$GPRMC")) {
            return null;
        }
        return result;
    }

    /**
     * Stops at CR, LF or end of stream; the byte after a CR is consumed as the LF of a CRLF pair.
     * Returns null only at end of stream with nothing read, while an empty line returns an empty
     * array that decodeLine drops.
     */
    private Integer[] readLine(InputStream inputStream) throws IOException {
        List<Integer> characters = new LinkedList<>();
        int currentChar = inputStream.read();
        while (currentChar != 0x0D && currentChar != 0x0A && currentChar != -1) {
            characters.add(currentChar);
            currentChar = inputStream.read();
        }
        if (currentChar == 0x0D) {
            inputStream.read();
        }
        if (currentChar == -1 && characters.isEmpty()) {
            return null;
        }
        return characters.toArray(new Integer[0]);
    }
}

package org.fentaria;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Writes test .dat files: every character of a line is moved by one amount, as the device does;
 * the amounts from 5 up never turn a tab into a line end.
 */
public final class DatFiles {
    public static final String LINE =
            "12\t-5\t980\t$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A";
    public static final String SOUTH_WEST_LINE =
            "3\t4\t-1000\t$GPRMC,235959.00,V,3345.500,S,07030.000,W,000.0,359.9,311299,,*1B";

    private DatFiles() {
    }

    public static byte[] encode(int shift, String line) {
        byte[] bytes = new byte[line.length()];
        for (int i = 0; i < line.length(); i++) {
            bytes[i] = (byte) (line.charAt(i) + shift);
        }
        return bytes;
    }

    public static File write(File file, String... lines) throws IOException {
        try (java.io.OutputStream stream = Files.newOutputStream(file.toPath())) {
            for (int i = 0; i < lines.length; i++) {
                stream.write(encode(i + 5, lines[i]));
                stream.write(new byte[] {0x0D, 0x0A});
            }
        }
        return file;
    }
}

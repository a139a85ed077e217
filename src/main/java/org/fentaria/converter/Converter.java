package org.fentaria.converter;

import java.io.File;

/**
 * Contract for writing the converted form of one source file to a destination file.
 */
public interface Converter {
    /**
     * Converts the source file to the file specified by the destination file.
     *
     * @param source      source {@link java.io.File}, file to be converted
     * @param destination destination {@link java.io.File}, destination file
     */
    void convert(File source, File destination);
}

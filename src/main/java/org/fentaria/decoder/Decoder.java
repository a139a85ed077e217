/*
 * Turns a file or a stream into an array of text lines.
 */
package org.fentaria.decoder;

import java.io.File;
import java.io.InputStream;

public interface Decoder {
    String[] decode(File file);

    String[] decode(InputStream stream);
}

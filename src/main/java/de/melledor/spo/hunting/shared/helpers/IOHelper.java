/*
 * Collects an InputStream into memory in 4 KB chunks and decodes the bytes as UTF-8 only once, at
 * the end.
 */
package de.melledor.spo.hunting.shared.helpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class IOHelper {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readToString(InputStream stream) throws IOException {
        // try-with-resources closes the caller's stream even when read throws.
        try (InputStream input = stream) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Decoding after every byte is in keeps a multi-byte character that is split across
            // two reads intact.
            return output.toString(StandardCharsets.UTF_8.name());
        }
    }
}

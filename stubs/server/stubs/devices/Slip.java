// Stand-in for the device side of the native "tcp-coding" payload coding (Dti4 and Singapur: TCP
// port 30501 and UDP port 30500). Same framing as stubs/native/tcp-coding/tcp_coding.c: SLIP
// (RFC 1055), the text's UTF-8 bytes with 0xC0 escaped as DB DC and 0xDB as DB DD, ended by 0xC0.
package stubs.devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class Slip {
    static final int END = 0xC0;
    static final int ESC = 0xDB;
    static final int ESC_END = 0xDC;
    static final int ESC_ESC = 0xDD;

    private Slip() {
    }

    static byte[] encode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            int v = b & 0xFF;
            if (v == END) {
                out.write(ESC);
                out.write(ESC_END);
            } else if (v == ESC) {
                out.write(ESC);
                out.write(ESC_ESC);
            } else {
                out.write(v);
            }
        }
        out.write(END);
        return out.toByteArray();
    }

    /** The text of the first frame in data (leading END bytes skipped; ends at END or at length). */
    static String decode(byte[] data, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < length && (data[i] & 0xFF) == END) i++;
        for (; i < length; i++) {
            int v = data[i] & 0xFF;
            if (v == END) break;
            if (v == ESC && i + 1 < length) {
                int c = data[++i] & 0xFF;
                out.write(c == ESC_END ? END : c == ESC_ESC ? ESC : c);
            } else {
                out.write(v);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Reads one frame from a stream; null when the stream ends before any byte of it. */
    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == END) {
                if (raw.size() == 0) continue;
                break;
            }
            raw.write(b);
        }
        if (raw.size() == 0) return null;
        byte[] bytes = raw.toByteArray();
        return decode(bytes, bytes.length);
    }
}

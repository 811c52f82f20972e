// Stand-in for the Shanghai BLE scope: the frames the app writes to the WRITE characteristic and
// the notifications it answers with on NOTIFY (the UUIDs chosen for this build in
// ShanghaiCharacteristics, the E18F0Bxx block).
//
// Requests are the app's frames (CPShanghaiCommandBuilder): AA len 01 code mode [value2] [payload]
// checksum EB AA. Answers use the marker 55 and no mode byte: 55 len 01 code payload checksum EB AA,
// so the first payload byte is byte 4, where the app reads results, settings, the battery level and
// the selected profile. Settings (code 0xE3..0xF0) answer their stored value and store a written
// one; zeroing profiles (0xE7): READ answers the selected index, WRITE selects, EXT 00/01 (edit
// mode) answer the mode, EXT 02 answers the
// four coordinates (x/y little-endian shorts), EXT 03 stores them; 0xF3 answers the
// pre-calibration point; 0x76 the software number after a '_'; 0xEB the battery level; 0xE8
// (DOWNLOAD) the diagnostic header (file size, packet size, packet count, little-endian ints) and
// then the body (four zero bytes and eight value lines). The firmware upload (0x8F): EXT 00
// announces the image (size, section size, section count, little-endian ints), then the app writes
// each section as raw chunks (index, section bytes, word checksum), each confirmed once complete and
// its checksum right (55 05 8F 33 01 1C EB AA); EXT 01 flashes the image the sections carried.
package stubs.devices;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ShanghaiDevice {
    public static final UUID WRITE = UUID.fromString("E18F0B01-5E20-4401-B4BC-BDCEDC75A0C3");
    public static final UUID NOTIFY = UUID.fromString("E18F0B02-5E20-4401-B4BC-BDCEDC75A0C3");
    public static final String NAME = "MELLEDOR_DTC3/THERMAL_1234567";

    static final int READ = 0, WRITE_MODE = 1, EXT = 3, DOWNLOAD = 5;
    private static final byte[] DIAGNOSTICS = ("0\n1\n2\n3\n4\n600\ncharged\n80\n").getBytes(StandardCharsets.US_ASCII);

    private final Map<Integer, Integer> settings = new ConcurrentHashMap<>();
    private short[] coordinates = {1, 2, 3, 4, 5, 6, 7, 8};
    private int selectedProfile = 0;
    /** The firmware upload under way: its sections so far, and the image once flashed. */
    private final ByteArrayOutputStream sections = new ByteArrayOutputStream();
    private int imageSize, sectionSize, uploadRemaining;
    private byte[] firmware;

    /** The 11 non-zero bytes the app waits for after connecting (the pairing status). */
    public byte[] pairingStatus() {
        byte[] status = new byte[11];
        Arrays.fill(status, (byte) 1);
        return status;
    }

    /** The notification that answers one frame written to WRITE. */
    public byte[] answer(byte[] frame) {
        if (uploadRemaining > 0) return receiveSection(frame);
        int code = frame[3] & 0xFF;
        int mode = frame[4] & 0xFF;
        byte[] rest = Arrays.copyOfRange(frame, 5, frame.length - 3);
        switch (code) {
            case 0xE7:
                if (mode == READ) return reply(code, (byte) selectedProfile, 0, 0, 0);
                if (mode == WRITE_MODE) { selectedProfile = rest[0]; return reply(code, (byte) 1, 0, 0, 0); }
                if (rest[0] == 0x00 || rest[0] == 0x01) return reply(code, rest[0], 0, 0, 0); // edit mode open/close
                if (rest[0] == 0x02) return reply(code, shorts(coordinates));
                if (rest[0] == 0x03) {
                    ByteBuffer in = ByteBuffer.wrap(rest, 1, rest.length - 1).order(ByteOrder.LITTLE_ENDIAN);
                    for (int i = 0; i < coordinates.length && in.remaining() >= 2; i++) coordinates[i] = in.getShort();
                }
                return reply(code, (byte) 1, 0, 0, 0);
            case 0xF3: return reply(code, shorts(new short[] {10, -10}));
            case 0x76: return reply(code, "V_00000042".getBytes(StandardCharsets.US_ASCII));
            case 0xF8: return reply(code, "HW_0001_PCB_A_000".getBytes(StandardCharsets.US_ASCII));
            case 0xEB: return reply(code, (byte) 80, 0, 0, 0);
            case 0x8F:
                if (rest[0] == 0x00) {
                    ByteBuffer in = ByteBuffer.wrap(rest, 1, 12).order(ByteOrder.LITTLE_ENDIAN);
                    imageSize = in.getInt();
                    sectionSize = in.getInt();
                    uploadRemaining = in.getInt() * (sectionSize + 8);
                    sections.reset();
                    return reply(code, (byte) 1, 0, 0, 0);
                }
                ByteArrayOutputStream image = new ByteArrayOutputStream();
                byte[] all = sections.toByteArray();
                for (int at = 0; at < all.length; at += sectionSize + 8) image.write(all, at + 4, sectionSize);
                firmware = Arrays.copyOf(image.toByteArray(), imageSize);
                return reply(code, (byte) 1);
            case 0xE8:
                if (mode == DOWNLOAD && rest.length > 0 && rest[0] == 0x00) {
                    ByteBuffer header = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
                    header.putInt(DIAGNOSTICS.length + 4).putInt(DIAGNOSTICS.length + 4).putInt(1);
                    return reply(code, header.array());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                body.write(new byte[4], 0, 4);
                body.write(DIAGNOSTICS, 0, DIAGNOSTICS.length);
                return body.toByteArray();
            default:
                if (mode == WRITE_MODE && rest.length > 0) settings.put(code, (int) rest[0]);
                return reply(code, (byte) (int) settings.getOrDefault(code, 1), 0, 0, 0);
        }
    }

    /** A chunk of the section being sent; a complete section is confirmed if its checksum holds, else dropped for the resend. */
    private byte[] receiveSection(byte[] chunk) {
        sections.write(chunk, 0, chunk.length);
        uploadRemaining -= chunk.length;
        byte[] all = sections.toByteArray();
        int length = sectionSize + 8;
        if (all.length % length != 0) return null;
        ByteBuffer section = ByteBuffer.wrap(all, all.length - length, length).order(ByteOrder.LITTLE_ENDIAN);
        int sum = 0;
        for (int i = 0; i < length / 4 - 1; i++) sum += section.getInt();
        if (sum == section.getInt()) return new byte[] {0x55, 0x05, (byte) 0x8F, 0x33, 0x01, 0x1C, (byte) 0xEB, (byte) 0xAA};
        sections.reset();
        sections.write(all, 0, all.length - length);
        uploadRemaining += length;
        return reply(0x8F, (byte) 0);
    }

    /** The firmware image the app uploaded and flashed, or null. */
    public byte[] firmware() {
        return firmware;
    }

    private static byte[] shorts(short[] values) {
        ByteBuffer out = ByteBuffer.allocate(values.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short value : values) out.putShort(value);
        return out.array();
    }

    private static byte[] reply(int code, byte first, int... more) {
        byte[] payload = new byte[1 + more.length];
        payload[0] = first;
        for (int i = 0; i < more.length; i++) payload[i + 1] = (byte) more[i];
        return reply(code, payload);
    }

    private static byte[] reply(int code, byte[] payload) {
        byte[] frame = new byte[payload.length + 7];
        frame[0] = 0x55;
        frame[1] = (byte) (payload.length + 3);
        frame[2] = 0x01;
        frame[3] = (byte) code;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        int sum = 0;
        for (int i = 0; i < payload.length + 4; i++) sum += frame[i];
        frame[payload.length + 4] = (byte) sum;
        frame[payload.length + 5] = (byte) 0xEB;
        frame[payload.length + 6] = (byte) 0xAA;
        return frame;
    }
}

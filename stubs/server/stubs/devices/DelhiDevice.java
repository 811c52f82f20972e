// Stand-in for the Delhi device's Wi-Fi side (its access point at 192.168.1.1, switched on over
// BLE): the FTP server (user root, empty password) with the gallery and the /update/ folder that
// takes the firmware file (/update/delhi.upd), on loopback; and its BLE characteristics as a value
// table (read(uuid) / write(uuid, bytes), a write answers the value it stored), keyed by the UUIDs in
// DelhiCharacteristics (the E18F0Axx block, and E18F1Axx for the settings of a profile other than
// the current one); the writes of the format and factory-reset commands are stored and answered with
// GATT status 14 (GATT_ERR_UNLIKELY), which the app counts as a command done. The RTSP live stream
// (rtsp://192.168.1.1:8554/melledor) is not stood in for.
package stubs.devices;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DelhiDevice {
    public static final String UPDATE_FILE = "/update/delhi.upd";
    /** What the device advertises over BLE, its serial, firmware and access point name. */
    public static final String NAME = "MELLEDOR_DTI6_1234567";
    public static final String SERIAL = "1234567";
    public static final String FIRMWARE = "2.15.0";
    public static final String HARDWARE = "B";
    public static final String SSID = "MELLEDOR_DTI6_1234567";

    private static final String BASE = "-5E20-4401-B4BC-BDCEDC75A0C3";

    private final DeviceFtp ftp = new DeviceFtp("root", "", "delhi");
    private final Map<UUID, byte[]> characteristics = new ConcurrentHashMap<>();

    public DelhiDevice() {
        characteristics.put(uuid("0A01"), new byte[] {80});          // battery level, percent
        characteristics.put(uuid("0A03"), new byte[] {0});           // access point off
        characteristics.put(uuid("0A06"), new byte[] {0x10, 0x27, 0, 0}); // operating hours, LE
        characteristics.put(uuid("0A09"), new byte[] {0, 0, 0, 1});  // free storage, LE
        characteristics.put(uuid("0A0A"), new byte[] {0, 0, 0, 2});  // total storage, LE
        // device information: access point credentials, name, firmware, serial
        characteristics.put(uuid("0701"), ascii(SSID));
        characteristics.put(uuid("0702"), ascii("12345678"));
        characteristics.put(uuid("0201"), ascii(NAME));
        characteristics.put(UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb"), ascii(FIRMWARE));
        characteristics.put(UUID.fromString("00002A25-0000-1000-8000-00805f9b34fb"), ascii(SERIAL));
        // diagnostics: shutter, encoder, power, power-menu and record button counts (LE), hours per
        // temperature band and per histogram bucket, hardware revision
        for (int i = 0; i < 5; i++) characteristics.put(uuid("0A0" + "BCDEF".charAt(i)), new byte[] {(byte) (i + 1), 0, 0, 0});
        characteristics.put(uuid("0A07"), new byte[] {1, 2, 3, 4});
        characteristics.put(uuid("0A08"), new byte[] {5, 6, 7, 8});
        characteristics.put(UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb"), ascii(HARDWARE));
    }

    private static UUID uuid(String number) {
        return UUID.fromString("E18F" + number + BASE);
    }

    private static byte[] ascii(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** The characteristic's value; an empty array for one never written. */
    public byte[] read(UUID characteristic) {
        return characteristics.getOrDefault(characteristic, new byte[0]).clone();
    }

    /** Stores the value and answers it back, as the device echoes a write. */
    public byte[] write(UUID characteristic, byte[] value) {
        characteristics.put(characteristic, value.clone());
        return value.clone();
    }

    /** The GATT status a write is answered with: GATT_ERR_UNLIKELY (14) for the format and factory-reset commands. */
    public int writeStatus(UUID characteristic) {
        return characteristic.equals(uuid("0A02")) || characteristic.equals(uuid("0006")) ? 14 : 0;
    }

    /** Starts on a free port. */
    public void start() throws IOException {
        start(0);
    }

    public void start(int ftpPort) throws IOException {
        ftp.seedGallery("/DCIM", 4);
        ftp.mkdirs("/update");
        ftp.start(ftpPort);
    }

    public void stop() {
        ftp.stop();
    }

    /** The FTP port (21 on the device). */
    public int ftpPort() {
        return ftp.port();
    }

    public DeviceFtp ftp() {
        return ftp;
    }

    /** The firmware file the app uploaded, or null. */
    public byte[] firmwareUpdate() {
        return ftp.file(UPDATE_FILE);
    }
}

// Stand-in for the Delhi device's Wi-Fi side (its access point at 192.168.1.1, switched on over
// BLE): the FTP server (user root, empty password) with the gallery and the /update/ folder that
// takes the firmware file (/update/delhi.upd), on loopback. The BLE side and the RTSP live stream
// (rtsp://192.168.1.1:8554/melledor) are not stood in for.
package stubs.devices;

import java.io.IOException;

public final class DelhiDevice {
    public static final String UPDATE_FILE = "/update/delhi.upd";

    private final DeviceFtp ftp = new DeviceFtp("root", "", "delhi");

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

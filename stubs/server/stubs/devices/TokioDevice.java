// Stand-in for the Tokio Wi-Fi device (the app reaches it at 192.168.11.220): its binary command
// port (TCP 2001) and its FTP gallery (user root, empty password), on loopback. The RTSP live
// stream (port 554) is not stood in for.
//
// Requests are the app's frames (CPTokioCommandBuilder): AA len 01 code mode payload checksum EB AA,
// len counting 01..checksum, checksum = byte sum of AA..payload. Replies use the same layout with
// the marker 55 and no mode byte (55 len 01 code payload checksum EB AA): the app drops the first
// four and the last three bytes (DefaultTokioProductService.decodeResponse), looks for the 55
// marker (bytesAfterMarker) and reads up to EB AA. A result payload is 01 (done) or 00 (refused).
// Files (0xE8, DOWNLOAD): a header request (part 00, file id 01 diagnostics / 03 product info /
// 04 all settings) answers file size, packet size and packet count (little-endian ints); the body
// request (part 01) answers the file's bytes unframed, packet size bytes (the app reads exactly
// that many). Firmware (0x8F, UPLOAD, CPTokioFirmwareUpdater): header 00 + size, package size,
// package count; then each package raw (index, data padded with FF, sum of the little-endian
// words), answered 01 or 00; then 01 ends the upload and keeps the image. Zeroing profiles
// (0xE7): READ answers profile count and selected index; WRITE selects; EXT 02 answers four bytes
// (02, 01, selected, count) and then the zero-clip and move-reticle points (4 x/y little-endian
// shorts each) that EXT 03 and EXT 05 store.
package stubs.devices;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything this device reports is in-memory state with fixed starting values, not readings from
 * hardware. That state starts from the defaults set here, changes only through frames received on
 * the loopback command port or through the setters, and is lost when the object goes away.
 */
public final class TokioDevice {
    public static final String DEFAULT_PASSWORD = "12345678";
    static final String PRODUCT_NUMBER = "5270329001";
    static final int PROFILE_COUNT = 5;

    // command codes (CommandNumber.kt)
    static final int DOWNLOAD_FILE = 0xE8, BATTERY = 0xEB, SERIAL_NUMBER = 0xF9, PRE_CALIBRATION = 0xF3,
        STORAGE_SPACE = 0xE9, DATE_TIME = 0xF4, WIFI_SSID = 0xF5, WIFI_PASSWORD = 0xF6, WIFI_REBOOT = 0xE1,
        FACTORY_RESET = 0xE4, RESET_SETTINGS = 0xF7, EMULATE_BUTTON = 0xFE, IMAGE_SHIFT = 0xE7,
        IMAGE_SHIFT_SAVE = 0x7F, CORRECTION_OPEN_CLOSE = 0x43, DEAD_PIXEL_SCAN = 0x93,
        DEAD_PIXEL_ADD_CANCEL = 0x90, DEAD_PIXEL_SAVE = 0x91, DEAD_PIXEL_MOVE = 0x44, UPLOAD_FILE = 0x8F;
    static final int READ = 0, WRITE = 1, DO = 2, EXT = 3;

    /** Settings by command code, in the order of the all-settings file (parseToTokioAllSettings), with their defaults. */
    private static final int[][] SETTINGS = {
        {0xEA, 1},    // AutoCalibration
        {0xFC, 0},    // TimeFormat
        {0xEE, 5},    // Contrast
        {0xF0, 5},    // Brightness
        {0xF2, 0},    // ClipOnMagnification
        {0x42, 0},    // ColorMode
        {0xEF, 0xFF}, // ActiveColorModeList
        {0xE5, 0},    // Language
        {0xE6, 0},    // SmartStandbyMode
        {0xEC, 0},    // AutoOffTime
        {0xE3, 0},    // IconMode
        {0xF1, 0},    // IconOptimization
        {0xED, 0},    // SceneMode
    };
    private static final String[] SETTING_NAMES = {"AutoCalibration", "TimeFormat", "Contrast", "Brightness",
        "Magnification", "ColorMode", "ActiveColorModeList", "Language", "SmartStandbyMode", "AutoOff", "IconMode",
        "IconOptimization", "SceneMode"};

    private final String serial;
    private final DeviceFtp ftp;
    private final long startedAt = System.currentTimeMillis();
    private ServerSocket socket;
    private Thread acceptor;

    // device state, guarded by this
    private final Map<Integer, Integer> settings = new LinkedHashMap<>();
    private String ssid;
    private String password = DEFAULT_PASSWORD;
    private String pendingSsid;
    private String pendingPassword;
    private String dateTime = "";
    private int battery = 87;
    private boolean charging;
    private int chargingCycles = 14;
    private int shutterCounter = 2311;
    private int deadPixelsFactory = 3;
    private int deadPixelsUser;
    private final List<Integer> buttonPresses = new ArrayList<>();
    private int selectedProfile;
    private final short[][] zeroClip = new short[PROFILE_COUNT][8];
    private final short[][] moveReticle = new short[PROFILE_COUNT][8];
    private final short[][] savedZeroClip = new short[PROFILE_COUNT][8];
    private final short[][] savedMoveReticle = new short[PROFILE_COUNT][8];
    private boolean zeroingOpen;
    private boolean pixelRepairOpen;
    private int cursorX = 192;
    private int cursorY = 144;
    private final List<int[]> pendingPixels = new ArrayList<>();
    private int requestedFile;
    // a date number, as the firmware list's versions (TokioFirmwareHelper.parseFirmwareDate): the
    // overview compares the two as integers
    private String firmwareVersion = "17052023";
    // firmware upload in progress
    private int uploadSize = -1;
    private int uploadPackageSize;
    private byte[][] uploadPackages;
    private byte[] firmwareImage;
    private int firmwareUpdates;
    private int requests;

    public TokioDevice(String serial) {
        this.serial = serial;
        this.ssid = serial;
        this.ftp = new DeviceFtp("root", "", "tokio");
        resetSettings();
    }

    /** Starts on free ports. */
    public void start() throws IOException {
        start(0, 0);
    }

    /** Starts the command port and the FTP server on loopback (0 picks a free port). */
    public void start(int tcpPort, int ftpPort) throws IOException {
        ftp.seedGallery("/DCIM", 3);
        ftp.start(ftpPort);
        socket = new ServerSocket(tcpPort, 50, InetAddress.getByName("127.0.0.1"));
        acceptor = new Thread(this::accept, "tokio-tcp");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() throws IOException {
        if (socket != null) socket.close();
        ftp.stop();
    }

    /** The command port (2001 on the device). */
    public int tcpPort() {
        return socket.getLocalPort();
    }

    /** The FTP port (21 on the device). */
    public int ftpPort() {
        return ftp.port();
    }

    public DeviceFtp ftp() {
        return ftp;
    }

    /** The device-address setting (hunting.device.addresses) that points the app's ports here. */
    public String addresses() {
        return "192.168.11.220:2001=127.0.0.1:" + tcpPort() + ",192.168.11.220:21=127.0.0.1:" + ftpPort();
    }

    public String serial() {
        return serial;
    }

    public synchronized String ssid() {
        return ssid;
    }

    public synchronized String password() {
        return password;
    }

    public synchronized String dateTime() {
        return dateTime;
    }

    /** A setting's value by command code (e.g. 0xF0 brightness). */
    public synchronized int setting(int code) {
        return settings.get(code);
    }

    public synchronized List<Integer> buttonPresses() {
        return new ArrayList<>(buttonPresses);
    }

    public synchronized int selectedProfile() {
        return selectedProfile;
    }

    public synchronized int deadPixelsCorrectedByUser() {
        return deadPixelsUser;
    }

    public synchronized void setBattery(int percent, boolean charging) {
        this.battery = percent;
        this.charging = charging;
    }

    /** The last firmware image uploaded completely, or null. */
    public synchronized byte[] firmwareImage() {
        return firmwareImage;
    }

    public synchronized int firmwareUpdates() {
        return firmwareUpdates;
    }

    /** How many requests the command port has read. */
    public synchronized int requests() {
        return requests;
    }

    // --- TCP -----------------------------------------------------------------------------------

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "tokio-tcp-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            BufferedInputStream in = new BufferedInputStream(client.getInputStream(), 16384);
            OutputStream out = client.getOutputStream();
            while (true) {
                byte[] reply = next(in);
                if (reply == null) return;
                out.write(reply);
                out.flush();
            }
        } catch (IOException ignored) {
            // the app closes each connection after its reply
        }
    }

    /** Reads one request (a frame, or a raw firmware package while an upload runs) and answers it. */
    private byte[] next(BufferedInputStream in) throws IOException {
        in.mark(16384);
        int first = in.read();
        if (first == -1) return null;
        synchronized (this) {
            requests++;
        }
        if (first == 0xAA) {
            int len = in.read();
            byte[] rest = len < 0 ? null : in.readNBytes(len + 2);
            if (rest != null && rest.length == len + 2) {
                byte[] frame = new byte[len + 4];
                frame[0] = (byte) 0xAA;
                frame[1] = (byte) len;
                System.arraycopy(rest, 0, frame, 2, rest.length);
                if (isFrame(frame)) {
                    int code = frame[3] & 0xFF;
                    int mode = frame[4] & 0xFF;
                    byte[] payload = Arrays.copyOfRange(frame, 5, frame.length - 3);
                    synchronized (this) {
                        return handle(code, mode, payload);
                    }
                }
            }
        }
        synchronized (this) {
            if (uploadPackages == null) return reply(first, new byte[] {0});
        }
        in.reset();
        int packageLength;
        synchronized (this) {
            packageLength = 4 + uploadPackageSize + 4;
        }
        byte[] pkg = in.readNBytes(packageLength);
        if (pkg.length < packageLength) return null;
        synchronized (this) {
            return reply(UPLOAD_FILE, new byte[] {(byte) (acceptPackage(pkg) ? 1 : 0)});
        }
    }

    private static boolean isFrame(byte[] f) {
        int n = f.length;
        if (n < 7 || f[2] != 0x01 || (f[n - 2] & 0xFF) != 0xEB || (f[n - 1] & 0xFF) != 0xAA) return false;
        int sum = 0;
        for (int i = 0; i < n - 3; i++) sum += f[i];
        return (byte) sum == f[n - 3];
    }

    /** 55 len 01 code payload checksum EB AA */
    static byte[] reply(int code, byte[] payload) {
        byte[] f = new byte[payload.length + 7];
        f[0] = 0x55;
        f[1] = (byte) (payload.length + 3);
        f[2] = 0x01;
        f[3] = (byte) code;
        System.arraycopy(payload, 0, f, 4, payload.length);
        int sum = 0;
        for (int i = 0; i < payload.length + 4; i++) sum += f[i];
        f[payload.length + 4] = (byte) sum;
        f[payload.length + 5] = (byte) 0xEB;
        f[payload.length + 6] = (byte) 0xAA;
        return f;
    }

    private static byte[] result(int code, boolean done) {
        return reply(code, new byte[] {(byte) (done ? 1 : 0)});
    }

    private byte[] handle(int code, int mode, byte[] p) {
        if (settings.containsKey(code)) {
            if (mode == READ) return reply(code, new byte[] {(byte) (int) settings.get(code)});
            if (p.length < 1) return result(code, false);
            settings.put(code, p[0] & 0xFF);
            return result(code, true);
        }
        switch (code) {
            case BATTERY:
                return reply(code, new byte[] {(byte) battery});
            case SERIAL_NUMBER:
                return reply(code, Arrays.copyOf(serial.getBytes(StandardCharsets.UTF_8), 20));
            case STORAGE_SPACE: {
                // a 32 GiB card: the app reckons with that capacity (TokioFullDiagnosticDataModel's totalCapacity, in KiB)
                long total = 32L * 1024 * 1024 * 1024;
                long used = ftp.usedBytes();
                return reply(code, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                    .putShort((short) Math.max(used > 0 ? 1 : 0, used * 100 / total))
                    .putShort((short) ((total - used) / (1024 * 1024)))
                    .array());
            }
            case DATE_TIME:
                dateTime = new String(p, StandardCharsets.UTF_8).trim();
                return result(code, !dateTime.isEmpty());
            case WIFI_SSID: {
                String value = text(p);
                if (value.isEmpty() || value.length() > 20) return result(code, false);
                pendingSsid = value;
                return result(code, true);
            }
            case WIFI_PASSWORD: {
                String value = text(p);
                if (value.length() < 8 || value.length() > 16) return result(code, false);
                pendingPassword = value;
                return result(code, true);
            }
            case WIFI_REBOOT:
                if (pendingSsid != null) ssid = pendingSsid;
                if (pendingPassword != null) password = pendingPassword;
                pendingSsid = null;
                pendingPassword = null;
                return result(code, true);
            case FACTORY_RESET:
                resetSettings();
                ssid = serial;
                password = DEFAULT_PASSWORD;
                selectedProfile = 0;
                for (int i = 0; i < PROFILE_COUNT; i++) {
                    Arrays.fill(zeroClip[i], (short) 0);
                    Arrays.fill(moveReticle[i], (short) 0);
                    Arrays.fill(savedZeroClip[i], (short) 0);
                    Arrays.fill(savedMoveReticle[i], (short) 0);
                }
                deadPixelsUser = 0;
                return result(code, true);
            case RESET_SETTINGS:
                resetSettings();
                return result(code, true);
            case EMULATE_BUTTON: {
                boolean known = p.length == 1 && p[0] >= 1 && p[0] <= 8;
                if (known) buttonPresses.add((int) p[0]);
                return result(code, known);
            }
            case IMAGE_SHIFT:
                return imageShift(code, mode, p);
            case IMAGE_SHIFT_SAVE:
                savedZeroClip[selectedProfile] = zeroClip[selectedProfile].clone();
                savedMoveReticle[selectedProfile] = moveReticle[selectedProfile].clone();
                return result(code, true);
            case PRE_CALIBRATION:
                return reply(code, shorts(new short[] {12, -4, -3, 7}));
            case CORRECTION_OPEN_CLOSE:
                if (p.length != 1) return result(code, false);
                pixelRepairOpen = (p[0] & 0xFF) == 0xC1;
                if (!pixelRepairOpen) pendingPixels.clear();
                return result(code, true);
            case DEAD_PIXEL_SCAN:
                return result(code, pixelRepairOpen);
            case DEAD_PIXEL_ADD_CANCEL:
                if (!pixelRepairOpen || p.length != 1) return result(code, false);
                if (p[0] == 1) pendingPixels.add(new int[] {cursorX, cursorY});
                else if (p[0] == 2 && !pendingPixels.isEmpty()) pendingPixels.remove(pendingPixels.size() - 1);
                else return result(code, false);
                return result(code, true);
            case DEAD_PIXEL_SAVE:
                if (!pixelRepairOpen) return result(code, false);
                deadPixelsUser += pendingPixels.size();
                pendingPixels.clear();
                return result(code, true);
            case DEAD_PIXEL_MOVE: {
                if (!pixelRepairOpen || p.length != 1) return result(code, false);
                // 1..4 up, down, left, right by one pixel; with the top bit set by ten
                int step = (p[0] & 0x80) != 0 ? 10 : 1;
                switch (p[0] & 0x7F) {
                    case 1: cursorY = Math.max(0, cursorY - step); break;
                    case 2: cursorY = Math.min(287, cursorY + step); break;
                    case 3: cursorX = Math.max(0, cursorX - step); break;
                    case 4: cursorX = Math.min(383, cursorX + step); break;
                    default: return result(code, false);
                }
                return result(code, true);
            }
            case DOWNLOAD_FILE:
                return download(p);
            case UPLOAD_FILE:
                return upload(p);
            default:
                return result(code, false);
        }
    }

    private byte[] imageShift(int code, int mode, byte[] p) {
        switch (mode) {
            case READ:
                return reply(code, new byte[] {(byte) PROFILE_COUNT, (byte) selectedProfile});
            case WRITE:
                if (p.length != 1 || p[0] < 0 || p[0] >= PROFILE_COUNT) return result(code, false);
                selectedProfile = p[0];
                return result(code, true);
            case EXT:
                if (p.length < 1) return result(code, false);
                switch (p[0]) {
                    case 0: zeroingOpen = true; return result(code, true);
                    case 1: zeroingOpen = false; return result(code, true);
                    case 2: {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        out.write(2);
                        out.write(1);
                        out.write(selectedProfile);
                        out.write(PROFILE_COUNT);
                        out.writeBytes(shorts(zeroClip[selectedProfile]));
                        out.writeBytes(shorts(moveReticle[selectedProfile]));
                        return reply(code, out.toByteArray());
                    }
                    case 3:
                    case 5: {
                        if (p.length != 17) return result(code, false);
                        short[] target = p[0] == 3 ? zeroClip[selectedProfile] : moveReticle[selectedProfile];
                        ByteBuffer b = ByteBuffer.wrap(p, 1, 16).order(ByteOrder.LITTLE_ENDIAN);
                        for (int i = 0; i < 8; i++) target[i] = b.getShort();
                        return result(code, true);
                    }
                    case 4: return result(code, zeroingOpen);
                    default: return result(code, false);
                }
            default:
                return result(code, false);
        }
    }

    private byte[] download(byte[] p) {
        if (p.length < 1) return result(DOWNLOAD_FILE, false);
        if (p[0] == 0) {
            requestedFile = p.length > 1 ? p[1] : 0;
            byte[] file = file(requestedFile);
            if (file == null) return result(DOWNLOAD_FILE, false);
            return reply(DOWNLOAD_FILE, ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(file.length).putInt(file.length).putInt(1).array());
        }
        byte[] file = file(requestedFile);
        return file == null ? result(DOWNLOAD_FILE, false) : file;
    }

    /** The device's text files: 01 diagnostics, 03 product information, 04 all settings. */
    private byte[] file(int id) {
        StringBuilder s = new StringBuilder();
        switch (id) {
            case 1:
                s.append("List of Dead pixels corrected by Factory :").append(deadPixelsFactory).append('\n')
                    .append("List of Dead pixels corrected by user :").append(deadPixelsUser).append('\n')
                    .append("Charging cycles :").append(chargingCycles).append('\n')
                    .append("Operating time  :").append(operatingMinutes()).append('\n')
                    .append("Shutter counter :").append(shutterCounter).append('\n')
                    .append("State of charge :").append(charging ? "charge" : "discharge").append('\n')
                    .append("Battery Percentage :").append(battery).append('\n')
                    .append("FirmwareVersion:").append(firmwareVersion).append('\n');
                break;
            case 3:
                s.append("API=1.0\n")
                    .append("Model=DTC4 384/35\n")
                    .append("ProductNumber=").append(PRODUCT_NUMBER).append('\n')
                    .append("SerialNumber=").append(serial).append('\n')
                    .append("FPGA=FPGA-").append(firmwareVersion).append('\n')
                    .append("ProduceDate=2023-05-17\n")
                    .append("WifiFirmwareVersion=W1.04.02\n");
                break;
            case 4:
                for (int i = 0; i < SETTINGS.length; i++) {
                    s.append(SETTING_NAMES[i]).append('=').append(settings.get(SETTINGS[i][0])).append('\n');
                }
                s.append("WifiSSID=").append(ssid).append('\n').append("WifiPassword=").append(password).append('\n');
                break;
            default:
                return null;
        }
        return s.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] upload(byte[] p) {
        if (p.length == 13 && p[0] == 0) {
            ByteBuffer b = ByteBuffer.wrap(p, 1, 12).order(ByteOrder.LITTLE_ENDIAN);
            int size = b.getInt();
            int packageSize = b.getInt();
            int count = b.getInt();
            boolean ok = size > 0 && packageSize > 0 && count == (size + packageSize - 1) / packageSize;
            if (ok) {
                uploadSize = size;
                uploadPackageSize = packageSize;
                uploadPackages = new byte[count][];
            }
            return result(UPLOAD_FILE, ok);
        }
        if (p.length == 1 && p[0] == 1) {
            if (uploadPackages == null) return result(UPLOAD_FILE, false);
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            for (byte[] pkg : uploadPackages) {
                if (pkg == null) return result(UPLOAD_FILE, false);
                image.writeBytes(pkg);
            }
            firmwareImage = Arrays.copyOf(image.toByteArray(), uploadSize);
            firmwareUpdates++;
            uploadPackages = null;
            return result(UPLOAD_FILE, true);
        }
        return result(UPLOAD_FILE, false);
    }

    private boolean acceptPackage(byte[] pkg) {
        ByteBuffer b = ByteBuffer.wrap(pkg).order(ByteOrder.LITTLE_ENDIAN);
        int index = b.getInt(0);
        int sum = 0;
        for (int i = 0; i < pkg.length - 4; i += 4) sum += b.getInt(i);
        if (sum != b.getInt(pkg.length - 4) || index < 0 || index >= uploadPackages.length) return false;
        uploadPackages[index] = Arrays.copyOfRange(pkg, 4, pkg.length - 4);
        return true;
    }

    private void resetSettings() {
        for (int[] s : SETTINGS) settings.put(s[0], s[1]);
    }

    private long operatingMinutes() {
        // The operating time is made up: a fixed 1260 minutes plus the whole minutes since this
        // object was built. For example, it reports 1262 two and a half minutes after
        // construction, and the count restarts with each new instance.
        return 1260 + (System.currentTimeMillis() - startedAt) / 60_000;
    }

    private static String text(byte[] p) {
        int end = p.length;
        while (end > 0 && p[end - 1] == 0) end--;
        return new String(p, 0, end, StandardCharsets.UTF_8);
    }

    private static byte[] shorts(short[] values) {
        ByteBuffer b = ByteBuffer.allocate(values.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short v : values) b.putShort(v);
        return b.array();
    }
}

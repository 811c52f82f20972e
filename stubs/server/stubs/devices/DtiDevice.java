// Stand-in for the Dti4 and Singapur ("DTI 3", "DTI 3 Gen 2") Wi-Fi thermal devices (the app
// reaches them at 192.168.11.220), on loopback: the HTTP API (port 80: /api/..., the firmware
// upload /cgi-bin/fwupgrade-cgi), the command port (TCP 30501), the discovery and movement-alert
// port (UDP 30500) and the FTP gallery (user 111, password 123). The RTSP live stream is not stood
// in for.
//
// HTTP answers are HTML pages whose body holds the answer as one JSON object (the app's
// SINGAPUR_HTML converter hands it to Gson); code 0 is success. TCP and UDP carry text in the
// tcp-coding framing (Slip.java): requests are paths ("/getSimpleFun", "/setSimpleFun/brightness/7")
// or, for /tools/upgrade/start, a JSON object; answers are JSON objects {"code", "path", ...}, and
// a /setSimpleFun/ change answers the value the device holds afterwards as plain text ("7", "true").
package stubs.devices;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class DtiDevice {
    public static final String DEFAULT_PASSWORD = "12345678";
    static final long CAPACITY_KB = 0x2000000L;
    static final String UPGRADE_DIR = "/upgrade";
    static final String UPGRADE_ANSWER = "Upgrade transferred!, Please wait until the device reboots.";

    /** Which device: its product number and model name. */
    public enum Kind {
        DTI4("5270170001", "DTI4 640/35"),
        SINGAPUR("5270100001", "DTI3 384/35"),
        SINGAPUR_GEN2("5270130001", "DTI3 640/35");

        final String productNumber;
        final String modelName;

        Kind(String productNumber, String modelName) {
            this.productNumber = productNumber;
            this.modelName = modelName;
        }
    }

    private final Kind kind;
    private final String serial;
    private final DeviceFtp ftp;
    private final long startedAt = System.currentTimeMillis();
    private final MockWebServer http = new MockWebServer();
    private ServerSocket tcp;
    private DatagramSocket udp;

    // device state, guarded by this
    private String ssid;
    private String password = DEFAULT_PASSWORD;
    private String date = "";
    private final Map<String, Object> settings = new LinkedHashMap<>();
    private int battery = 76;
    private int chargingCycles = 9;
    private int shutterCounter = 1840;
    private int reboots;
    private int menuButtonPresses;
    private final Set<SocketAddress> listeners = new LinkedHashSet<>();
    private byte[] firmwareUpload;
    private String firmwareUploadName;
    private final List<String> upgradesStarted = new ArrayList<>();

    public DtiDevice(Kind kind, String serial) {
        this.kind = kind;
        this.serial = serial;
        this.ssid = serial;
        this.ftp = new DeviceFtp("111", "123", kind.name().toLowerCase());
        resetSettings();
    }

    /** Starts on free ports. */
    public void start() throws IOException {
        start(0, 0, 0, 0);
    }

    /** Starts every service on loopback (0 picks a free port). */
    public void start(int httpPort, int tcpPort, int udpPort, int ftpPort) throws IOException {
        ftp.seedGallery("/DCIM/100MEDIA", 3);
        ftp.mkdirs(UPGRADE_DIR);
        ftp.start(ftpPort);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (DtiDevice.this) {
                    return DtiDevice.this.http(request);
                }
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), httpPort);
        tcp = new ServerSocket(tcpPort, 50, InetAddress.getByName("127.0.0.1"));
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), udpPort));
        daemon(this::acceptTcp, "dti-tcp");
        daemon(this::receiveUdp, "dti-udp");
    }

    public void stop() throws IOException {
        if (tcp != null) tcp.close();
        if (udp != null) udp.close();
        http.shutdown();
        ftp.stop();
    }

    public int httpPort() {
        return http.getPort();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public int ftpPort() {
        return ftp.port();
    }

    /** The device-address setting (hunting.device.addresses) that points the app's ports here. */
    public String addresses() {
        return "192.168.11.220:80=127.0.0.1:" + httpPort() + ",192.168.11.220:30501=127.0.0.1:" + tcpPort()
            + ",192.168.11.220:30500=127.0.0.1:" + udpPort() + ",192.168.11.220:21=127.0.0.1:" + ftpPort();
    }

    public DeviceFtp ftp() {
        return ftp;
    }

    public Kind kind() {
        return kind;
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

    public synchronized String date() {
        return date;
    }

    public synchronized int reboots() {
        return reboots;
    }

    /** A /setSimpleFun/ setting by its name ("brightness", "movementAlertSwitch", ...). */
    public synchronized Object setting(String name) {
        return settings.get(name);
    }

    public synchronized int menuButtonPresses() {
        return menuButtonPresses;
    }

    /** The firmware file last posted to /cgi-bin/fwupgrade-cgi, or null. */
    public synchronized byte[] firmwareUpload() {
        return firmwareUpload;
    }

    public synchronized String firmwareUploadName() {
        return firmwareUploadName;
    }

    /** The files that /tools/upgrade/start was asked to install. */
    public synchronized List<String> upgradesStarted() {
        return new ArrayList<>(upgradesStarted);
    }

    /** A device whose Wi-Fi password was changed before (the app asks to change the default one). */
    public synchronized void setPassword(String password) {
        this.password = password;
    }

    public synchronized void setBattery(int percent) {
        battery = percent;
    }

    /**
     * The device's sensor sees movement: when the movement alert is switched on, every app that
     * sent /discover gets a /movementAlert datagram. Returns how many were sent.
     */
    public int movementDetected() throws IOException {
        List<SocketAddress> to;
        synchronized (this) {
            if (!Boolean.TRUE.equals(settings.get("movementAlertSwitch"))) return 0;
            to = new ArrayList<>(listeners);
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("code", 0);
        alert.addProperty("path", "/movementAlert");
        byte[] data = Slip.encode(alert.toString());
        for (SocketAddress a : to) udp.send(new DatagramPacket(data, data.length, a));
        return to.size();
    }

    // --- HTTP (port 80) ------------------------------------------------------------------------

    private MockResponse http(RecordedRequest r) {
        String path = r.getRequestUrl().encodedPath();
        if ("POST".equals(r.getMethod()) && path.equals("/cgi-bin/fwupgrade-cgi")) return firmwareUpgrade(r);
        if (!"GET".equals(r.getMethod())) return new MockResponse().setResponseCode(405);
        JsonObject o = new JsonObject();
        switch (path) {
            case "/api/getssid":
                o.addProperty("ssid", ssid);
                break;
            case "/api/getpasswd":
                o.addProperty("passwd", password);
                break;
            case "/api/setssid": {
                String value = r.getRequestUrl().queryParameter("ssid");
                if (value == null || value.isEmpty() || value.length() > 32) return html(fail(o, "invalid ssid"));
                ssid = value;
                o.addProperty("ssid", ssid);
                o.addProperty("passwd", password);
                break;
            }
            case "/api/setpasswd": {
                String value = r.getRequestUrl().queryParameter("pswd");
                if (value == null || value.length() < 8 || value.length() > 63) return html(fail(o, "invalid password"));
                password = value;
                o.addProperty("ssid", ssid);
                o.addProperty("passwd", password);
                break;
            }
            case "/api/productInfo2":
                o.addProperty("OEM_MODEL_NAME", kind.modelName);
                o.addProperty("OEM_SERIL_NUM", serial);
                o.addProperty("OEM_FPGA_VER", "FW:FP01,2024-01-15");
                o.addProperty("OEM_HW_VER", "H1.2");
                o.addProperty("OEM_SW_VER", "S1.3.1320");
                o.addProperty("OEM_PRODUCT_NUM", kind.productNumber);
                o.addProperty("OEM_RPODUCE_DATE", "2023-09-04");
                o.addProperty("OEM_MANUFACTURER_NAME", "Melledor");
                break;
            case "/api/productVersion":
                o.addProperty("bootloader", "V1.3");
                o.addProperty("gui", "0012");
                o.addProperty("fpga", "FW:FP01,2024-01-15");
                o.addProperty("firmware", "202413200000");
                o.addProperty("fwid", 3);
                break;
            case "/api/reboot":
                reboots++;
                break;
            case "/api/factoryReset":
                if (!"yes".equals(r.getRequestUrl().queryParameter("confirm"))) return html(fail(o, "not confirmed"));
                resetSettings();
                ssid = serial;
                password = DEFAULT_PASSWORD;
                o.addProperty("val", "factory reset");
                break;
            case "/api/trio_tmr": {
                String value = r.getRequestUrl().queryParameter("val");
                if (value == null || value.isEmpty()) return html(fail(o, "no date"));
                // the app form-encodes the date itself before the query encoding ("2025-12-24+18%3A30"): decoded once more
                date = URLDecoder.decode(value, StandardCharsets.UTF_8);
                o.addProperty("value", date);
                break;
            }
            default:
                return new MockResponse().setResponseCode(404).setBody("<html><body>404 Not Found</body></html>");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        o.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        answer.addProperty("resp", "ok");
        return html(answer);
    }

    private static JsonObject fail(JsonObject o, String why) {
        o.addProperty("code", -1);
        o.addProperty("resp", why);
        return o;
    }

    private static MockResponse html(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<html><body>" + body + "</body></html>");
    }

    private MockResponse firmwareUpgrade(RecordedRequest r) {
        MediaType type = MediaType.parse(String.valueOf(r.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        String answer = "Fwup Check:Denied;";
        if (boundary != null) {
            try (MultipartReader reader = new MultipartReader(r.getBody(), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    byte[] bytes = part.body().readByteArray();
                    if (disposition.contains("name=\"firmware\"") && bytes.length > 0) {
                        firmwareUpload = bytes;
                        firmwareUploadName = disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
                        answer = UPGRADE_ANSWER;
                    }
                }
            } catch (IOException e) {
                answer = "Fwup Check:Denied;";
            }
        }
        return new MockResponse().setHeader("Content-Type", "text/html")
            .setBody(new Buffer().writeUtf8("<html><body>" + answer + "</body></html>"));
    }

    // --- TCP (port 30501) ----------------------------------------------------------------------

    private void acceptTcp() {
        while (!tcp.isClosed()) {
            try {
                Socket client = tcp.accept();
                daemon(() -> serveTcp(client), "dti-tcp-client");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveTcp(Socket client) {
        try (client) {
            BufferedInputStream in = new BufferedInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            String request;
            while ((request = Slip.read(in)) != null) {
                String answer;
                synchronized (this) {
                    answer = command(request);
                }
                out.write(Slip.encode(answer));
                out.flush();
            }
        } catch (IOException ignored) {
            // the app closes each connection after its reply
        }
    }

    private String command(String request) {
        if (request.startsWith("{")) {
            JsonObject o = JsonParser.parseString(request).getAsJsonObject();
            String path = o.has("path") ? o.get("path").getAsString() : "";
            if (!path.equals("/tools/upgrade/start")) return answer(404, path).toString();
            String file = o.has("value") ? o.get("value").getAsString() : "";
            // On the device /tools/upgrade/start installs a firmware file it holds. Here the file
            // is only looked up in the FTP folder, and its path is added to upgradesStarted when
            // it exists. Nothing is installed and no reboot follows.
            JsonObject a = answer(ftp.file(file) != null ? 0 : 404, path);
            if (ftp.file(file) != null) upgradesStarted.add(file);
            a.addProperty("value", file);
            a.addProperty("upgradeType", o.has("upgradeType") ? o.get("upgradeType").getAsString() : "");
            return a.toString();
        }
        if (request.startsWith("/setSimpleFun/")) {
            String[] parts = request.substring("/setSimpleFun/".length()).split("/", 2);
            Object current = settings.get(parts[0]);
            if (current == null || parts.length < 2) return answer(404, request).toString();
            String value = parts[1];
            if (current instanceof Boolean) {
                if (value.equals("true") || value.equals("false")) settings.put(parts[0], Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d{1,9}")) {
                settings.put(parts[0], Integer.parseInt(value));
            }
            return String.valueOf(settings.get(parts[0]));
        }
        JsonObject a = answer(0, request);
        switch (request) {
            case "/basicInfo": {
                JsonObject v = new JsonObject();
                v.addProperty("model", kind.modelName);
                v.addProperty("pn", kind.productNumber);
                v.addProperty("sn", serial);
                v.addProperty("ssid", ssid);
                a.add("value", v);
                return a.toString();
            }
            case "/tools/upgrade/before":
                a.addProperty("value", UPGRADE_DIR);
                return a.toString();
            case "/getOtherFun/battery":
                a.addProperty("value", battery);
                return a.toString();
            case "/getOtherFun/sdcardInfo":
                a.addProperty("capacity", CAPACITY_KB);
                // The capacity is a fixed value. Available is that value minus the kilobytes,
                // rounded down, that the FTP folder's files use, so the seeded gallery and any
                // uploads shrink it.
                a.addProperty("available", CAPACITY_KB - ftp.usedBytes() / 1024);
                return a.toString();
            case "/getOtherFun/diagnosis": {
                JsonObject v = new JsonObject();
                v.addProperty("List of Dead pixels corrected by Factory", 2);
                v.addProperty("List of Dead pixels corrected by user", 0);
                v.addProperty("Shutter counter", shutterCounter);
                v.addProperty("Charging cycles", chargingCycles);
                // The operating time is a fixed 980 minutes plus the minutes since this object was
                // made, for example 985 after five minutes. The colour-mode times come from it:
                // half for White Hot and a sixteenth for each other palette, by integer division
                // (492 and 61 at 985). So they never add up to the operating time.
                long minutes = 980 + (System.currentTimeMillis() - startedAt) / 60_000;
                v.addProperty("Operating time", minutes);
                JsonObject colors = new JsonObject();
                String[] names = {"White Hot", "Black Hot", "Red Hot", "Rainbow", "Green Hue", "Red Hue", "Dark Hue", "Night Eye"};
                for (int i = 0; i < names.length; i++) colors.addProperty(names[i], i == 0 ? minutes / 2 : minutes / 16);
                v.add("Color mode time", colors);
                a.add("value", v);
                return a.toString();
            }
            case "/getSimpleFun": {
                JsonObject simple = new JsonObject();
                settings.forEach((k, v) -> {
                    if (v instanceof Boolean) simple.addProperty(k, (Boolean) v);
                    else simple.addProperty(k, (Integer) v);
                });
                a.add("simple", simple);
                return a.toString();
            }
            case "/remoteControl/button/5":
                menuButtonPresses++;
                return a.toString();
            default:
                return answer(404, request).toString();
        }
    }

    private static JsonObject answer(int code, String path) {
        JsonObject a = new JsonObject();
        a.addProperty("code", code);
        a.addProperty("path", path);
        return a;
    }

    // --- UDP (port 30500) ----------------------------------------------------------------------

    private void receiveUdp() {
        byte[] buffer = new byte[1500];
        while (!udp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udp.receive(packet);
                if (!"/discover".equals(Slip.decode(packet.getData(), packet.getLength()))) continue;
                JsonObject a = answer(0, "/discover");
                synchronized (this) {
                    listeners.add(packet.getSocketAddress());
                    a.addProperty("api", "1.0");
                    a.addProperty("model", kind.modelName);
                    a.addProperty("controlPort", tcp.getLocalPort());
                    a.addProperty("wifiMode", "AP");
                    a.addProperty("internalModel", kind.name());
                    a.addProperty("pn", kind.productNumber);
                    a.addProperty("sn", serial);
                }
                byte[] data = Slip.encode(a.toString());
                udp.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void resetSettings() {
        settings.clear();
        settings.put("brightness", 5);
        settings.put("contrast", 5);
        settings.put("hotTrackingSwitch", false);
        settings.put("autoCalibrationSwitch", true);
        settings.put("sceneMode", 0);
        settings.put("movementAlertSwitch", false);
        settings.put("pipSwitch", false);
        settings.put("compassSwitch", true);
        for (String palette : new String[] {"whiteHot", "blackHot", "redHot", "rainbow", "greenHue", "redHue", "darkHue", "nightEye"}) {
            settings.put(palette + "Switch", true);
        }
        settings.put("maxZoomLevel", 8);
        settings.put("zoom", 1);
        settings.put("ledSwitch", true);
        settings.put("smartStandbySwitch", false);
        settings.put("displayTimeSwitch", true);
        settings.put("displayTimeFormat24hSwitch", true);
        settings.put("autoOff", 0);
        settings.put("language", 0);
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}

// Stand-in for the Sentosa Wi-Fi camera's ISAPI web interface (the app reaches it at
// http://192.168.8.1 with HTTP Digest authentication, user admin), on loopback: the eleven XML
// methods under /ISAPI/System/... and the JSON media deletion
// /ISAPI/ContentMgmt/storageFile/delete?format=json. Answers of PUTs are ISAPI ResponseStatus
// documents (statusCode 1, statusString OK on success). The HCNetSDK stand-in (stubs/lib
// com/hikvision/netsdk/HCNetSDK.java) reaches the camera here too instead of over the SDK port
// 8000: /ISAPI/System/deviceInfo (login), /ISAPI/ContentMgmt/search and /download (the card's
// media), /ISAPI/System/updateFirmware, /ISAPI/Streaming/channels/101/picture (snapshot) and
// /ISAPI/Image/channels/1/digitalZoom. Not stood in for: the RTSP live stream.
package stubs.devices;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class SentosaDevice {
    public static final String USER = "admin";
    public static final String DEFAULT_WIFI_PASSWORD = "12345678";
    static final String REALM = "IP Camera";
    /** The card's size: the app reckons with an 8 GiB card (SentosaToDataModel.TOTAL_CAPACITY). */
    static final long CAPACITY_MB = 8192;
    private static final String[] COLOR_MODES = {"whitehot", "blackhot", "redhot", "rainbow", "greenhue", "redhue", "darkhue", "nighteye"};

    private final String serial;
    private final String productNumber;
    private final String loginPassword;
    private final MockWebServer http = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final long startedAt = System.currentTimeMillis();

    // device state, guarded by this
    private final Set<String> nonces = new LinkedHashSet<>();
    private boolean wifiApEnabled = true;
    private String wifiSsid;
    private String wifiPassphrase = DEFAULT_WIFI_PASSWORD;
    private int colorMode;
    private long colorModeSince = System.currentTimeMillis();
    private final long[] colorModeMinutes = {2600, 410, 320, 280, 190, 150, 120, 230};
    /**
     * The battery level, charge-cycle count and shutter count are fixed starting values that no
     * request changes, while a real camera reports its live readings.
     */
    private int batteryCycles = 21;
    private int shutterTimes = 5120;
    private double battery = 81.5;
    private int settingsResets;
    private final Map<String, Long> media = new LinkedHashMap<>();
    private final Map<String, Long> mediaTimes = new LinkedHashMap<>();
    private int digitalZoom;
    private byte[] firmwareUpload;
    private int firmwareVersion = 12;

    /** loginPassword: the admin password the camera checks (the app sends the one it holds). */
    public SentosaDevice(String serial, String productNumber, String loginPassword) {
        this.serial = serial;
        this.productNumber = productNumber;
        this.loginPassword = loginPassword;
        this.wifiSsid = "MELLEDOR_DTI1_" + serial;
        long now = System.currentTimeMillis();
        media.put("/mnt/sd/DCIM/IMG_0001.jpg", 412_000L);
        media.put("/mnt/sd/DCIM/IMG_0002.jpg", 398_000L);
        media.put("/mnt/sd/DCIM/VID_0003.MP4", 8_400_000L);
        mediaTimes.put("/mnt/sd/DCIM/IMG_0001.jpg", now - 3 * 86_400_000L);
        mediaTimes.put("/mnt/sd/DCIM/IMG_0002.jpg", now - 2 * 86_400_000L);
        mediaTimes.put("/mnt/sd/DCIM/VID_0003.MP4", now - 86_400_000L);
        colorModeSince = now;
    }

    /** Starts on a free port. */
    public void start() throws IOException {
        start(0);
    }

    public void start(int port) throws IOException {
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (SentosaDevice.this) {
                    return SentosaDevice.this.dispatch(request);
                }
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void stop() throws IOException {
        http.shutdown();
    }

    /** The web port (80 on the camera). */
    public int port() {
        return http.getPort();
    }

    /** The device-address setting (hunting.device.addresses) that points the app's camera address here. */
    public String addresses() {
        return "192.168.8.1:80=127.0.0.1:" + port();
    }

    public synchronized String wifiSsid() {
        return wifiSsid;
    }

    public synchronized String wifiPassphrase() {
        return wifiPassphrase;
    }

    /** Sets the access point's passphrase, as a user who changed it on the camera before has it. */
    public synchronized void setWifiPassphrase(String passphrase) {
        wifiPassphrase = passphrase;
    }

    public synchronized boolean wifiApEnabled() {
        return wifiApEnabled;
    }

    /** The active colour mode, 0..7 (white hot ... night eye); the menu key steps through them. */
    public synchronized int colorMode() {
        return colorMode;
    }

    public synchronized int settingsResets() {
        return settingsResets;
    }

    /** The files on the camera's card (path to size in bytes). */
    public synchronized Map<String, Long> media() {
        return new LinkedHashMap<>(media);
    }

    public synchronized void addMedia(String path, long size) {
        media.put(path, size);
        mediaTimes.put(path, System.currentTimeMillis());
    }

    /** The firmware file last PUT to /ISAPI/System/updateFirmware, or null. */
    public synchronized byte[] firmwareUpload() {
        return firmwareUpload;
    }

    /** The digital zoom step (0 = none) last set over /ISAPI/Image/channels/1/digitalZoom. */
    public synchronized int digitalZoom() {
        return digitalZoom;
    }

    private MockResponse dispatch(RecordedRequest r) {
        if (!authorized(r)) {
            String nonce = new BigInteger(128, random).toString(16);
            nonces.add(nonce);
            return new MockResponse().setResponseCode(401)
                .setHeader("WWW-Authenticate", "Digest realm=\"" + REALM + "\", qop=\"auth\", nonce=\"" + nonce
                    + "\", opaque=\"\", algorithm=MD5, stale=\"FALSE\"")
                .setBody(xmlStatus(r, 4, "Invalid Operation", "notAuthenticated"));
        }
        String path = r.getRequestUrl().encodedPath();
        String method = r.getMethod();
        byte[] raw = r.getBody().readByteArray();
        String body = new String(raw, StandardCharsets.UTF_8);
        String key = method + " " + path;
        switch (key) {
            case "GET /ISAPI/System/deviceInfo":
                return xml("<DeviceInfo><deviceName>DTI 1</deviceName><serialNumber>" + serial + "</serialNumber><model>"
                    + productNumber + "</model><firmwareVersion>" + firmwareVersion
                    + "</firmwareVersion><firmwareReleasedDate>240501</firmwareReleasedDate><encoderVersion>1</encoderVersion>"
                    + "<hardwareVersion>1</hardwareVersion></DeviceInfo>");
            case "GET /ISAPI/Image/channels/1/digitalZoom":
                return xml("<DigitalZoom><level>" + digitalZoom + "</level></DigitalZoom>");
            case "PUT /ISAPI/Image/channels/1/digitalZoom": {
                String level = tag(body, "level");
                if (level == null || !level.matches("[0-9]")) return status(r, 6, "Invalid XML Content", "badXmlContent");
                digitalZoom = Integer.parseInt(level);
                return status(r, 1, "OK", "ok");
            }
            case "POST /ISAPI/ContentMgmt/search":
                return search(tag(body, "searchType"));
            case "GET /ISAPI/ContentMgmt/download":
                return download(r.getRequestUrl().queryParameter("name"));
            case "GET /ISAPI/Streaming/channels/101/picture":
                // The snapshot is a generated 64x48 grey gradient whose shade shifts by 16 per
                // colour-mode step, not a frame from the camera's sensor.
                return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(jpeg()));
            case "PUT /ISAPI/System/updateFirmware":
                if (raw.length == 0) return status(r, 6, "Invalid Content", "badFirmware");
                firmwareUpload = raw;
                firmwareVersion++;
                return status(r, 1, "OK", "ok");
            case "GET /ISAPI/System/Custom/BatteryCycle":
                return xml("<ChargesNumber><num>" + batteryCycles + "</num></ChargesNumber>");
            case "GET /ISAPI/System/Custom/ShutterTimes":
                return xml("<FlapNumber><num>" + shutterTimes + "</num></FlapNumber>");
            case "GET /ISAPI/System/Custom/OperatingHours":
                // Operating hours are a fixed 4300 minutes plus the whole minutes since this
                // object was created. They are not a counter kept across runs.
                return xml("<operatinghours><minute>" + (4300 + (System.currentTimeMillis() - startedAt) / 60_000)
                    + "</minute></operatinghours>");
            case "GET /ISAPI/System/Custom/StorageFree": {
                // The card's capacity is a fixed 8192 MB, and used space is the sum of the listed
                // sizes rounded down to whole MiB. For example, the three starting files total
                // 9,210,000 bytes, which gives 8 MiB used and 8184 MB free.
                long used = media.values().stream().mapToLong(Long::longValue).sum() / (1024 * 1024);
                return xml("<SdFreeSpace><data>" + (CAPACITY_MB - used) + "MB</data></SdFreeSpace>");
            }
            case "GET /ISAPI/System/Custom/ColorModeTime": {
                StringBuilder s = new StringBuilder("<ColorTime>");
                long[] minutes = colorModeMinutes();
                for (int i = 0; i < COLOR_MODES.length; i++) {
                    s.append('<').append(COLOR_MODES[i]).append("Min>").append(minutes[i])
                        .append("</").append(COLOR_MODES[i]).append("Min>");
                }
                return xml(s.append("</ColorTime>").toString());
            }
            case "PUT /ISAPI/System/Custom/Key": {
                String type = tag(body, "type");
                String state = tag(body, "state");
                if (type == null || state == null) return status(r, 6, "Invalid XML Content", "badXmlContent");
                if (!type.equals("1") || !state.equals("1")) return status(r, 4, "Invalid Operation", "notSupport");
                long[] minutes = colorModeMinutes();
                System.arraycopy(minutes, 0, colorModeMinutes, 0, minutes.length);
                colorModeSince = System.currentTimeMillis();
                colorMode = (colorMode + 1) % COLOR_MODES.length;
                return status(r, 1, "OK", "ok");
            }
            case "GET /ISAPI/System/Custom/BatteryLevel":
                return xml("<battery><percentage>" + String.format(Locale.ROOT, "%.2f", battery) + "</percentage></battery>");
            case "GET /ISAPI/System/Custom/SerialNumber":
                return xml("<SerialNumber><sdata>" + serial + "</sdata><pdata>" + productNumber + "</pdata></SerialNumber>");
            case "GET /ISAPI/System/Custom/ResetSettings":
                wifiApEnabled = true;
                wifiSsid = "MELLEDOR_DTI1_" + serial;
                wifiPassphrase = DEFAULT_WIFI_PASSWORD;
                colorMode = 0;
                settingsResets++;
                return status(r, 1, "OK", "ok");
            case "GET /ISAPI/System/Network/interfaces/1/wirelessServer":
                return xml("<WirelessServer><wifiApEnabled>" + wifiApEnabled + "</wifiApEnabled><wifiApSSID>"
                    + escape(wifiSsid) + "</wifiApSSID><wifiApPassphrase>" + escape(wifiPassphrase)
                    + "</wifiApPassphrase></WirelessServer>");
            case "PUT /ISAPI/System/Network/interfaces/1/wirelessServer": {
                String enabled = tag(body, "wifiApEnabled");
                String ssid = tag(body, "wifiApSSID");
                String passphrase = tag(body, "wifiApPassphrase");
                if (enabled == null) return status(r, 6, "Invalid XML Content", "badXmlContent");
                if ((ssid != null && (ssid.isEmpty() || ssid.length() > 32))
                    || (passphrase != null && (passphrase.length() < 8 || passphrase.length() > 63))) {
                    return status(r, 4, "Invalid Operation", "badParameters");
                }
                wifiApEnabled = Boolean.parseBoolean(enabled);
                if (ssid != null) wifiSsid = ssid;
                if (passphrase != null) wifiPassphrase = passphrase;
                return status(r, 1, "OK", "ok");
            }
            case "PUT /ISAPI/ContentMgmt/storageFile/delete":
                return deleteMedia(r, body);
            default:
                return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/xml")
                    .setBody(xmlStatus(r, 4, "Invalid Operation", "notSupport"));
        }
    }

    /** The card's pictures (.jpg) or videos (.MP4): name, size and time of each. */
    private MockResponse search(String type) {
        StringBuilder s = new StringBuilder("<CMSearchResult><matchList>");
        for (Map.Entry<String, Long> e : media.entrySet()) {
            boolean video = e.getKey().endsWith(".MP4");
            if (video != "video".equals(type)) continue;
            String time = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(mediaTimes.get(e.getKey())),
                java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
            s.append("<searchMatchItem><name>").append(escape(e.getKey())).append("</name><size>").append(e.getValue())
                .append("</size><time>").append(time).append("</time></searchMatchItem>");
        }
        return xml(s.append("</matchList></CMSearchResult>").toString());
    }

    /** A file of the card (its size in bytes), or a video's .thm thumbnail (a small JPEG). */
    private MockResponse download(String name) {
        if (name != null && name.endsWith(".thm") && media.containsKey(name.replace(".thm", ".MP4"))) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(jpeg()));
        }
        Long size = name == null ? null : media.get(name);
        if (size == null) {
            return new MockResponse().setResponseCode(404).setHeader("Content-Type", "application/xml")
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ResponseStatus version=\"2.0\"><statusCode>4</statusCode>"
                    + "<statusString>Invalid Operation</statusString><subStatusCode>fileNotExist</subStatusCode></ResponseStatus>");
        }
        // a picture is a JPEG filled up to its listed size (readers stop at the JPEG's end marker)
        byte[] bytes = new byte[(int) (long) size];
        if (name.endsWith(".jpg")) {
            byte[] picture = jpeg();
            System.arraycopy(picture, 0, bytes, 0, Math.min(picture.length, bytes.length));
        } else {
            // A video's bytes are a repeating 0 to 255 count rather than recorded, playable
            // footage.
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new okio.Buffer().write(bytes));
    }

    /** A small thermal-looking picture, as JPEG. */
    private byte[] jpeg() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                int v = (x * 4 + y * 2 + colorMode * 16) & 0xff;
                image.setRGB(x, y, (v << 16) | (v << 8) | v);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private MockResponse deleteMedia(RecordedRequest r, String body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("requestURL", r.getRequestUrl().encodedPath());
        int missing = 0;
        try {
            JsonElement list = JsonParser.parseString(body).getAsJsonObject().get("fileUrlList");
            for (JsonElement e : list.getAsJsonArray()) {
                if (media.remove(e.getAsJsonObject().get("fileUrl").getAsString()) == null) missing++;
            }
        } catch (RuntimeException e) {
            answer.addProperty("statusCode", 6);
            answer.addProperty("statusString", "Invalid Content");
            answer.addProperty("subStatusCode", "badJsonContent");
            return new MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json").setBody(answer.toString());
        }
        answer.addProperty("statusCode", missing == 0 ? 1 : 4);
        answer.addProperty("statusString", missing == 0 ? "OK" : "Invalid Operation");
        answer.addProperty("subStatusCode", missing == 0 ? "ok" : "fileNotExist");
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    private long[] colorModeMinutes() {
        long[] m = colorModeMinutes.clone();
        m[colorMode] += (System.currentTimeMillis() - colorModeSince) / 60_000;
        return m;
    }

    // --- Digest authentication (RFC 2617, MD5, qop auth or none) ---------------------------------

    private boolean authorized(RecordedRequest r) {
        String header = r.getHeader("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Digest ", 0, 7)) return false;
        Map<String, String> p = new LinkedHashMap<>();
        Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))").matcher(header.substring(7));
        while (m.find()) p.put(m.group(1).toLowerCase(Locale.ROOT), m.group(2) != null ? m.group(2) : m.group(3));
        if (!USER.equals(p.get("username")) || !REALM.equals(p.get("realm")) || !nonces.contains(p.get("nonce"))) return false;
        String ha1 = md5(USER + ":" + REALM + ":" + loginPassword);
        String ha2 = md5(r.getMethod() + ":" + p.get("uri"));
        String expected = p.get("qop") == null
            ? md5(ha1 + ":" + p.get("nonce") + ":" + ha2)
            : md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + p.get("qop") + ":" + ha2);
        return expected.equalsIgnoreCase(p.get("response"));
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- XML -----------------------------------------------------------------------------------

    private static MockResponse xml(String element) {
        return new MockResponse().setHeader("Content-Type", "application/xml")
            .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + element.replaceFirst(">", " version=\"2.0\">"));
    }

    private static MockResponse status(RecordedRequest r, int code, String text, String sub) {
        return new MockResponse().setResponseCode(code == 1 ? 200 : 400).setHeader("Content-Type", "application/xml")
            .setBody(xmlStatus(r, code, text, sub));
    }

    private static String xmlStatus(RecordedRequest r, int code, String text, String sub) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ResponseStatus version=\"2.0\"><requestURL>"
            + escape(r.getRequestUrl().encodedPath()) + "</requestURL><statusCode>" + code + "</statusCode><statusString>"
            + text + "</statusString><subStatusCode>" + sub + "</subStatusCode></ResponseStatus>";
    }

    /** The text of the first <name>...</name> in an XML document, unescaped, or null. */
    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + "(?:\\s[^>]*)?>([^<]*)</" + name + ">").matcher(xml);
        if (!m.find()) return null;
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

// Stand-in for the Hikvision HCNetSDK (vendor library, no registry serves it), with only the calls the app
// makes. Instead of the SDK's own service on port 8000 it talks to the camera's ISAPI web interface over
// HTTP with Digest authentication (stubs/server/stubs/devices/SentosaDevice.java answers it): login reads
// /ISAPI/System/deviceInfo, searches and downloads use /ISAPI/ContentMgmt/search and /download, the
// upgrade PUTs the file to /ISAPI/System/updateFirmware, snapshots read /ISAPI/Streaming/channels/101/
// picture and the digital zoom is /ISAPI/Image/channels/1/digitalZoom. The web address is the login
// address on port 80; when the device-address setting lists it (ApiClient.deviceUrl, property
// hunting.device.addresses), its host and port replace the login address (the device stand-ins run on that machine).
// Live video is not decoded: a preview gets a handle but draws nothing, and a recording file stays empty.
// The JNA calls (com.hcnetsdk.jna) share the sessions kept here.
package com.hikvision.netsdk;

import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import de.melledor.spo.hunting.api.ApiClient;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HCNetSDK {
    public static final int NET_DVR_PLAYSTART = 1;
    public static final int NET_DVR_GET_DEVICECFG_V40 = 1100;
    public static final int NET_DVR_GET_CCDPARAMCFG_EX = 3368;
    public static final int NET_DVR_SET_CCDPARAMCFG_EX = 3369;

    // error numbers and search states as the SDK documents them
    public static final int NET_DVR_NOERROR = 0;
    public static final int NET_DVR_PASSWORD_ERROR = 1;
    public static final int NET_DVR_NOINIT = 3;
    public static final int NET_DVR_NETWORK_FAIL_CONNECT = 7;
    public static final int NET_DVR_NETWORK_RECV_ERROR = 9;
    public static final int NET_DVR_ORDER_ERROR = 12;
    public static final int NET_DVR_PARAMETER_ERROR = 17;
    public static final int NET_DVR_NOSUPPORT = 23;
    public static final int NET_DVR_USERNOTEXIST = 47;
    public static final int NET_DVR_FILE_SUCCESS = 1000;
    public static final int NET_DVR_FILE_NOFIND = 1001;
    public static final int NET_DVR_ISFINDING = 1002;
    public static final int NET_DVR_NOMOREFILE = 1003;

    private static final HCNetSDK INSTANCE = new HCNetSDK();
    private static final Pattern ITEM = Pattern.compile("<searchMatchItem>(.*?)</searchMatchItem>", Pattern.DOTALL);

    /** One file a search found: name, size and time (year, month, day, hour, minute, second). */
    public static final class Found {
        public final String name;
        public final int size;
        public final int[] time;

        Found(String name, int size, int[] time) {
            this.name = name;
            this.size = size;
            this.time = time;
        }
    }

    private boolean initialized;
    private int lastError = NET_DVR_NOERROR;
    private int connectTimeMs = 5000;
    private int nextHandle;
    private final Map<Integer, String> bases = new HashMap<>();
    private final Map<Integer, OkHttpClient> clients = new HashMap<>();
    private final Map<Integer, Integer> previews = new HashMap<>();
    private final Map<Integer, Deque<Found>> finds = new HashMap<>();
    private final Map<Integer, String[]> downloads = new HashMap<>();
    private final Map<Integer, Integer> downloadPos = new HashMap<>();
    private final Map<Integer, int[]> upgrades = new HashMap<>();
    private final Map<Integer, File> recordings = new HashMap<>();

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    public synchronized boolean NET_DVR_Init() {
        initialized = true;
        return true;
    }

    public synchronized boolean NET_DVR_Cleanup() {
        bases.clear();
        clients.clear();
        previews.clear();
        finds.clear();
        downloads.clear();
        upgrades.clear();
        recordings.clear();
        initialized = false;
        return true;
    }

    public synchronized boolean NET_DVR_SetConnectTime(int milliseconds) {
        if (!initialized) return fail(NET_DVR_NOINIT);
        connectTimeMs = milliseconds;
        return true;
    }

    public synchronized int NET_DVR_GetLastError() {
        return lastError;
    }

    public String NET_DVR_GetErrorMsg(INT_PTR errorNo) {
        // Reads the number from errorNo and describes that, while the SDK describes the last error
        // and writes its number into the pointer.
        switch (errorNo.iValue) {
            case NET_DVR_NOERROR: return "No error.";
            case NET_DVR_PASSWORD_ERROR: return "User name or password error.";
            case NET_DVR_NOINIT: return "SDK is not initialized.";
            case NET_DVR_NETWORK_FAIL_CONNECT: return "Connecting to device failed.";
            case NET_DVR_NETWORK_RECV_ERROR: return "Receiving data from device failed.";
            case NET_DVR_ORDER_ERROR: return "Calling order error.";
            case NET_DVR_PARAMETER_ERROR: return "Parameter error.";
            case NET_DVR_NOSUPPORT: return "Device does not support this function.";
            case NET_DVR_USERNOTEXIST: return "User does not exist.";
            default: return "Error " + errorNo.iValue + ".";
        }
    }

    // --- sessions ----------------------------------------------------------------------------------

    /** Logs in at the camera's web interface; returns the user id, or -1. */
    public int login(String address, String user, String password) {
        OkHttpClient client;
        synchronized (this) {
            if (!initialized) return failInt(NET_DVR_NOINIT);
            client = new OkHttpClient.Builder()
                .authenticator(new DigestAuthenticator(new Credentials(user, password)))
                .connectTimeout(connectTimeMs, TimeUnit.MILLISECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .build();
        }
        HttpUrl camera = HttpUrl.get(ApiClient.deviceUrl("http://" + address + "/"));
        String base = new HttpUrl.Builder().scheme("http").host(camera.host()).port(camera.port()).build().toString();
        base = base.substring(0, base.length() - 1);
        try (Response r = client.newCall(new Request.Builder().url(base + "/ISAPI/System/deviceInfo").build()).execute()) {
            if (r.code() == 401) return failInt(NET_DVR_PASSWORD_ERROR);
            if (!r.isSuccessful()) return failInt(NET_DVR_NETWORK_RECV_ERROR);
        } catch (IOException e) {
            return failInt(NET_DVR_NETWORK_FAIL_CONNECT);
        }
        synchronized (this) {
            int userId = nextHandle++;
            bases.put(userId, base);
            clients.put(userId, client);
            lastError = NET_DVR_NOERROR;
            return userId;
        }
    }

    public synchronized boolean logout(int userId) {
        if (bases.remove(userId) == null) return fail(NET_DVR_USERNOTEXIST);
        clients.remove(userId);
        return true;
    }

    /** The body of a GET (or, with a body, a PUT or POST) to the session's camera, or null on failure. */
    public byte[] isapi(int userId, String method, String path, byte[] body) {
        OkHttpClient client;
        String base;
        synchronized (this) {
            Integer owner = previews.get(userId);
            int user = owner != null ? owner : userId;
            client = clients.get(user);
            base = bases.get(user);
        }
        if (client == null) return failNull(NET_DVR_USERNOTEXIST);
        RequestBody requestBody = body == null ? null : RequestBody.create(body, MediaType.get("application/xml"));
        Request request = new Request.Builder().url(base + path).method(method, requestBody).build();
        try (Response r = client.newCall(request).execute()) {
            if (r.code() == 404) return failNull(NET_DVR_NOSUPPORT);
            if (!r.isSuccessful()) return failNull(NET_DVR_PARAMETER_ERROR);
            return r.body() != null ? r.body().bytes() : new byte[0];
        } catch (IOException e) {
            return failNull(NET_DVR_NETWORK_RECV_ERROR);
        }
    }

    /** The text of the first element with this name, or null. */
    public static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + "(?:\\s[^>]*)?>([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : null;
    }

    // --- search ------------------------------------------------------------------------------------

    /** Starts a search for "picture" or "video" files; returns the find handle, or -1. */
    public int find(int userId, String type) {
        String xml = "<CMSearchDescription><searchType>" + type + "</searchType></CMSearchDescription>";
        byte[] answer = isapi(userId, "POST", "/ISAPI/ContentMgmt/search", xml.getBytes());
        if (answer == null) return -1;
        Deque<Found> found = new ArrayDeque<>();
        Matcher m = ITEM.matcher(new String(answer));
        while (m.find()) {
            String item = m.group(1);
            String[] t = tag(item, "time").split("[-T:]");
            int[] time = new int[6];
            for (int i = 0; i < 6; i++) time[i] = Integer.parseInt(t[i]);
            found.add(new Found(tag(item, "name"), Integer.parseInt(tag(item, "size")), time));
        }
        synchronized (this) {
            int handle = nextHandle++;
            finds.put(handle, found);
            return handle;
        }
    }

    /** The next file of a search, or null when there is none (state NET_DVR_NOMOREFILE). */
    public synchronized Found next(int findHandle) {
        Deque<Found> found = finds.get(findHandle);
        if (found == null) {
            fail(NET_DVR_ORDER_ERROR);
            return null;
        }
        return found.poll();
    }

    public synchronized boolean finding(int findHandle) {
        return finds.containsKey(findHandle);
    }

    public synchronized boolean closeFind(int findHandle) {
        return finds.remove(findHandle) != null || fail(NET_DVR_ORDER_ERROR);
    }

    public int NET_DVR_FindFile_V30(int userId, NET_DVR_FILECOND cond) {
        // cond is ignored, so channel, file type and time range have no effect and every video the
        // camera lists is returned.
        return find(userId, "video");
    }

    public int NET_DVR_FindNextFile_V30(int findHandle, NET_DVR_FINDDATA_V30 data) {
        Found f = next(findHandle);
        // Never gives NET_DVR_ISFINDING or NET_DVR_FILE_NOFIND, because find already holds the
        // whole result; an empty search goes straight to NET_DVR_NOMOREFILE.
        if (f == null) return finding(findHandle) ? NET_DVR_NOMOREFILE : -1;
        byte[] name = f.name.getBytes();
        System.arraycopy(name, 0, data.sFileName, 0, Math.min(name.length, data.sFileName.length));
        data.dwFileSize = f.size;
        // Start and stop time both get the file's single timestamp, so each file spans zero
        // seconds, unlike the SDK's real start and end.
        setTime(data.struStartTime, f.time);
        setTime(data.struStopTime, f.time);
        return NET_DVR_FILE_SUCCESS;
    }

    public boolean NET_DVR_FindClose_V30(int findHandle) {
        return closeFind(findHandle);
    }

    private static void setTime(NET_DVR_TIME t, int[] time) {
        t.dwYear = time[0];
        t.dwMonth = time[1];
        t.dwDay = time[2];
        t.dwHour = time[3];
        t.dwMinute = time[4];
        t.dwSecond = time[5];
    }

    /** The bytes of a file on the camera's card, or null. */
    public byte[] download(int userId, String name) {
        return isapi(userId, "GET", "/ISAPI/ContentMgmt/download?name=" + java.net.URLEncoder.encode(name), null);
    }

    // --- file download (videos) ----------------------------------------------------------------------

    public synchronized int NET_DVR_GetFileByName(int userId, String fileName, String savedFileName) {
        if (!bases.containsKey(userId)) return failInt(NET_DVR_USERNOTEXIST);
        int handle = nextHandle++;
        downloads.put(handle, new String[] {String.valueOf(userId), fileName, savedFileName});
        downloadPos.put(handle, 0);
        return handle;
    }

    /** NET_DVR_PLAYSTART starts the transfer of a download handle in the background. */
    public synchronized boolean playBackControl(int handle, int command) {
        String[] d = downloads.get(handle);
        if (d == null) return fail(NET_DVR_ORDER_ERROR);
        // Only NET_DVR_PLAYSTART is handled; any other control code, and lpInBuffer, get no effect
        // beyond a NET_DVR_NOSUPPORT failure.
        if (command != NET_DVR_PLAYSTART) return fail(NET_DVR_NOSUPPORT);
        Thread t = new Thread(() -> {
            byte[] bytes = download(Integer.parseInt(d[0]), d[1]);
            // There is no intermediate progress: the position stays 0 until the whole file is
            // fetched, then becomes 100, or 200 when the download or the write fails.
            int pos = 200;
            if (bytes != null) {
                // the SDK's stream files start with a 40-byte header
                try (OutputStream out = new FileOutputStream(d[2])) {
                    // The header written here is all zero bytes, whereas the SDK's header
                    // describes the stream.
                    out.write(new byte[40]);
                    out.write(bytes);
                    pos = 100;
                } catch (IOException e) {
                    pos = 200;
                }
            }
            synchronized (HCNetSDK.this) {
                if (downloads.containsKey(handle)) downloadPos.put(handle, pos);
            }
        }, "HCNetSDK-download");
        t.setDaemon(true);
        t.start();
        return true;
    }

    /** 0..100 while and when done; 200 after a network error; -1 for an unknown handle. */
    public synchronized int NET_DVR_GetDownloadPos(int handle) {
        Integer pos = downloadPos.get(handle);
        return pos != null ? pos : failInt(NET_DVR_ORDER_ERROR);
    }

    public synchronized boolean NET_DVR_StopGetFile(int handle) {
        downloadPos.remove(handle);
        return downloads.remove(handle) != null || fail(NET_DVR_ORDER_ERROR);
    }

    // --- firmware upgrade ------------------------------------------------------------------------------

    /** Sends the file in the background; the handle is the user id (one upgrade per session). */
    public int NET_DVR_Upgrade(int userId, String fileName) {
        File file = new File(fileName);
        synchronized (this) {
            if (!bases.containsKey(userId)) return failInt(NET_DVR_USERNOTEXIST);
            if (!file.isFile()) return failInt(NET_DVR_PARAMETER_ERROR);
            upgrades.put(userId, new int[] {2, 0});
        }
        Thread t = new Thread(() -> {
            byte[] bytes;
            try {
                bytes = java.nio.file.Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                bytes = null;
            }
            byte[] answer = bytes == null ? null : isapi(userId, "PUT", "/ISAPI/System/updateFirmware", bytes);
            synchronized (HCNetSDK.this) {
                int[] u = upgrades.get(userId);
                if (u != null) {
                    // Progress stays 0 until the whole PUT returns and then jumps to 100, unlike
                    // the SDK's gradual progress; a failure leaves it at 0 with state 3.
                    u[0] = answer != null ? 1 : 3;
                    u[1] = answer != null ? 100 : u[1];
                }
            }
        }, "HCNetSDK-upgrade");
        t.setDaemon(true);
        t.start();
        return userId;
    }

    /** 1 done, 2 running, 3 failed; -1 for an unknown handle. */
    public synchronized int NET_DVR_GetUpgradeState(int handle) {
        int[] u = upgrades.get(handle);
        return u != null ? u[0] : failInt(NET_DVR_ORDER_ERROR);
    }

    public synchronized int NET_DVR_GetUpgradeProgress(int handle) {
        int[] u = upgrades.get(handle);
        return u != null ? u[1] : failInt(NET_DVR_ORDER_ERROR);
    }

    public synchronized boolean NET_DVR_CloseUpgradeHandle(int handle) {
        return upgrades.remove(handle) != null || fail(NET_DVR_ORDER_ERROR);
    }

    // --- live view ---------------------------------------------------------------------------------------

    public synchronized int NET_DVR_RealPlay_V40(int userId, NET_DVR_PREVIEWINFO_V20 previewInfo, RealPlayCallBack callBack) {
        // previewInfo and callBack are not used, so no stream data ever reaches the callback.
        if (!bases.containsKey(userId)) return failInt(NET_DVR_USERNOTEXIST);
        int handle = nextHandle++;
        previews.put(handle, userId);
        return handle;
    }

    public synchronized boolean NET_DVR_StopRealPlay(int handle) {
        recordings.remove(handle);
        return previews.remove(handle) != null || fail(NET_DVR_ORDER_ERROR);
    }

    public synchronized boolean saveRealData(int handle, String fileName) {
        // A plain user id is accepted here as well as a preview handle, whereas the SDK's call
        // needs the handle of a running preview.
        if (!previews.containsKey(handle) && !bases.containsKey(handle)) return fail(NET_DVR_ORDER_ERROR);
        File file = new File(fileName);
        try {
            if (!file.exists() && !file.createNewFile()) return fail(NET_DVR_PARAMETER_ERROR);
        } catch (IOException e) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        recordings.put(handle, file);
        return true;
    }

    public synchronized boolean NET_DVR_StopSaveRealData(int handle) {
        return recordings.remove(handle) != null || fail(NET_DVR_ORDER_ERROR);
    }

    // --- errors ------------------------------------------------------------------------------------------

    /** For a configuration command the stand-in does not know. */
    public boolean notSupported() {
        return fail(NET_DVR_NOSUPPORT);
    }

    private synchronized boolean fail(int error) {
        lastError = error;
        return false;
    }

    private synchronized int failInt(int error) {
        lastError = error;
        return -1;
    }

    private synchronized byte[] failNull(int error) {
        lastError = error;
        return null;
    }
}

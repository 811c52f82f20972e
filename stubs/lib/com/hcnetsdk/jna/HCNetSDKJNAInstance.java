// Stand-in for the Hikvision HCNetSDK's JNA binding holder (vendor library, no registry serves it): hands
// out the one HCNetSDKByJNA, whose calls work on the sessions of com.hikvision.netsdk.HCNetSDK (the
// camera's ISAPI web interface, see there).
package com.hcnetsdk.jna;

import com.hikvision.netsdk.HCNetSDK;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class HCNetSDKJNAInstance {
    private static final HCNetSDKByJNA INSTANCE = new Binding();

    private HCNetSDKJNAInstance() {
    }

    public static HCNetSDKByJNA getInstance() {
        return INSTANCE;
    }

    private static String text(byte[] bytes) {
        return Native.toString(bytes, StandardCharsets.UTF_8.name());
    }

    private static void copy(String s, byte[] into) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, into, 0, Math.min(b.length, into.length - 1));
    }

    private static int number(String s) {
        String digits = s == null ? "" : s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static final class Binding implements HCNetSDKByJNA {
        private final HCNetSDK sdk = HCNetSDK.getInstance();

        @Override
        public int NET_DVR_GetLastError() {
            return sdk.NET_DVR_GetLastError();
        }

        @Override
        public int NET_DVR_Login_V40(Pointer pLoginInfo, Pointer lpDeviceInfo) {
            NET_DVR_USER_LOGIN_INFO login = new NET_DVR_USER_LOGIN_INFO(pLoginInfo);
            int userId = sdk.login(text(login.sDeviceAddress), text(login.sUserName), text(login.sPassword));
            if (userId < 0) return userId;
            byte[] info = sdk.isapi(userId, "GET", "/ISAPI/System/deviceInfo", null);
            NET_DVR_DEVICEINFO_V40 device = new NET_DVR_DEVICEINFO_V40(lpDeviceInfo);
            if (info != null) copy(String.valueOf(HCNetSDK.tag(new String(info, StandardCharsets.UTF_8), "serialNumber")), device.sSerialNumber);
            // The channel count is fixed at one whatever the camera has, while the SDK reports the
            // device's real count.
            device.byChanNum = 1;
            device.write();
            return userId;
        }

        @Override
        public boolean NET_DVR_Logout(int lUserID) {
            return sdk.logout(lUserID);
        }

        @Override
        public boolean NET_DVR_GetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpOutBuffer,
            int dwOutBufferSize, IntByReference lpBytesReturned) {
            if (dwCommand == HCNetSDK.NET_DVR_GET_DEVICECFG_V40) {
                byte[] answer = sdk.isapi(lUserID, "GET", "/ISAPI/System/deviceInfo", null);
                if (answer == null) return false;
                String xml = new String(answer, StandardCharsets.UTF_8);
                NET_DVR_DEVICECFG_V40 cfg = new NET_DVR_DEVICECFG_V40(lpOutBuffer);
                cfg.dwSize = cfg.size();
                copy(String.valueOf(HCNetSDK.tag(xml, "deviceName")), cfg.sDVRName);
                copy(String.valueOf(HCNetSDK.tag(xml, "serialNumber")), cfg.sSerialNumber);
                // Version fields join the answer's digits into one decimal number, so "V5.5.0"
                // gives 550, whereas the SDK packs the major and minor version into the high and
                // low 16 bits; dwPanelVersion is never filled.
                cfg.dwSoftwareVersion = number(HCNetSDK.tag(xml, "firmwareVersion"));
                cfg.dwSoftwareBuildDate = number(HCNetSDK.tag(xml, "firmwareReleasedDate"));
                cfg.dwDSPSoftwareVersion = number(HCNetSDK.tag(xml, "encoderVersion"));
                cfg.dwHardwareVersion = number(HCNetSDK.tag(xml, "hardwareVersion"));
                cfg.write();
                if (lpBytesReturned != null) lpBytesReturned.setValue(cfg.size());
                return true;
            }
            if (dwCommand == HCNetSDK.NET_DVR_GET_CCDPARAMCFG_EX) {
                byte[] answer = sdk.isapi(lUserID, "GET", "/ISAPI/Image/channels/" + lChannel + "/digitalZoom", null);
                if (answer == null) return false;
                NET_DVR_CAMERAPARAMCFG_EX cfg = new NET_DVR_CAMERAPARAMCFG_EX(lpOutBuffer);
                cfg.dwSize = cfg.size();
                cfg.byDigitalZoom = (byte) number(HCNetSDK.tag(new String(answer, StandardCharsets.UTF_8), "level"));
                cfg.write();
                if (lpBytesReturned != null) lpBytesReturned.setValue(cfg.size());
                return true;
            }
            // Only the two commands above are answered and dwOutBufferSize is not checked; any
            // other command fails with NET_DVR_NOSUPPORT as the last error.
            return sdk.notSupported();
        }

        @Override
        public boolean NET_DVR_SetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpInBuffer, int dwInBufferSize) {
            if (dwCommand != HCNetSDK.NET_DVR_SET_CCDPARAMCFG_EX) return sdk.notSupported();
            NET_DVR_CAMERAPARAMCFG_EX cfg = new NET_DVR_CAMERAPARAMCFG_EX(lpInBuffer);
            cfg.read();
            String xml = "<DigitalZoom><level>" + cfg.byDigitalZoom + "</level></DigitalZoom>";
            return sdk.isapi(lUserID, "PUT", "/ISAPI/Image/channels/" + lChannel + "/digitalZoom",
                xml.getBytes(StandardCharsets.UTF_8)) != null;
        }

        @Override
        public boolean NET_DVR_SaveRealData_V30(int lRealHandle, int dwTransType, String sFileName) {
            return sdk.saveRealData(lRealHandle, sFileName);
        }

        @Override
        public boolean NET_DVR_CapturePictureBlock(int lRealHandle, String sPicFileName, int dwTimeOut) {
            // Always fetches channel 101 from the session that owns this preview handle, and
            // dwTimeOut is ignored.
            byte[] picture = sdk.isapi(lRealHandle, "GET", "/ISAPI/Streaming/channels/101/picture", null);
            if (picture == null) return false;
            try (FileOutputStream out = new FileOutputStream(sPicFileName)) {
                out.write(picture);
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public int NET_DVR_FindPicture(int lUserID, Pointer pFindParam) {
            // pFindParam is not read, so channel, file type and time range are ignored, and every
            // picture the camera lists is returned.
            return sdk.find(lUserID, "picture");
        }

        @Override
        public int NET_DVR_FindNextPicture_V40(int lFindHandle, Pointer lpFindData) {
            HCNetSDK.Found f = sdk.next(lFindHandle);
            if (f == null) return sdk.finding(lFindHandle) ? HCNetSDK.NET_DVR_NOMOREFILE : -1;
            NET_DVR_FIND_PICTURE_V40 data = new NET_DVR_FIND_PICTURE_V40(lpFindData);
            copy(f.name, data.sFileName);
            data.dwFileSize = f.size;
            data.struTime.dwYear = f.time[0];
            data.struTime.dwMonth = f.time[1];
            data.struTime.dwDay = f.time[2];
            data.struTime.dwHour = f.time[3];
            data.struTime.dwMinute = f.time[4];
            data.struTime.dwSecond = f.time[5];
            data.write();
            return HCNetSDK.NET_DVR_FILE_SUCCESS;
        }

        @Override
        public boolean NET_DVR_CloseFindPicture(int lFindHandle) {
            return sdk.closeFind(lFindHandle);
        }

        @Override
        public boolean NET_DVR_GetPicture_V30(int lUserID, Pointer sDVRFileName, Pointer sSavedFileBuf, int dwBufLen,
            IntByReference lpdwRetLen) {
            byte[] bytes = sdk.download(lUserID, sDVRFileName.getString(0, StandardCharsets.UTF_8.name()));
            if (bytes == null) return false;
            int n = Math.min(bytes.length, dwBufLen);
            sSavedFileBuf.write(0, bytes, 0, n);
            if (lpdwRetLen != null) lpdwRetLen.setValue(n);
            return true;
        }

        @Override
        public boolean NET_DVR_PlayBackControl_V40(int lPlayHandle, int dwControlCode, Pointer lpInBuffer, int dwInLen,
            Pointer lpOutBuffer, IntByReference lpOutLen) {
            return sdk.playBackControl(lPlayHandle, dwControlCode);
        }
    }
}

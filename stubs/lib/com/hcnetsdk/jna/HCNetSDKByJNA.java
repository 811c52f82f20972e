// Stand-in for the Hikvision HCNetSDK's JNA binding (vendor library, no registry serves it): the
// structures and calls the app uses, passed through JNA memory as with the real library.
// HCNetSDKJNAInstance implements the calls on the sessions of com.hikvision.netsdk.HCNetSDK.
package com.hcnetsdk.jna;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

/**
 * Each structure declares only some of the SDK's fields, so its size() and the offsets of fields
 * after a left-out one differ from the SDK's layout; these structures fit only the Java binding in
 * HCNetSDKJNAInstance.
 */
public interface HCNetSDKByJNA {

    @Structure.FieldOrder({"dwYear", "dwMonth", "dwDay", "dwHour", "dwMinute", "dwSecond"})
    class NET_DVR_TIME extends Structure {
        public int dwYear;
        public int dwMonth;
        public int dwDay;
        public int dwHour;
        public int dwMinute;
        public int dwSecond;
    }

    /**
     * Ends at sPassword, whereas the SDK's structure goes on with the login-result callback and
     * asynchronous-login fields.
     */
    @Structure.FieldOrder({"sDeviceAddress", "byUseTransport", "wPort", "sUserName", "sPassword"})
    class NET_DVR_USER_LOGIN_INFO extends Structure {
        public byte[] sDeviceAddress = new byte[129];
        public byte byUseTransport;
        public short wPort;
        public byte[] sUserName = new byte[64];
        public byte[] sPassword = new byte[64];

        public NET_DVR_USER_LOGIN_INFO() {
        }

        public NET_DVR_USER_LOGIN_INFO(Pointer p) {
            super(p);
            read();
        }
    }

    /**
     * The SDK holds these inside an embedded V30 device-info structure, with other counts before
     * byChanNum.
     */
    @Structure.FieldOrder({"sSerialNumber", "byChanNum"})
    class NET_DVR_DEVICEINFO_V40 extends Structure {
        public byte[] sSerialNumber = new byte[48];
        public byte byChanNum;

        public NET_DVR_DEVICEINFO_V40() {
        }

        public NET_DVR_DEVICEINFO_V40(Pointer p) {
            super(p);
        }
    }

    @Structure.FieldOrder({"dwSize", "sDVRName", "sSerialNumber", "dwSoftwareVersion", "dwSoftwareBuildDate",
        "dwDSPSoftwareVersion", "dwPanelVersion", "dwHardwareVersion"})
    class NET_DVR_DEVICECFG_V40 extends Structure {
        public int dwSize;
        public byte[] sDVRName = new byte[32];
        public byte[] sSerialNumber = new byte[48];
        public int dwSoftwareVersion;
        public int dwSoftwareBuildDate;
        public int dwDSPSoftwareVersion;
        public int dwPanelVersion;
        public int dwHardwareVersion;

        public NET_DVR_DEVICECFG_V40() {
        }

        public NET_DVR_DEVICECFG_V40(Pointer p) {
            super(p);
        }
    }

    @Structure.FieldOrder({"dwSize", "byDigitalZoom"})
    class NET_DVR_CAMERAPARAMCFG_EX extends Structure {
        public int dwSize;
        public byte byDigitalZoom;

        public NET_DVR_CAMERAPARAMCFG_EX() {
        }

        public NET_DVR_CAMERAPARAMCFG_EX(Pointer p) {
            super(p);
        }
    }

    @Structure.FieldOrder({"lChannel", "byFileType", "struStartTime", "struStopTime"})
    class NET_DVR_FIND_PICTURE_PARAM extends Structure {
        public int lChannel;
        public byte byFileType;
        public NET_DVR_TIME struStartTime = new NET_DVR_TIME();
        public NET_DVR_TIME struStopTime = new NET_DVR_TIME();
    }

    @Structure.FieldOrder({"sFileName", "struTime", "dwFileSize"})
    class NET_DVR_FIND_PICTURE_V40 extends Structure {
        public byte[] sFileName = new byte[64];
        public NET_DVR_TIME struTime = new NET_DVR_TIME();
        public int dwFileSize;

        public NET_DVR_FIND_PICTURE_V40() {
        }

        public NET_DVR_FIND_PICTURE_V40(Pointer p) {
            super(p);
        }
    }

    int NET_DVR_GetLastError();

    int NET_DVR_Login_V40(Pointer pLoginInfo, Pointer lpDeviceInfo);

    boolean NET_DVR_Logout(int lUserID);

    boolean NET_DVR_GetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpOutBuffer, int dwOutBufferSize,
        IntByReference lpBytesReturned);

    boolean NET_DVR_SetDVRConfig(int lUserID, int dwCommand, int lChannel, Pointer lpInBuffer, int dwInBufferSize);

    boolean NET_DVR_SaveRealData_V30(int lRealHandle, int dwTransType, String sFileName);

    boolean NET_DVR_CapturePictureBlock(int lRealHandle, String sPicFileName, int dwTimeOut);

    int NET_DVR_FindPicture(int lUserID, Pointer pFindParam);

    int NET_DVR_FindNextPicture_V40(int lFindHandle, Pointer lpFindData);

    boolean NET_DVR_CloseFindPicture(int lFindHandle);

    boolean NET_DVR_GetPicture_V30(int lUserID, Pointer sDVRFileName, Pointer sSavedFileBuf, int dwBufLen,
        IntByReference lpdwRetLen);

    boolean NET_DVR_PlayBackControl_V40(int lPlayHandle, int dwControlCode, Pointer lpInBuffer, int dwInLen,
        Pointer lpOutBuffer, IntByReference lpOutLen);
}

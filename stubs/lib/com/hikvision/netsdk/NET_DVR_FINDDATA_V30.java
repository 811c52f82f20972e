// Stand-in for the Hikvision HCNetSDK (vendor library, no registry serves it): one recorded file found
// by a video search.
package com.hikvision.netsdk;

public class NET_DVR_FINDDATA_V30 {
    public byte[] sFileName = new byte[100];
    public NET_DVR_TIME struStartTime = new NET_DVR_TIME();
    public NET_DVR_TIME struStopTime = new NET_DVR_TIME();
    public int dwFileSize;
}

// Stand-in for the Hikvision HCNetSDK (vendor library, no registry serves it): the conditions of a
// recorded-file (video) search.
package com.hikvision.netsdk;

public class NET_DVR_FILECOND {
    public int lChannel;
    public int dwFileType;
    public NET_DVR_TIME struStartTime = new NET_DVR_TIME();
    public NET_DVR_TIME struStopTime = new NET_DVR_TIME();
}

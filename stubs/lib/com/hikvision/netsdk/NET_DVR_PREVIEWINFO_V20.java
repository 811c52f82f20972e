// Stand-in for the Hikvision HCNetSDK (vendor library, no registry serves it): what a live preview
// shows and where.
package com.hikvision.netsdk;

public class NET_DVR_PREVIEWINFO_V20 {
    public int lChannel;
    public int dwStreamType;
    public int bBlocked;
    public android.view.Surface hHwnd;
}

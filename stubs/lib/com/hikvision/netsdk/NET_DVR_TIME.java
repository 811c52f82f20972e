// Stand-in for the Hikvision HCNetSDK (vendor library, no registry serves it): a date and time as the
// SDK's file search uses it.
package com.hikvision.netsdk;

public class NET_DVR_TIME {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;
}

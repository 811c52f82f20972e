// Stand-in for the Hikvision HCNetSDK (vendor library, no registry serves it): receives live stream data.
package com.hikvision.netsdk;

public interface RealPlayCallBack {
    void fRealDataCallBack(int iRealHandle, int iDataType, byte[] pDataBuffer, int iDataSize);
}

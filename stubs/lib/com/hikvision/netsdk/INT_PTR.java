// Stand-in for the Hikvision HCNetSDK (vendor library, no registry serves it): the int holder the SDK
// passes by reference.
package com.hikvision.netsdk;

public class INT_PTR {
    public int iValue;
}

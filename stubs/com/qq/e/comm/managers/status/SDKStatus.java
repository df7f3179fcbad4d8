package com.qq.e.comm.managers.status;

/** Plain stand-in for the GDT ad SDK's version query. */
public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        // A fixed string here.
        return "4.640.1510-standin";
    }
}

package com.kwad.sdk.core.response.model;

/**
 * Plain stand-in for the KS ad SDK's ad: its download status, the APK downloaded for it, and
 * the app it offers.
 */
public class AdInfo {
    public int status;
    public String downloadFilePath;
    public final AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public long creativeId;
        public String appName;
        public String appPackageName;
    }
}

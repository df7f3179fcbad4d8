package com.qq.e.comm.util;

/** Plain stand-in for the GDT ad SDK's error: a code and a message. */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** What the stand-in answers for an empty position id, or null when the id can serve. */
    public static AdError forPosId(String posId) {
        return posId == null || posId.isEmpty() ? new AdError(4001, "empty position id") : null;
    }
}

package com.qq.e.ads.nativ;

/** Plain stand-in for the GDT ad SDK's requested ad size; the placeholder takes its container's. */
public class ADSize {
    /**
     * Width and height are ignored.
     */
    public ADSize(int width, int height) {
    }
}

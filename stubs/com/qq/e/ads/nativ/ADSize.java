package com.qq.e.ads.nativ;

/** Plain stand-in for the GDT ad SDK's requested ad size in dp (or MATCH_PARENT / WRAP_CONTENT). */
public class ADSize {
    final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

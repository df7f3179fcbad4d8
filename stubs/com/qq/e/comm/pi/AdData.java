package com.qq.e.comm.pi;

/** Plain stand-in for the GDT ad SDK's data bound to an ad: 1 picture, 2 video. */
public interface AdData {
    int getAdPatternType();
}

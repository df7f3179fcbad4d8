package com.qq.e.ads.cfg;

/** Plain stand-in for the GDT ad SDK's policy on confirming app downloads. */
public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}

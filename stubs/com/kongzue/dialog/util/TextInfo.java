package com.kongzue.dialog.util;

/** Replacement for the Kongzue DialogV3 text settings: the gravity of a dialog's text. */
public class TextInfo {
    /**
     * Only gravity is kept here; DialogV3's TextInfo also sets font size, colour and bold.
     */
    private int gravity = -1;

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getGravity() {
        return gravity;
    }
}

package com.kongzue.dialog.util;

/**
 * Replacement for the Kongzue DialogV3 settings, written from this app's calls: the look of the
 * dialogs shown after they are set. STYLE_MIUI puts a dialog at the bottom of the screen; theme
 * colours message dialogs, tipTheme the wait and tip dialogs.
 */
public class DialogSettings {
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.DARK;

    /** Nothing to prepare: the dialogs are built on Android's own. */
    public static void init() {
    }

    /**
     * There are two styles here; DialogV3 also has STYLE_KONGZUE and STYLE_IOS.
     */
    public enum STYLE {
        STYLE_MATERIAL, STYLE_MIUI
    }

    public enum THEME {
        LIGHT, DARK;

        public int alertTheme() {
            return this == DARK ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                    : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        }
    }
}

// Stand-in for the Shortcut library (com.muugi.shortcut.setting): whether the launcher lets the app pin shortcuts.
package com.muugi.shortcut.setting;

import android.content.Context;
import androidx.core.content.pm.ShortcutManagerCompat;

public class ShortcutPermission {
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_UNKNOWN = 2;

    /** 0 when the launcher accepts pinned shortcuts, otherwise unknown (the user may have to allow it). */
    public static int check(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context) ? PERMISSION_GRANTED : PERMISSION_UNKNOWN;
    }
}

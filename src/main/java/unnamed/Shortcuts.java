package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

/** The app's launcher shortcuts. */
public final class Shortcuts {
    private Shortcuts() {
    }

    /** Whether a shortcut with this id is pinned. */
    public static boolean isPinned(Context context, String id) {
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            if (shortcut.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }
}

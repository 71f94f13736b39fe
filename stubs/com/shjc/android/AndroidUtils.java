/*
 * Broadcasts the launcher's install-shortcut request for the calling activity and asks for no
 * duplicate.
 */
package com.shjc.android;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the maker's Android helpers: sends the launcher's install-shortcut broadcast. */
public class AndroidUtils {
    public static void addShortcutToDesktop(Activity activity, int nameRes, int iconRes) {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setClass(activity, activity.getClass());

        Intent it = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        it.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(nameRes));
        it.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, iconRes));
        it.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        it.putExtra("duplicate", false);
        activity.sendBroadcast(it);
    }
}

/*
 * Captures screen metrics and the application context once at startup into static fields that
 * other code reads directly. init must run before those fields are used. Later calls return at
 * once, and after init the stored width is always the larger side.
 */
package zckb.game.mi.constant;

import android.content.Context;

import com.shjc.f3d.debug.WLog;
import com.shjc.f3d.platform.PlatformInfo;

public class Constant {
    public static float screenDensity;
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static Context appContext;

    private static boolean mHasInited = false;

    public static void init(final Context context) {
        if (mHasInited) {
            return;
        }

        PlatformInfo.createSingleton(context);

        screenDensity = PlatformInfo.getSingleton().getScreenDensity();
        screenWidthPx = PlatformInfo.getSingleton().getScreenWidth();
        screenHeightPx = PlatformInfo.getSingleton().getScreenHeight();
        checkScreenOrantation();

        appContext = context.getApplicationContext();
        mHasInited = true;

        WLog.d("---------------screen info--------------- ");
        WLog.d("screen width: " + screenWidthPx);
        WLog.d("screen height: " + screenHeightPx);
        WLog.d("screen density: " + screenDensity);
        WLog.d("---------------screen info end--------------- ");
    }

    /**
     * Swaps the two sides when the screen reports portrait, so 1080 by 1920 becomes width 1920 and
     * height 1080.
     */
    private static void checkScreenOrantation() {
        if (screenWidthPx < screenHeightPx) { //横屏口h<w
            final int tmp = screenHeightPx;
            screenHeightPx = screenWidthPx;
            screenWidthPx = tmp;
        }
    }
}

package com.shjc.f3d.platform;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for the maker's 3D engine platform info: reports the screen's display metrics. */
public class PlatformInfo {
    private static PlatformInfo sInstance;

    private final DisplayMetrics mMetrics;

    private PlatformInfo(DisplayMetrics metrics) {
        mMetrics = metrics;
    }

    public static void createSingleton(Context context) {
        sInstance = new PlatformInfo(context.getResources().getDisplayMetrics());
    }

    public static PlatformInfo getSingleton() {
        return sInstance;
    }

    public float getScreenDensity() {
        return mMetrics.density;
    }

    public int getScreenWidth() {
        return mMetrics.widthPixels;
    }

    public int getScreenHeight() {
        return mMetrics.heightPixels;
    }
}

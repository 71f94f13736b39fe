package com.shjc.f3d.debug;

import android.util.Log;

/** Stand-in for the maker's 3D engine logger: forwards to android.util.Log. */
public class WLog {
    public static void d(String msg) {
        Log.d("WLog", msg);
    }
}

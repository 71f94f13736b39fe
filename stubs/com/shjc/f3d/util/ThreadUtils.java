package com.shjc.f3d.util;

/** Stand-in for the maker's 3D engine thread helpers. */
public class ThreadUtils {
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

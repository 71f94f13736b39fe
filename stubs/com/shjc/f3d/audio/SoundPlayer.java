/*
 * hasSound is true only for ids passed to addSound on this instance.
 */
package com.shjc.f3d.audio;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the maker's 3D engine sound-effect player: remembers added sounds and plays nothing. */
public class SoundPlayer {
    private static SoundPlayer sInstance;

    private final Set<Integer> mSounds = new HashSet<>();
    private boolean mEnabled = true;

    public static void createSingleton(Context context) {
        if (sInstance == null) {
            sInstance = new SoundPlayer();
        }
    }

    public static SoundPlayer getSingleton() {
        return sInstance;
    }

    public boolean hasSound(int resId) {
        return mSounds.contains(resId);
    }

    public void addSound(int resId) {
        mSounds.add(resId);
    }

    public void disableSound() {
        mEnabled = false;
    }
}

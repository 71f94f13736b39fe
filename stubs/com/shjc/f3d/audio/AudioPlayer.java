/*
 * Tracks play state only; once disable runs, play and start leave it stopped.
 */
package com.shjc.f3d.audio;

import android.content.Context;

/** Stand-in for the maker's 3D engine audio player: keeps the player's state and plays nothing. */
public class AudioPlayer {
    private static AudioPlayer sInstance;

    private int mTrack;
    private boolean mPlaying;
    private boolean mEnabled = true;

    public static void createSingleton(Context context) {
        if (sInstance == null) {
            sInstance = new AudioPlayer();
        }
    }

    public static AudioPlayer getSingleton() {
        return sInstance;
    }

    public void play(int resId, boolean loop) {
        if (mEnabled) {
            mTrack = resId;
            mPlaying = true;
        }
    }

    public void start() {
        if (mEnabled && mTrack != 0) {
            mPlaying = true;
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void disable() {
        mEnabled = false;
        mPlaying = false;
    }

    public void destory() {
        mPlaying = false;
        sInstance = null;
    }
}

package com.shjc.f3d.context;

/** Stand-in for the maker's 3D engine game controller: keeps the frame rate and pause state. */
public class GameController {
    private int mFps;
    private boolean mPaused;

    public int getFps() {
        return mFps;
    }

    public void setFps(int fps) {
        mFps = fps;
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }
}

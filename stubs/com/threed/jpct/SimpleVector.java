package com.threed.jpct;

/** Stand-in for the jPCT renderer's 3D vector. */
public class SimpleVector {
    public float x;
    public float y;
    public float z;

    public SimpleVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

package com.threed.jpct;

/** Stand-in for the jPCT renderer's 3D object: a mesh and a visibility flag. */
public class Object3D {
    private final Mesh mMesh;
    private boolean mVisibility = true;

    public Object3D(Mesh mesh) {
        mMesh = mesh;
    }

    public Mesh getMesh() {
        return mMesh;
    }

    public boolean getVisibility() {
        return mVisibility;
    }

    public void setVisibility(boolean visibility) {
        mVisibility = visibility;
    }
}

package com.threed.jpct;

/** Stand-in for the jPCT renderer's mesh: only triangle and vertex counts. */
public class Mesh {
    private final int mTriangleCount;
    private final int mVertexCount;

    public Mesh(int triangleCount, int vertexCount) {
        mTriangleCount = triangleCount;
        mVertexCount = vertexCount;
    }

    public int getTriangleCount() {
        return mTriangleCount;
    }

    public int getVertexCount() {
        return mVertexCount;
    }
}

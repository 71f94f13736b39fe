package com.threed.jpct;

import java.util.Enumeration;
import java.util.Vector;

/** Stand-in for the jPCT renderer's world: a list of objects. */
public class World {
    private final Vector<Object3D> mObjects = new Vector<>();

    public void addObject(Object3D o) {
        mObjects.add(o);
    }

    public int getSize() {
        return mObjects.size();
    }

    public Enumeration<Object3D> getObjects() {
        return mObjects.elements();
    }
}

package com.shjc.f3d.entity;

/** Stand-in for the maker's 3D engine entity component base class. */
public abstract class Component {
    public enum ComponentType { MOVE }

    public abstract ComponentType getType();
}

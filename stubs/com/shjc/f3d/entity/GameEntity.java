package com.shjc.f3d.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's 3D engine game entity: a map of components by type. */
public class GameEntity {
    private final Map<Component.ComponentType, Component> mComponents = new HashMap<>();

    public void addComponent(Component c) {
        mComponents.put(c.getType(), c);
    }

    public Component getComponent(Component.ComponentType type) {
        return mComponents.get(type);
    }
}

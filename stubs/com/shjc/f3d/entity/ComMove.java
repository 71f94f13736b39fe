package com.shjc.f3d.entity;

/** Stand-in for the maker's 3D engine movement component: holds speed values. */
public class ComMove extends Component {
    public float maxSpeed;
    public float speed;

    @Override
    public ComponentType getType() {
        return ComponentType.MOVE;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}

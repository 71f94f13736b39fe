package com.shjc.f3d.config;

/** Stand-in for the maker's 3D engine configuration flags. */
public class Config3D {
    public static boolean debug = false;
}

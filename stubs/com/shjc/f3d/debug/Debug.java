package com.shjc.f3d.debug;

/** Stand-in for the maker's 3D engine debug assertions. */
public class Debug {
    public static void assertNotNull(Object o) {
        if (o == null) {
            throw new RuntimeException("assert not null failed");
        }
    }
}

package com.melvalin.velrero.storage;

import p2.b_2;

/**
 * A subclass of b_2 that passes 0 to its constructor and adds nothing else.
 */
public final class VelreRoFileProvider extends b_2 {
    public VelreRoFileProvider() {
        super(0);
    }
}

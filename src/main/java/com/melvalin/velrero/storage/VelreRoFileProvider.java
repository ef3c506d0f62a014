package com.melvalin.velrero.storage;

import androidx.core.content.FileProvider;

/**
 * A subclass of FileProvider that passes 0 to its constructor and adds nothing else.
 */
public final class VelreRoFileProvider extends FileProvider {
    public VelreRoFileProvider() {
        super(0);
    }
}

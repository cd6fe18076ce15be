// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder that a component's archive is unpacked into. */
public class MWCtfExtractLocation {

    /** The cache: a folder named after the component id under java.io.tmpdir */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    /** The folder, or null for the cache */
    private final String fPath;

    /** Unpacks into the folder path. */
    public MWCtfExtractLocation(final String path) {
        fPath = path;
    }

    /** Gives the folder to unpack the component with this id into. */
    public File getDirectory(final String componentId) {
        return fPath == null ? new File(System.getProperty("java.io.tmpdir"), componentId) : new File(fPath);
    }
}

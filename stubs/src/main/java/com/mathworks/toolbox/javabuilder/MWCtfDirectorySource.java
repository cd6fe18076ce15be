// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the archive from the file {@code <directory>/<component name>.ctf}. */
public class MWCtfDirectorySource extends MWCtfSource {

    /** The folder that holds the archive */
    private final String fDirectory;

    /** Reads the archive from the folder directory. */
    public MWCtfDirectorySource(final String directory) {
        fDirectory = directory;
    }

    /** {@inheritDoc} */
    @Override
    public InputStream open(final String componentName) throws IOException {
        return new FileInputStream(new File(fDirectory, componentName + ".ctf"));
    }
}

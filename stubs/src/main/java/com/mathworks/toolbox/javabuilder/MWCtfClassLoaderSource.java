// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads the archive as the resource {@code <component name>.ctf} beside a class. */
public class MWCtfClassLoaderSource extends MWCtfSource {

    /** The class beside which the archive lies */
    private final Class<?> fClass;

    /** Reads the archive beside class c. */
    public MWCtfClassLoaderSource(final Class<?> c) {
        fClass = c;
    }

    /** {@inheritDoc} */
    @Override
    public InputStream open(final String componentName) throws IOException {
        final InputStream ctf = fClass.getResourceAsStream(componentName + ".ctf");
        if (ctf == null) {
            throw new FileNotFoundException(componentName + ".ctf beside " + fClass.getName());
        }
        return ctf;
    }
}

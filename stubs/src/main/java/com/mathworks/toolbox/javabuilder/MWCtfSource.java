// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's archive, {@code <component name>.ctf}, is read from. */
public abstract class MWCtfSource {

    /** Opens the named component's archive; throws IOException where there is none. */
    public abstract InputStream open(String componentName) throws IOException;
}

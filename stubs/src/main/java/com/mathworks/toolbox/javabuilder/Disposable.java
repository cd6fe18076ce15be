// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder;

/** An object that holds native resources until it is disposed. */
public interface Disposable {

    /** Frees the resources of this object. */
    void dispose();
}

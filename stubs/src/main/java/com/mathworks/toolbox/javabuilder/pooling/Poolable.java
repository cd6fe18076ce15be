// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/** The remote interface of a component, which a remote proxy exposes. */
public interface Poolable extends Remote {
}

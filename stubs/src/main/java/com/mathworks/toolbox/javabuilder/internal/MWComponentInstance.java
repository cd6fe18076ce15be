// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/** An instance of a component, which calls its functions through an MCR. */
public abstract class MWComponentInstance<T> implements Disposable {

    /** The MCR that runs the component */
    protected final MWMCR fMCR;

    /** An instance that runs on mcr. */
    protected MWComponentInstance(final MWMCR mcr) {
        fMCR = mcr;
    }

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        fMCR.dispose();
    }
}

// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder.internal;

/** A MATLAB function's name and numbers of arguments. Octave checks the numbers itself. */
public class MWFunctionSignature {

    /** The function's name */
    private final String fName;

    /** A signature of nout outputs and nin inputs, with or without varargout and varargin. */
    public MWFunctionSignature(final int nout, final boolean varargout, final String name,
            final int nin, final boolean varargin) {
        fName = name;
    }

    /** Gives the function's name. */
    public String getName() {
        return fName;
    }
}

// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder;

/** An error of the MCR or of a call into it. */
public class MWException extends Exception {

    /** An exception with the message of what went wrong. */
    public MWException(final String message) {
        super(message);
    }
}

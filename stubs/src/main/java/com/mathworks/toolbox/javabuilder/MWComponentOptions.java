// Stand-in for the MATLAB Runtime's javabuilder library.
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive is read from and unpacked into. */
public class MWComponentOptions {

    /** The folder the archive is unpacked into */
    private final MWCtfExtractLocation fExtractLocation;

    /** Where the archive is read from, or null */
    private MWCtfSource fCtfSource;

    /** Options of an extract location and a CTF source, which may be null. */
    public MWComponentOptions(final MWCtfExtractLocation extractLocation, final MWCtfSource ctfSource) {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /** Copies options. */
    public MWComponentOptions(final MWComponentOptions options) {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /** Gives the extract location. */
    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }

    /** Gives the CTF source, or null. */
    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    /** Sets the CTF source. */
    public void setCtfSource(final MWCtfSource ctfSource) {
        fCtfSource = ctfSource;
    }
}

package expt4;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The {@code Expt4MCRFactory} class provides static methods to construct
 * instances of an MCR initialized for the {@code expt4} component.
 */
public class Expt4MCRFactory
{  
    /** Component's uuid */
    private static final String sComponentId = "expt4_FDAB577BEC806369D3C10C3391E0771A";
    
    /** Component name */
    private static final String sComponentName = "expt4";

    /** Default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(Expt4MCRFactory.class)
        );
    
    /**
     * Private so the class is used only through its static methods.
     */
    private Expt4MCRFactory()
    {
        // Never called.
    }

    /**
     * Initializes a new instance of the MCR. If the given options have no CTF source,
     * the default CTF source is used.
     *
     * @param componentOptions Options to initialize the MCR.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // setCtfSource is applied to a new options object built from the argument rather than to
        // the caller's own instance.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            // Falls back to the default source, which locates the CTF through the Expt4MCRFactory
            // class.
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            Expt4MCRFactory.class, 
            sComponentName,  
            sComponentId,
            new int[]{9,0,0}
        );
    }

    /**
     * Initializes a new instance of the MCR with the default component options.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults are built with a class-loader CTF source, so the caller's options need no
        // substitute source.
        return newInstance(sDefaultComponentOptions);
    }
}

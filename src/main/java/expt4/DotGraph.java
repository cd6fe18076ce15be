package expt4;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Class DotGraph wraps the MATLAB function {@code Plot} of the {@code expt4} component.
 * 
 * <p>The {@code DotGraph} component produces the following Java methods:</p>
 * 
 * <pre>
 * &lt;b&gt;Plot&lt;/b&gt;
 * </pre>
 */
public class DotGraph extends MWComponentInstance<DotGraph> {
    
    /** Live instances of the class **/
    private static final Set<Disposable> sInstances = new HashSet<>();

    /** MCR function signature of the {@code Plot} Java method**/
    private static final MWFunctionSignature sPlotSignature = new MWFunctionSignature(
        0, false, "Plot", // function name: Plot
        2, false              // 0 output argument(s), 2 input argument(s)
    );

    /**
     * Single argument constructor
     * 
     * @param mcr
     *            A {@code MWMCR} instance
     */
    private DotGraph(final MWMCR mcr) throws MWException {
        // If super(mcr) throws, the instance is never added to sInstances, so only fully
        // constructed objects are tracked.
        super(mcr);
        // Register this instance
        synchronized (DotGraph.class) {
            // Registering the instance lets disposeAllInstances reach every live object, and the
            // class lock guards the shared HashSet across threads.
            sInstances.add(this);
        }
    }
    
    /**
     * Constructor using the default component options
     */
    public DotGraph() throws MWException {
        // Uses the factory defaults, which extract to the cache and load the CTF through the
        // factory's class loader.
        this(Expt4MCRFactory.newInstance());
    }
    
    /**
     * Helper method for the constructor
     * 
     * @param componentExtractToPath
     *            Path to the extracted CTF archive
     */
    private static MWComponentOptions getPathToComponentOptions(final String componentExtractToPath) {
        // The same directory is both the extraction target and the CTF source.
        return new MWComponentOptions(
            new MWCtfExtractLocation( componentExtractToPath ),
            new MWCtfDirectorySource( componentExtractToPath ) );
    }
    
    /**
     * Constructor to override the default CTF extraction location
     * 
     * @param componentExtractToPath
     *            Location to extract the component's CTF archive to
     */
    public DotGraph(final String componentExtractToPath) throws MWException {
        this(Expt4MCRFactory.newInstance(getPathToComponentOptions(componentExtractToPath)));
    }

    /**
     * Constructor to provide additional {@code MWComponentOptions} 
     * 
     * @param options 
     *          Options passed to the factory class.
     */
    public DotGraph(final MWComponentOptions options) throws MWException {
        this(Expt4MCRFactory.newInstance(options));
    }
    
    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose() {
        try {
            super.dispose();
        } finally {
            synchronized(DotGraph.class ) {
                // The removal sits in finally so the instance leaves sInstances even when
                // super.dispose() throws.
                sInstances.remove(this);
            }
        }
    }

    /**
     * Main entry point (used for testing or running the CTF automatically)
     * @param args Arguments from the command Line
     */
    public static void main(final String[] args) {
        try {
            MWMCR mcr = Expt4MCRFactory.newInstance();
            mcr.runMain( sPlotSignature, args);
            mcr.dispose();
        } catch (final Throwable e) {
            // Every Throwable, errors included, is printed rather than rethrown, so main returns
            // normally.
            e.printStackTrace();
        }
    }
    
    /**
     * Frees all native resources associated with all instances of this
     * object
     */
    public static void disposeAllInstances()
    {
        synchronized(DotGraph.class ) {
            // Iterate over a copy, since dispose() removes the instance from the set
            for( Disposable object : sInstances.toArray(new Disposable[0]) ) {
                // dispose() takes the same DotGraph.class lock, and Java monitors are reentrant,
                // so holding it across this loop does not deadlock.
                object.dispose();
            }
        sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code>Plot</code> Java method.
     *
     * @param lhs List of Objects receiving the function output arguments.
     *
     * @param rhs List of Objects containing the function input arguments.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void Plot(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sPlotSignature);
    }

    /**
     * Calls the <code>Plot</code> Java method with arrays of output and input arguments.
     *
     * @param lhs Array of Objects receiving the function output arguments.
     *
     * @param rhs Array of Objects containing the function input arguments.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void Plot(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList gives fixed-size views backed by the arrays, so outputs that invoke stores
        // in the lhs list land in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sPlotSignature);
    }

    /**
     * Calls the <code>Plot</code> Java method and returns its outputs as an array of Objects.
     *  
     * @param rhs Array of input arguments.
     * @return An Object array containing the Java representation of the output arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] Plot(Object... rhs) throws MWException {
        // The Plot signature declares zero outputs, so an empty output array is passed and
        // returned, and the result always has length 0.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sPlotSignature), 
                    sPlotSignature);
        return lhs;
    }

}

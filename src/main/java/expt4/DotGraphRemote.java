package expt4;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The interface {@code DotGraphRemote} specifies the methods in the Java class {@code DotGraph}
 * that a remote proxy exposes.
 */
public interface DotGraphRemote extends Poolable {
    //////////////////////////////////////////////////
    // Each method included in this interface declares "throws java.rmi.RemoteException".
    //////////////////////////////////
    
    /**
     * Frees native resources associated with this object
     * @throws java.rmi.RemoteException An error has occurred during the function call
     */
    public void dispose() throws RemoteException;

    //////////////////////////////////////////////////
    // Methods included from DotGraph.java
    //////////////////////////////////
    
    /**
     * Calls the {@code Plot} method and returns its outputs as an array of Objects.
     *  
     * @param rhs Array of input arguments.
     * @return An Object array containing the Java representation of the output arguments.
     * @throws java.rmi.RemoteException An error has occurred during the function call.
     */
    public Object[] Plot( Object... rhs) throws RemoteException;
}

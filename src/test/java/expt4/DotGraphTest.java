package expt4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of {@code DotGraph}, which run {@code Plot} on Octave.
 */
public class DotGraphTest {

    /** x of the points */
    private static final double[] sX = {1, 2, 3, 4};

    /** y of the points */
    private static final double[] sY = {4, 1, 5, 2};

    /** Folders for archives and their extraction */
    @Rule
    public final TemporaryFolder fFolder = new TemporaryFolder();

    /** Ends the Octave processes of a test */
    @After
    public void disposeAll() {
        DotGraph.disposeAllInstances();
    }

    /** Plot in its varargs and List forms, and with x and y of different lengths */
    @Test
    public void plotsWithTheDefaultComponent() throws Exception {
        final DotGraph graph = new DotGraph();
        assertEquals(0, graph.Plot(sX, sY).length);
        graph.Plot(Collections.emptyList(), Arrays.asList(sX, sY));
        assertThrows(MWException.class, () -> graph.Plot(sX, new double[] {1, 2}));
    }

    /** new DotGraph(dir) reads dir/expt4.ctf, and fails where there is none */
    @Test
    public void plotsWithTheArchiveOfAFolder() throws Exception {
        final File dir = fFolder.newFolder();
        try (InputStream ctf = DotGraph.class.getResourceAsStream("expt4.ctf")) {
            Files.copy(ctf, new File(dir, "expt4.ctf").toPath());
        }
        new DotGraph(dir.getPath()).Plot(sX, sY);
        assertThrows(MWException.class, () -> new DotGraph(fFolder.newFolder().getPath()));
    }

    /** Options with no CTF source get the default one, on a copy */
    @Test
    public void plotsWithOptionsThatHaveNoSource() throws Exception {
        final MWComponentOptions options = new MWComponentOptions(
            new MWCtfExtractLocation(fFolder.getRoot().getPath()), null);
        new DotGraph(options).Plot(sX, sY);
        assertNull(options.getCtfSource());
    }

    /** disposeAllInstances ends every instance */
    @Test
    public void disposesAllInstances() throws Exception {
        final DotGraph first = new DotGraph();
        final DotGraph second = new DotGraph();
        DotGraph.disposeAllInstances();
        assertThrows(MWException.class, () -> first.Plot(sX, sY));
        assertThrows(MWException.class, () -> second.Plot(sX, sY));
    }

    /** main reads its arguments as numbers and prints Octave's error */
    @Test
    public void mainPrintsTheError() {
        final PrintStream err = System.err;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            DotGraph.main(new String[] {"1:3", "[1 2]"});
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString(), printed.toString().contains("vector lengths must match"));
    }

    /** Plot and dispose through an exported DotGraphRemote, as the host's remote proxy calls them */
    @Test
    public void plotsThroughARemoteStub() throws Exception {
        System.setProperty("java.rmi.server.hostname", "localhost");
        final DotGraph graph = new DotGraph();
        final DotGraphRemote proxy = (DotGraphRemote) Proxy.newProxyInstance(
            DotGraphRemote.class.getClassLoader(), new Class<?>[] {DotGraphRemote.class},
            (p, m, args) -> DotGraph.class.getMethod(m.getName(), m.getParameterTypes()).invoke(graph, args));
        final DotGraphRemote stub = (DotGraphRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            stub.Plot(sX, sY);
            stub.dispose();
        } finally {
            UnicastRemoteObject.unexportObject(proxy, true);
        }
        assertThrows(MWException.class, () -> graph.Plot(sX, sY));
    }
}

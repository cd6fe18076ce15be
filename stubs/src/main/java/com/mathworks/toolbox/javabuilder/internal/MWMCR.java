// Stand-in for the MATLAB Runtime's javabuilder library, which runs the component on GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** An MCR: one Octave process, started in the folder that the component's archive is unpacked into. */
public class MWMCR {

    /** The line Octave prints when a command has ended */
    private static final String sDone = "@@mcr-done";

    /** The start of the line that carries Octave's error message */
    private static final String sError = "@@mcr-error ";

    /** The Octave process, null once disposed */
    private Process fOctave;

    /** Octave's input */
    private final Writer fInput;

    /** Octave's output */
    private final BufferedReader fOutput;

    /** Starts Octave in a folder. */
    private MWMCR(final File directory) throws IOException {
        fOctave = new ProcessBuilder("octave", "--no-gui", "--norc", "--quiet", "--no-line-editing")
            .directory(directory).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        fInput = new OutputStreamWriter(fOctave.getOutputStream(), StandardCharsets.UTF_8);
        fOutput = new BufferedReader(new InputStreamReader(fOctave.getInputStream(), StandardCharsets.UTF_8));
    }

    /** Unpacks the component's archive (a zip) into the extract location and starts Octave there. */
    public static MWMCR newInstance(final MWComponentOptions options, final Class<?> componentClass,
            final String name, final String id, final int[] version) throws MWException {
        final File directory = options.getExtractLocation().getDirectory(id);
        try (ZipInputStream ctf = new ZipInputStream(options.getCtfSource().open(name))) {
            for (ZipEntry entry; (entry = ctf.getNextEntry()) != null; ) {
                final File file = new File(directory, entry.getName());
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    Files.copy(ctf, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (final IOException e) {
            throw new MWException("Cannot read the archive of " + name + ": " + e.getMessage());
        }
        try {
            return new MWMCR(directory);
        } catch (final IOException e) {
            throw new MWException("Cannot start Octave: " + e.getMessage());
        }
    }

    /** Gives the input arguments as a List. */
    public static List<Object> getRhsCompat(final Object[] rhs, final MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /** Calls a function, each argument as a MATLAB literal, and draws; Plot has no outputs for lhs. */
    public void invoke(final List lhs, final List rhs, final MWFunctionSignature signature) throws MWException {
        final StringJoiner call = new StringJoiner(", ", signature.getName() + "(", "); drawnow");
        for (final Object arg : rhs) {
            call.add(literal(arg));
        }
        run(call.toString());
    }

    /** Calls a function with string arguments, then waits until every figure has been closed. */
    public void runMain(final MWFunctionSignature signature, final String[] args) throws MWException {
        invoke(Collections.emptyList(), Arrays.asList(args), signature);
        run("for h = get(0, 'children')', waitfor(h); end");
    }

    /** Ends Octave by closing its input; its figures close with it. */
    public synchronized void dispose() {
        if (fOctave != null) {
            try {
                fInput.close();
                fOctave.waitFor();
            } catch (final IOException | InterruptedException e) {
                fOctave.destroy();
            }
            fOctave = null;
        }
    }

    /** Runs a command in Octave and passes the lines it prints on to System.out. */
    private synchronized void run(final String command) throws MWException {
        if (fOctave == null) {
            throw new MWException("The MCR has been disposed");
        }
        String error = null;
        try {
            fInput.write("try, " + command + "; catch e, disp(['" + sError + "' strrep(e.message, \"\\n\", ' ')]);"
                + " end, disp('" + sDone + "'), fflush(stdout);\n");
            fInput.flush();
            for (String line; !sDone.equals(line = fOutput.readLine()); ) {
                if (line == null) {
                    throw new IOException("Octave has ended");
                } else if (line.startsWith(sError)) {
                    error = line.substring(sError.length());
                } else {
                    System.out.println(line);
                }
            }
        } catch (final IOException e) {
            throw new MWException("Octave failed: " + e.getMessage());
        }
        if (error != null) {
            throw new MWException(error);
        }
    }

    /** Writes a Java value as a MATLAB literal: null, a number, a boolean, a string, or an array of them. */
    private static String literal(final Object value) {
        if (value == null) {
            return "[]";
        } else if (value instanceof String) {
            return "['" + ((String) value).replace("'", "''").replace("\n", "' char(10) '") + "']";
        } else if (value.getClass().isArray()) {
            final boolean matrix = value.getClass().getComponentType().isArray();
            final StringJoiner items = new StringJoiner(matrix ? "; " : ", ", "[", "]");
            for (int i = 0; i < Array.getLength(value); i++) {
                items.add(literal(Array.get(value, i)));
            }
            return items.toString();
        }
        return value.toString().replace("Infinity", "Inf");
    }
}

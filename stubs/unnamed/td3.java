package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Replacement for the root shell library's shell: runs each job's commands in a fresh /bin/sh on
 * this machine. The setting "shell.path" (a system property) is put in front of PATH, so device
 * tools such as the getprop stand-in in stubs/bin are found there.
 */
public class td3 {
    public static final ExecutorService p = Executors.newCachedThreadPool();

    /** Root status: 1 or above means the shell has root. */
    public int g;

    public td3(int status) {
        this.g = status;
    }

    /** Runs the commands in one /bin/sh; lines go to out and err where those are not null. */
    public vw2 run(List<String> commands, List<String> out, List<String> err) {
        List<String> output = out != null ? out : new ArrayList<>();
        List<String> errors = err != null ? err : new ArrayList<>();
        try {
            ProcessBuilder builder = new ProcessBuilder("/bin/sh");
            String extra = System.getProperty("shell.path");
            if (extra != null && !extra.isEmpty()) {
                builder.environment().put("PATH", extra + File.pathSeparator + builder.environment().get("PATH"));
            }
            Process process = builder.start();
            Future<?> stderr = p.submit(() -> readLines(process.getErrorStream(), errors));
            try (OutputStream stdin = process.getOutputStream()) {
                for (String command : commands) {
                    stdin.write((command + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            readLines(process.getInputStream(), output);
            stderr.get();
            return new vw2(output, errors, process.waitFor());
        } catch (Exception e) {
            errors.add(String.valueOf(e));
            return new vw2(output, errors, 1);
        }
    }

    private static Void readLines(java.io.InputStream stream, List<String> into) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                into.add(line);
            }
        }
        return null;
    }
}

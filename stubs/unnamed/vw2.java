package unnamed;

import java.util.List;

/** Replacement for the root shell library's job result: output, errors and exit code. */
public final class vw2 {
    public final List<String> out;
    public final List<String> err;
    public final int code;

    public vw2(List<String> out, List<String> err, int code) {
        this.out = out;
        this.err = err;
        this.code = code;
    }

    public List<String> b() {
        return out;
    }

    public boolean c() {
        return code == 0;
    }
}

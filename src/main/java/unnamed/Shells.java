package unnamed;

import java.util.List;

/** The app's shells: the main root shell and the shell it runs Magisk queries in. */
public final class Shells {
    public static final td3 main = new td3(rootStatus());
    public static final td3 magisk = new td3(rootStatus());

    private Shells() {
    }

    /** 1 when this machine's shell runs as uid 0, else 0. */
    private static int rootStatus() {
        List<String> out = new ql2(new td3(0)).c("id -u").d().b();
        return out.size() == 1 && out.get(0).trim().equals("0") ? 1 : 0;
    }
}

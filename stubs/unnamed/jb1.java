// Stand-in for the failure of Kotlin's require: IllegalArgumentException with the message.
package unnamed;

public final class jb1 {
    private jb1() {
    }

    public static void a(String message) {
        d.e(message);
    }
}

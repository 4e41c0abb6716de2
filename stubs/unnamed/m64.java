// Stand-in for okio's Timeout; f() is throwIfReached.
package unnamed;

import java.io.IOException;
import okio.Timeout;

public class m64 extends Timeout {
    public void f() throws IOException {
        throwIfReached();
    }
}

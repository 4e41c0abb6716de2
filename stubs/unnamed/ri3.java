// Stand-in for okio's Source: a() is timeout(), d(byteCount, sink) is read(sink, byteCount).
package unnamed;

import java.io.Closeable;

public interface ri3 extends Closeable {
    m64 a();

    long d(long byteCount, xu sink);
}

/*
 * Adapts an InputStream into a ri3 source. d reads bytes straight into a segment claimed from the
 * xu sink and updates the sink's byte count. Each read is preceded by timeout.f(), and close
 * closes the wrapped stream. rethrow lets checked exceptions from the stream leave d without being
 * declared.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ri3 {
    public final InputStream input;
    public final m64 timeout;

    public InputStreamSource(InputStream input, m64 timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override // unnamed.ri3
    public final m64 a() {
        return this.timeout;
    }

    @Override // unnamed.ri3
    public final void close() throws IOException {
        this.input.close();
    }

    /**
     * Returns the number of bytes read, 0 when byteCount is 0, or -1 at end of stream.
     */
    @Override // unnamed.ri3
    public final long d(long byteCount, xu sink) {
        try {
            if (byteCount == 0) {
                return 0L;
            }
            if (byteCount >= 0) {
                try {
                    this.timeout.f();
                    k73 segment = sink.v(1);
                    // A single read never crosses the segment's 8192-byte end. For example, with
                    // byteCount 100000 and segment.c 3000, at most 5192 bytes are read.
                    int min = (int) Math.min(byteCount, 8192 - segment.c);
                    int inputStream = this.input.read(segment.a, segment.c, min);
                    if (inputStream == -1) {
                        // At end of stream, a segment that gained no bytes (b equals c) is passed
                        // to segment.a() and n73.a before -1 is returned.
                        if (segment.b == segment.c) {
                            sink.g = segment.a();
                            n73.a(segment);
                        }
                        return -1;
                    }
                    segment.c += inputStream;
                    long readCount = inputStream;
                    sink.h += readCount;
                    return readCount;
                } catch (AssertionError e) {
                    // Only AssertionErrors that kk4.a accepts are wrapped in IOException; any
                    // other is rethrown unchanged.
                    if (kk4.a(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
            }
            // A negative byteCount is reported through d.e with its value, for example "byteCount
            // < 0: -5".
            d.e(jo1.n("byteCount < 0: ", byteCount));
            return 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return "source(" + this.input + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

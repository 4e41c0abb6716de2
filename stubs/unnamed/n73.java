// Stand-in for okio's SegmentPool; the byte arrays are pooled by okio's own pool.
package unnamed;

import okio.Segment;
import okio.SegmentPool;

public final class n73 {
    private n73() {
    }

    /** recycle: hands the segment's bytes back to the pool. */
    public static void a(k73 segment) {
        SegmentPool.recycle(new Segment(segment.a, 0, 0, false, true));
    }

    /** take: an empty segment with pooled bytes. */
    public static k73 b() {
        return new k73(SegmentPool.take().data);
    }
}

// Stand-in for okio's Buffer: g is head (a ring of segments), h is size.
package unnamed;

public final class xu {
    public k73 g;
    public long h;

    /** writableSegment: the tail if it has minimumCapacity bytes free, else a new tail. */
    public k73 v(int minimumCapacity) {
        if (g == null) {
            k73 result = n73.b();
            result.next = result;
            result.prev = result;
            g = result;
            return result;
        }
        k73 tail = g.prev;
        if (tail.c + minimumCapacity > 8192) {
            tail = tail.push(n73.b());
        }
        return tail;
    }
}

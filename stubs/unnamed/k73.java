// Stand-in for okio's Segment: a is data, b is pos, c is limit; segments of a buffer form a ring.
package unnamed;

public final class k73 {
    public final byte[] a;
    public int b;
    public int c;
    public k73 next;
    public k73 prev;

    public k73(byte[] data) {
        this.a = data;
    }

    /** pop: unlinks this segment from its ring and returns its successor, or null if it was alone. */
    public k73 a() {
        k73 result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /** push: links segment after this one and returns it. */
    public k73 push(k73 segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}

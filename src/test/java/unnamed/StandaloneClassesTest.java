/*
 * Unit tests that pin down the observable behaviour of several standalone classes. They cover
 * UndoRedoStack's constructor checks and copies, and the sibling, parent and listener bookkeeping
 * of TreeNode. They also cover how InputStreamSource splits reads at segment ends, honours a
 * deadline and passes on stream failures. The rest check equals, hashCode and toString of two
 * value classes and two cached Throwable reflection lookups. Each test builds fresh objects,
 * sharing only the Node subclass and the badArgument helper.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class StandaloneClassesTest {
    /**
     * Minimal subclass with an empty accept, so the tree test can create plain nodes.
     */
    static final class Node extends TreeNode {
        public void accept(ik4 visitor) {
        }
    }

    /**
     * Fails the test unless body throws IllegalArgumentException, and returns that exception's
     * message so the exact wording can be compared.
     */
    private static String badArgument(ThrowingRunnable body) {
        return assertThrows(IllegalArgumentException.class, body).getMessage();
    }

    @Test
    public void undoRedoStackChecksCapacityAndCopiesLists() {
        // Zero capacity with empty lists must construct without throwing, while -1 is rejected
        // below.
        new UndoRedoStack(List.of(), List.of(), 0);
        assertEquals("Capacity must be a positive integer",
                badArgument(() -> new UndoRedoStack(List.of(), List.of(), -1)));
        // Each list holds one item, which alone does not exceed capacity 1, so the expected
        // failure means their combined size of 2 is what gets checked.
        assertEquals("Initial list of undo and redo operations have a size greater than the given capacity.",
                badArgument(() -> new UndoRedoStack(List.of(1), List.of(2), 1)));
        List<Object> undo = new ArrayList<>(List.of("a"));
        List<Object> redo = new ArrayList<>(List.of("b"));
        UndoRedoStack stack = new UndoRedoStack(undo, redo, 2);
        // Changing the caller's lists after construction must not reach the stack, so the
        // constructor is expected to copy both.
        undo.add("c");
        redo.clear();
        assertEquals(List.of("a"), stack.undoStack);
        assertEquals(List.of("b"), stack.redoStack);
    }

    @Test
    public void treeNodeKeepsLinksAndListeners() {
        Node root = new Node(), a = new Node(), b = new Node(), c = new Node();
        root.addChild(a);
        root.addChild(b);
        // addChild appends, so the later child b links back to a.
        assertSame(a, b.prev);
        // Inserting after the last child must make the new node the parent's last child, linked on
        // both sides and sharing the parent.
        b.insertAfter(c);
        assertSame(c, root.lastChild);
        assertSame(c, b.next);
        assertSame(b, c.prev);
        assertSame(root, c.parent);
        // Detaching both neighbours leaves b as the only child, with first and last pointing at it
        // and no sibling links.
        a.detach();
        c.detach();
        assertSame(b, root.firstChild);
        assertSame(b, root.lastChild);
        assertNull(b.prev);
        assertNull(b.next);
        // Attaching b to another parent must first unlink it from root, leaving root with no
        // children.
        new Node().addChild(b);
        assertNull(root.firstChild);
        assertNull(root.lastChild);

        vi3 listener = new vi3() {
        };
        List<Object> listeners = new ArrayList<>(List.of(listener));
        root.setListeners(listeners);
        // Clearing the passed list afterwards must not change root's listeners, so setListeners is
        // expected to copy.
        listeners.clear();
        assertEquals(List.of(listener), root.getListeners());
        root.setListeners(List.of());
        assertEquals(List.of(), root.getListeners());
    }

    @Test
    public void inputStreamSourceFillsSegmentsUpToTheirEnd() {
        // Markers at 8191 and 8192 sit on either side of an 8192-byte boundary.
        byte[] data = new byte[9000];
        data[8191] = 1;
        data[8192] = 2;
        InputStreamSource source = new InputStreamSource(new ByteArrayInputStream(data), new m64());
        xu sink = new xu();
        // Reads stop at the current segment's end: 8000, then only 192 of the 1000 asked (8192 -
        // 8000), then the remaining 808 in a new segment, then -1 at end of stream.
        assertEquals(8000, source.d(8000, sink));
        assertEquals(192, source.d(1000, sink));
        assertEquals(808, source.d(1000, sink));
        assertEquals(-1, source.d(1000, sink));
        assertEquals(9000, sink.h);
        assertEquals(1, sink.g.a[8191]);
        assertEquals(2, sink.g.prev.a[0]);

        xu empty = new xu();
        // An empty stream gives -1 at once and must leave empty.g null.
        assertEquals(-1, new InputStreamSource(new ByteArrayInputStream(new byte[0]), new m64()).d(5, empty));
        assertNull(empty.g);
        // A negative count is rejected with its value in the message.
        assertEquals("byteCount < 0: -1", badArgument(() -> source.d(-1, new xu())));
    }

    @Test
    public void inputStreamSourceChecksTimeoutAndWrapsErrors() {
        m64 timeout = new m64();
        ByteArrayInputStream input = new ByteArrayInputStream(new byte[10]);
        InputStreamSource source = new InputStreamSource(input, timeout);
        assertEquals(4, source.d(4, new xu()));
        // A deadline one nanosecond in the past must make the next read throw; available() still
        // being 6 shows no bytes were consumed.
        timeout.deadlineNanoTime(System.nanoTime() - 1);
        assertThrows(InterruptedIOException.class, () -> source.d(4, new xu()));
        assertEquals(6, input.available());

        // An AssertionError with a cause and the "getsockname failed" message is expected to
        // arrive as the cause of what is thrown, while a plain one must be rethrown unchanged.
        for (AssertionError error : List.of(new AssertionError("getsockname failed", new Exception()),
                new AssertionError("other"))) {
            InputStream failing = new InputStream() {
                @Override
                public int read() {
                    throw error;
                }
            };
            Throwable e = assertThrows(Throwable.class,
                    () -> new InputStreamSource(failing, new m64()).d(1, new xu()));
            assertSame(error, error.getCause() != null ? e.getCause() : e);
        }
    }

    @Test
    public void valueClassesCompareHashAndPrint() {
        nn2 span = new nn2();
        en2 paragraph = new en2();
        PlatformTextStyle style = new PlatformTextStyle(span, paragraph);
        assertEquals(style, new PlatformTextStyle(span, paragraph));
        // The two parts fold as 31 * span + paragraph, and the (null, null) case expects each null
        // part to count as 0.
        assertEquals(31 * span.hashCode() + paragraph.hashCode(), style.hashCode());
        assertNotEquals(style, new PlatformTextStyle(span, null));
        assertNotEquals(style, new PlatformTextStyle(new nn2(), paragraph));
        assertEquals(0, new PlatformTextStyle(null, null).hashCode());
        assertTrue(style.toString().startsWith("PlatformTextStyle(spanStyle=" + span + ", "));

        PopupLayoutPosition position = new PopupLayoutPosition(true, false, true);
        assertEquals(position, new PopupLayoutPosition(true, false, true));
        assertNotEquals(position, new PopupLayoutPosition(false, false, true));
        assertNotEquals(position, new PopupLayoutPosition(true, true, true));
        assertNotEquals(position, new PopupLayoutPosition(true, false, false));
        // Booleans hash as Boolean.hashCode does, 1231 for true and 1237 for false, folded with 31
        // in field order.
        assertEquals((1231 * 31 + 1237) * 31 + 1231, position.hashCode());
        assertEquals("PopupLayoutPosition(showBelow=true, showAbove=false, isRightAligned=true)",
                position.toString());
    }

    @Test
    public void throwableSuppressionMethodsAreFound() throws Exception {
        // Method.equals compares declaring class, name, parameter and return types, so the cached
        // lookups must be exactly Throwable's public methods.
        assertEquals(Throwable.class.getMethod("addSuppressed", Throwable.class),
                ThrowableSuppressionReflection.addSuppressedMethod);
        assertEquals(Throwable.class.getMethod("getSuppressed"),
                ThrowableSuppressionReflection.getSuppressedMethod);
    }
}

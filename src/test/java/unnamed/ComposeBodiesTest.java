/*
 * Robolectric tests call composable bodies by hand with a w11 instance and check the nodes that
 * appear under its root, by kind and props. FileStatInfoContent is checked for layout, labels,
 * values, enabled state and per-field callbacks. It is also checked for reuse of nodes and
 * callbacks on a second pass, and for a skipped pass that must not read any state. SettingsRow and
 * ContentLambda are checked for what they emit and what they pass on when run again. Before a
 * second pass each case calls c.next: false where the body must recompose, true where it must
 * skip.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.sukisu.ultra.dev.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeBodiesTest {
    /**
     * Labels of the twelve stat fields in display order; the path field ahead of them is checked
     * separately.
     */
    static final String[] STATS = {"ino", "dev", "nlink", "size", "atime", "atime_nsec", "mtime", "mtime_nsec",
        "ctime", "ctime_nsec", "blocks", "blksize"};

    /**
     * Passes the thirteen states in order: s[0] feeds the path field and s[1] to s[12] the stat
     * fields.
     */
    static FileStatInfoContent form(boolean readOnly, MutableState<String>... s) {
        return new FileStatInfoContent(readOnly, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10],
            s[11], s[12]);
    }

    static MutableState<String>[] states() {
        MutableState<String>[] s = new MutableState[13];
        // Each state starts as "v" plus its index, so a field's value shows which state it reads.
        for (int i = 0; i < 13; i++) s[i] = SnapshotStateKt.mutableStateOf("v" + i, SnapshotStateKt.structuralEqualityPolicy());
        return s;
    }

    /**
     * Walks depth first, parents before children, so fields come out in on-screen order: the path
     * field, then each row's two fields.
     */
    static List<w11.Node> fields(w11.Node node, List<w11.Node> out) {
        for (w11.Node child : node.children) {
            if (child.kind.equals("field")) out.add(child);
            fields(child, out);
        }
        return out;
    }

    @Test
    public void fileStatFormShowsEveryStateAndEditsOnlyItsOwn() {
        MutableState<String>[] s = states();
        FileStatInfoContent body = form(false, s);
        w11 c = new w11();
        body.invoke(null, c, 0);
        List<w11.Node> top = c.root.children;
        // Eight top-level nodes: the path field, six rows of two stat fields each, and the hint
        // text.
        assertEquals(8, top.size());
        assertEquals(App.instance().getString(R.string.file_or_directory_path_label), top.get(0).props.get("label"));
        // The modifier is compared by its text form.
        assertEquals("fillMaxWidth(1.0)", top.get(0).props.get("modifier").toString());
        for (int r = 1; r <= 6; r++) {
            assertEquals(new s13(hk1.X(), b5.q), top.get(r).props.get("measurePolicy"));
            assertEquals(2, top.get(r).children.size());
        }
        assertEquals(App.instance().getString(R.string.hint_use_default_value), top.get(7).props.get("text"));
        List<w11.Node> f = fields(c.root, new ArrayList<>());
        assertEquals(13, f.size());
        for (int i = 0; i < 13; i++) {
            if (i > 0) assertEquals(STATS[i - 1], f.get(i).props.get("label"));
            assertEquals("v" + i, f.get(i).props.get("value"));
            assertEquals(true, f.get(i).props.get("enabled"));
            ((Function1) f.get(i).props.get("onValueChange")).invoke("t" + i);
            // Typing into field i must change state i alone: states up to i hold "t" values and
            // the rest still hold "v" values.
            for (int j = 0; j < 13; j++) assertEquals((j <= i ? "t" : "v") + j, s[j].getValue());
        }
        w11.Node row = top.get(3);
        // Second pass after all edits: the fourth top node is the same object, every callback is
        // the same instance as before, and the values show the edits.
        c.next(false);
        body.invoke(null, c, 0);
        assertSame(row, c.root.children.get(3));
        List<w11.Node> g = fields(c.root, new ArrayList<>());
        for (int i = 0; i < 13; i++) {
            assertSame(f.get(i).props.get("onValueChange"), g.get(i).props.get("onValueChange"));
            assertEquals("t" + i, g.get(i).props.get("value"));
        }
    }

    @Test
    public void fileStatFormReadOnlyDisablesAllAndSkippedPassReadsNothing() {
        w11 c = new w11();
        form(true, states()).invoke(null, c, 0);
        // Read-only mode disables every field.
        for (w11.Node field : fields(c.root, new ArrayList<>())) assertEquals(false, field.props.get("enabled"));
        MutableState<String>[] unread = new MutableState[13];
        // States that fail on any read, so a skipped pass that touches them fails the case.
        for (int i = 0; i < 13; i++) unread[i] = new MutableState<>() {
            public String getValue() {
                throw new AssertionError("read on a skipped pass");
            }

            public void setValue(String value) {
            }

            public String component1() {
                return getValue();
            }

            public kotlin.jvm.functions.Function1<String, Unit> component2() {
                return value -> Unit.INSTANCE;
            }
        };
        c.next(true);
        // With changed 16 on a pass set to skip, nothing is emitted and exactly one skip is
        // counted.
        form(false, unread).invoke(null, c, 16);
        assertTrue(c.root.children.isEmpty());
        assertEquals(1, c.skipped);
    }

    @Test
    public void settingsRowRecomposesWithSameArgumentsAndUpdatedFlags() {
        Function1 onClick = text -> Unit.INSTANCE;
        hi1 shape = new hi1();
        jo text = new jo(), label = new jo(), supporting = new jo();
        w11 c = new w11();
        // The first pass emits one node whose value, label, placeholder and single-line flag come
        // straight from the arguments.
        SettingsRowKt.SettingsRow("Title", "val", onClick, yz1.g, "hint", true, shape, text, label, supporting, true, c, 0b100, 0b100100, 2);
        java.util.Map<String, Object> first = c.root.children.get(0).props;
        assertEquals(List.of("val", "Title", "hint", true), List.of(first.get("value"), first.get("label"),
            first.get("placeholder"), first.get("singleLine")));
        c.next(false);
        // Running the stored scope again with 1 emits the same single node with equal props.
        c.scope.invoke(c, 1);
        assertEquals(1, c.root.children.size());
        assertEquals(first, c.root.children.get(0).props);
        SettingsRowContent again = (SettingsRowContent) c.scope;
        // The scope keeps the arguments by identity and carries reshaped flags: 0b100 becomes
        // 0b011 and 0b100100 becomes 0b010010, while the default mask 2 is kept.
        assertEquals(0b011, again.changedFlags);
        assertEquals(0b010010, again.changedFlags2);
        assertEquals(2, again.defaultFlags);
        assertSame(onClick, again.onClick);
        assertSame(supporting, again.supportingStyle);
        assertEquals("Title", again.title);
    }

    @Test
    public void contentLambdaWrapsContentInARowUnlessKindZero() {
        for (int kind = 0; kind < 3; kind++) {
            List<Object> calls = new ArrayList<>();
            w11 c = new w11();
            // The content records the changed value it receives and emits one text node.
            new ContentLambda((scope, composer, changed) -> {
                calls.add(changed);
                return ((w11) composer).emit("text");
            }, kind).invoke(c, 0);
            // Kind 0 calls the content with 0 and emits its node bare; kinds 1 and 2 call it with
            // 6 inside a layout node whose measure policy is s13(hk1.c, b5.r).
            assertEquals(List.of(kind == 0 ? 0 : 6), calls);
            w11.Node first = c.root.children.get(0);
            assertEquals(kind == 0 ? "text" : "layout", first.kind);
            if (kind != 0) {
                assertEquals(new s13(hk1.c, b5.r), first.props.get("measurePolicy"));
                assertEquals("text", first.children.get(0).kind);
            }
            c.next(true);
            // On a pass set to skip with changed 2, the content is not called and nothing is
            // emitted.
            new ContentLambda((scope, composer, changed) -> calls.add(changed), kind).invoke(c, 2);
            assertEquals(1, calls.size());
            assertTrue(c.root.children.isEmpty());
        }
    }
}

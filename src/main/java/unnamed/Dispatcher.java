/*
 * Adapts one Callback to many input shapes. The kind fixed at construction picks how apply casts,
 * converts or checks its input before calling next, and what it returns. Most cases return
 * Unit.INSTANCE. Cases 2, 4, 12 and 17 return a computed value, and the default returns a wrapper
 * without calling next.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;

public final class Dispatcher implements Callback {
    public final Callback next;
    /**
     * Values 0 to 17 select a case; any other value takes the default branch.
     */
    public final int kind;

    public Dispatcher(Callback next, int kind) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0 -> {
                // Masking before the cast passes only the low 32 bits, so a value of 0x1_0000_0005
                // reaches next as 5.
                next.apply((int) (((IntWrapper) input).value & 0xffffffffL));
                return Unit.INSTANCE;
            }
            case 1 -> {
                // The callback receives true only for exactly 1; 0, 2 or -1 all give false.
                next.apply(((Integer) input) == 1);
                return Unit.INSTANCE;
            }
            case 2 -> {
                ActionEvent event = (ActionEvent) input;
                // A null event skips next entirely, and a null event or a null Scorer from next
                // both yield the 50.0 fallback.
                Scorer v = event != null ? (Scorer) next.apply(event) : null;
                return v != null ? v.score(event) : 50.0;
            }
            case 3 -> {
                next.apply((String) input);
                return Unit.INSTANCE;
            }
            case 4 -> {
                Object v = null;
                if (input instanceof GestureNode) {
                    GestureHandler handler = ((GestureNode) input).handler;
                    // a node without a handler counts as handled
                    v = handler != null ? ((Boolean) next.apply(handler)) : true;
                } else {
                    // For input that is not a GestureNode, v stays null and null is returned.
                    d.s("Node is not a GestureNode instance");
                }

                return v;
            }
            case 5 -> {
                // Unlike cases 0 to 3, this case and cases 6 and 13 to 16 tolerate a null next by
                // doing nothing.
                if (this.next == null) return Unit.INSTANCE;
                next.apply((String) input);
                return Unit.INSTANCE;
            }
            case 6 -> {
                if (this.next == null) return Unit.INSTANCE;
                next.apply((String) input);
                return Unit.INSTANCE;
            }
            case 7 -> {
                next.apply((Set) input);
                return Unit.INSTANCE;
            }
            case 8 -> {
                next.apply((Set) input);
                return Unit.INSTANCE;
            }
            case 9 -> {
                // Text that does not parse becomes 0, so "42" passes 42 and "abc" passes 0.
                Integer parsed = NumberParser.parseIntOrNull(10, (String) input);
                next.apply(parsed != null ? parsed : 0);
                return Unit.INSTANCE;
            }
            case 10 -> {
                Integer parsed = NumberParser.parseIntOrNull(10, (String) input);
                next.apply(parsed != null ? parsed : 0);
                return Unit.INSTANCE;
            }
            case 11 -> {
                next.apply((Integer) input);
                return Unit.INSTANCE;
            }
            case 12 -> {
                Step s = ((Step) next.apply((Action) input));
                // The read and reassignment of Store.openIds stay together under the lock, so
                // other holders of Store.lock cannot interleave between them.
                synchronized (Store.lock) {
                   Store.openIds = Store.openIds.with(s.getId());
                }
                return s;
            }
            case 13 -> {
                if (this.next == null) return Unit.INSTANCE;
                next.apply((Integer) input);
                return Unit.INSTANCE;
            }
            case 14 -> {
                if (this.next == null) return Unit.INSTANCE;
                next.apply((String) input);
                return Unit.INSTANCE;
            }
            case 15 -> {
                if (this.next == null) return Unit.INSTANCE;
                next.apply((String) input);
                return Unit.INSTANCE;
            }
            case 16 -> {
                if (this.next == null) return Unit.INSTANCE;
                next.apply((String) input);
                return Unit.INSTANCE;
            }
            case 17 -> {
                // next's result is returned as is, not replaced by Unit.
                return next.apply((Long) input);
            }
            default -> {
                // next is bound to the operation here rather than called.
                return new BoundOperation((Operation) input, next);
            }

        }
    }
}

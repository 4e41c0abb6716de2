package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda whose kind decides whether content is called directly or inside a row node
 * built from r13.a(hk1.c, b5.r, ...).
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Function3 content;

    public ContentLambda(Function3 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        int kind = this.kind;
        yz1 baseModifier = yz1.g;
        Unit unit = Unit.INSTANCE;
        u13 rowScope = u13.a;
        Function3 content = this.content;
        w11 $composer = (w11) p1;
        int $changed = (Integer) changed;
        // Kind 0 calls content directly with changed bits 0. Every other kind wraps it in a new
        // row node and passes 6.
        if (kind != 0) {
            // Kind 1 and every other nonzero kind run the same steps; only kind 0 differs.
            if (kind != 1) {
                // The body runs only when R agrees, given bit 1 and (changed & 3) != 2. Otherwise
                // U() skips the group.
                if ($composer.R($changed & 1, ($changed & 3) != 2)) {
                    s13 measurePolicy = r13.a(hk1.c, b5.r, $composer, 54);
                    int compositeKeyHash = Long.hashCode($composer.T);
                    tl2 density = $composer.l();
                    b02 materializedModifier = jk.K($composer, baseModifier);
                    o80 setRoot = r70.b;
                    $composer.d0();
                    if ($composer.S) {
                        $composer.k(setRoot);
                    } else {
                        $composer.m0();
                    }
                    cd setMeasurePolicy = r70.f;
                    p84.l(setMeasurePolicy, $composer, measurePolicy);
                    cd setDensity = r70.e;
                    p84.l(setDensity, $composer, density);
                    cd setCompositeKeyHash = r70.g;
                    p84.l(setCompositeKeyHash, $composer, Integer.valueOf(compositeKeyHash));
                    c7 setCompositeKeyHash2 = r70.h;
                    p84.k(setCompositeKeyHash2, $composer);
                    cd setModifier = r70.d;
                    p84.l(setModifier, $composer, materializedModifier);
                    // Called between node setup and q(true), so whatever content emits becomes a
                    // child of this row.
                    content.invoke(rowScope, $composer, 6);
                    $composer.q(true);
                } else {
                    $composer.U();
                }
                return unit;
            } else {
                if ($composer.R($changed & 1, ($changed & 3) != 2)) {
                    s13 measurePolicy = r13.a(hk1.c, b5.r, $composer, 54);
                    int compositeKeyHash = Long.hashCode($composer.T);
                    tl2 density = $composer.l();
                    b02 materializedModifier = jk.K($composer, baseModifier);
                    o80 setRoot = r70.b;
                    $composer.d0();
                    if ($composer.S) {
                        $composer.k(setRoot);
                    } else {
                        $composer.m0();
                    }
                    cd setMeasurePolicy = r70.f;
                    p84.l(setMeasurePolicy, $composer, measurePolicy);
                    cd setDensity = r70.e;
                    p84.l(setDensity, $composer, density);
                    cd setCompositeKeyHash = r70.g;
                    p84.l(setCompositeKeyHash, $composer, Integer.valueOf(compositeKeyHash));
                    c7 setCompositeKeyHash2 = r70.h;
                    p84.k(setCompositeKeyHash2, $composer);
                    cd setModifier = r70.d;
                    p84.l(setModifier, $composer, materializedModifier);
                    content.invoke(rowScope, $composer, 6);
                    $composer.q(true);
                } else {
                    $composer.U();
                }
                return unit;
            }
        } else {
            if ($composer.R($changed & 1, ($changed & 3) != 2)) {
                content.invoke(rowScope, $composer, 0);
            } else {
                $composer.U();
            }
            return unit;
        }
    }
}

package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;

/**
 * kind picks how inner's value is adapted: run it and return unit or TRUE, or convert its Number
 * result.
 */
public final class ValueSupplier implements o01 {
    public final o01 inner;
    public final int kind;

    public ValueSupplier(int kind, o01 inner) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                inner.a();
                return unit;
            case 1:
                inner.a();
                return unit;
            case 2:
                inner.a();
                return Boolean.TRUE;
            case 3:
                return tg.c.f(((Number) inner.a()).floatValue());
            case 4:
                float f = ((Number) inner.a()).floatValue();
                // Complement: 0.25 becomes 0.75. Values outside [0, 1] are not clamped here.
                return Float.valueOf(1.0F - f);
            case 5:
                // The test is strictly below, so 0.5 gives false.
                return Boolean.valueOf(((Number) inner.a()).floatValue() < 0.5f);
            case 6:
                inner.a();
                return unit;
            case 7:
                // intValue drops the fraction of a floating result, so 2.9 becomes 2.
                return Integer.valueOf(((Number) inner.a()).intValue());
            case 8:
                try {
                    // The cast checks only List, not the element type.
                    return (List) inner.a();
                } catch (Exception e) {
                    // The supplier may throw this checked exception without declaring it.
                    if (e instanceof SSLPeerUnverifiedException) {
                        // Only this exception maps to wp0.g; every other exception is rethrown
                        // unchanged.
                        return wp0.g;
                    }
                    throw e;
                }
            case 9:
                inner.a();
                return unit;
            case 10: {
                // Clamp to [0, 1].
                float val = ((Number) inner.a()).floatValue();
                // NaN fails both tests and is returned as NaN. 1.4 becomes 1.0.
                if (val < 0.0f) {
                    val = 0.0f;
                }
                if (val > 1.0f) {
                    val = 1.0f;
                }
                return Float.valueOf(val);
            }
            case 11: {
                // Clamp to [0, 1].
                float val = ((Number) inner.a()).floatValue();
                if (val < 0.0f) {
                    val = 0.0f;
                }
                if (val > 1.0f) {
                    val = 1.0f;
                }
                return Float.valueOf(val);
            }
            case 12:
                inner.a();
                return Boolean.TRUE;
            case 13:
                inner.a();
                return unit;
            case 14:
                inner.a();
                return unit;
            case 15:
                inner.a();
                return unit;
            case 16:
                inner.a();
                return unit;
            case 17:
                // Only kinds 17 to 19 and the default allow a null inner; the other kinds call it
                // unconditionally.
                if (inner != null) {
                    inner.a();
                }
                return unit;
            case 18:
                if (inner != null) {
                    inner.a();
                }
                return unit;
            case 19:
                if (inner != null) {
                    inner.a();
                }
                return unit;
            case 20:
                inner.a();
                return Boolean.TRUE;
            default:
                if (inner != null) {
                    inner.a();
                }
                return unit;
        }
    }
}

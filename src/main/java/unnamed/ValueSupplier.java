package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind picks how inner's value is adapted: run it and return unit or TRUE, or convert its Number
 * result.
 */
public final class ValueSupplier implements Function0 {
    public final Function0 inner;
    public final int kind;

    public ValueSupplier(int kind, Function0 inner) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                inner.invoke();
                return unit;
            case 1:
                inner.invoke();
                return unit;
            case 2:
                inner.invoke();
                return Boolean.TRUE;
            case 3:
                return tg.c.f(((Number) inner.invoke()).floatValue());
            case 4:
                float f = ((Number) inner.invoke()).floatValue();
                // Complement: 0.25 becomes 0.75. Values outside [0, 1] are not clamped here.
                return Float.valueOf(1.0F - f);
            case 5:
                // The test is strictly below, so 0.5 gives false.
                return Boolean.valueOf(((Number) inner.invoke()).floatValue() < 0.5f);
            case 6:
                inner.invoke();
                return unit;
            case 7:
                // intValue drops the fraction of a floating result, so 2.9 becomes 2.
                return Integer.valueOf(((Number) inner.invoke()).intValue());
            case 8:
                try {
                    // The cast checks only List, not the element type.
                    return (List) inner.invoke();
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
                inner.invoke();
                return unit;
            case 10: {
                // Clamp to [0, 1].
                float val = ((Number) inner.invoke()).floatValue();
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
                float val = ((Number) inner.invoke()).floatValue();
                if (val < 0.0f) {
                    val = 0.0f;
                }
                if (val > 1.0f) {
                    val = 1.0f;
                }
                return Float.valueOf(val);
            }
            case 12:
                inner.invoke();
                return Boolean.TRUE;
            case 13:
                inner.invoke();
                return unit;
            case 14:
                inner.invoke();
                return unit;
            case 15:
                inner.invoke();
                return unit;
            case 16:
                inner.invoke();
                return unit;
            case 17:
                // Only kinds 17 to 19 and the default allow a null inner; the other kinds call it
                // unconditionally.
                if (inner != null) {
                    inner.invoke();
                }
                return unit;
            case 18:
                if (inner != null) {
                    inner.invoke();
                }
                return unit;
            case 19:
                if (inner != null) {
                    inner.invoke();
                }
                return unit;
            case 20:
                inner.invoke();
                return Boolean.TRUE;
            default:
                if (inner != null) {
                    inner.invoke();
                }
                return unit;
        }
    }
}

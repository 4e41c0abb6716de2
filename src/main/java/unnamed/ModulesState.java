package unnamed;

import java.util.Map;

/**
 * The modules screen's state. Only items (module id to item state) is read and written by name;
 * the other fields keep their position as their name.
 */
public final class ModulesState {
    public final boolean flag0;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Map<String, ItemState> items;
    public final Object value5;
    public final Object value6;
    public final boolean flag7;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;
    public final Object value12;
    public final Object value13;

    public ModulesState(boolean flag0, Object value1, Object value2, Object value3, Map<String, ItemState> items,
            Object value5, Object value6, boolean flag7, boolean flag8, boolean flag9, boolean flag10, boolean flag11,
            Object value12, Object value13) {
        this.flag0 = flag0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.items = items;
        this.value5 = value5;
        this.value6 = value6;
        this.flag7 = flag7;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.value12 = value12;
        this.value13 = value13;
    }

    /** A copy with the given values; a set bit i in mask keeps the state's field i instead. */
    public static ModulesState copy$default(ModulesState state, boolean flag0, Object value1, Object value2,
            Object value3, Map<String, ItemState> items, Object value5, Object value6, boolean flag7, boolean flag8,
            boolean flag9, boolean flag10, boolean flag11, Object value12, Object value13, int mask) {
        return new ModulesState((mask & 1) != 0 ? state.flag0 : flag0,
                (mask & 2) != 0 ? state.value1 : value1,
                (mask & 4) != 0 ? state.value2 : value2,
                (mask & 8) != 0 ? state.value3 : value3,
                (mask & 16) != 0 ? state.items : items,
                (mask & 32) != 0 ? state.value5 : value5,
                (mask & 64) != 0 ? state.value6 : value6,
                (mask & 128) != 0 ? state.flag7 : flag7,
                (mask & 256) != 0 ? state.flag8 : flag8,
                (mask & 512) != 0 ? state.flag9 : flag9,
                (mask & 1024) != 0 ? state.flag10 : flag10,
                (mask & 2048) != 0 ? state.flag11 : flag11,
                (mask & 4096) != 0 ? state.value12 : value12,
                (mask & 8192) != 0 ? state.value13 : value13);
    }
}

package unnamed;

/**
 * The flash screen's state. Only fileName and the flag set with it (flag5) are written by name;
 * the other fields keep their position as their name.
 */
public final class UiState {
    public final boolean flag0;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final boolean flag5;
    public final String fileName;
    public final Object value7;

    public UiState(boolean flag0, Object value1, Object value2, Object value3, Object value4, boolean flag5,
            String fileName, Object value7) {
        this.flag0 = flag0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.flag5 = flag5;
        this.fileName = fileName;
        this.value7 = value7;
    }

    /** A copy with the given values; a set bit i in mask keeps the state's field i instead. */
    public static UiState copy$default(UiState state, boolean flag0, Object value1, Object value2, Object value3,
            Object value4, boolean flag5, String fileName, Object value7, int mask) {
        return new UiState((mask & 1) != 0 ? state.flag0 : flag0,
                (mask & 2) != 0 ? state.value1 : value1,
                (mask & 4) != 0 ? state.value2 : value2,
                (mask & 8) != 0 ? state.value3 : value3,
                (mask & 16) != 0 ? state.value4 : value4,
                (mask & 32) != 0 ? state.flag5 : flag5,
                (mask & 64) != 0 ? state.fileName : fileName,
                (mask & 128) != 0 ? state.value7 : value7);
    }
}

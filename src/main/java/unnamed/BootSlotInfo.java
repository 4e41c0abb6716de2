package unnamed;

/** Kernel found in one boot slot: its version and its build string (from "#" on). */
public record BootSlotInfo(String slot, String version, String build) {
}

package unnamed;

/** The device daemon's boot config: spoofed kernel release and version, and whether shell is allowed. */
public record ConfigInfo(String spoofRelease, String spoofVersion, boolean allowShell) {
}

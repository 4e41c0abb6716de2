package unnamed;

/** The newest release found by the update check; the empty constructor gives the empty info. */
public record LatestVersionInfo(long versionCode, String downloadUrl, String changelog) {
    public LatestVersionInfo() {
        this(0L, "", "");
    }
}

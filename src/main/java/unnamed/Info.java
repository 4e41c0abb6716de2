package unnamed;

/** A title and a summary. */
public final class Info {
    public final String title;
    public final String summary;

    public Info(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }
}

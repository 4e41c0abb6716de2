package unnamed;

/** A started step of an action, known by its id. */
public class Step {
    private final long id;

    public Step(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}

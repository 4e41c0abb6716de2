package unnamed;

/** Rates an action event. */
public interface Scorer {
    double score(ActionEvent event);
}

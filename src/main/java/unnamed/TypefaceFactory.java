package unnamed;

public interface TypefaceFactory extends ju0 {
    /**
     * Returns the wd4 built for the given spec.
     */
    wd4 create(sa4 spec);
}

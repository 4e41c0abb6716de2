// Stand-in for a Compose Shape; the recording composer only passes it on.
package unnamed;

public class hi1 {
}

// Stand-in for a Compose TextStyle handed to a settings row; the recording composer only passes it on.
package unnamed;

public class jo {
}

// Stand-in for a Compose TextStyle from the theme; the recording composer only passes it on.
package unnamed;

public class h54 {
}

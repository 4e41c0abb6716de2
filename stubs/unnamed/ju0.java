// Stand-in for the font library's resolver interface that TypefaceFactory extends.
package unnamed;

public interface ju0 {
}

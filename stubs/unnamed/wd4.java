// Stand-in for the typeface type TypefaceFactory.create returns.
package unnamed;

public interface wd4 {
}

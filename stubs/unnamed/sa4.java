// Stand-in for the font spec TypefaceFactory.create takes.
package unnamed;

public interface sa4 {
}

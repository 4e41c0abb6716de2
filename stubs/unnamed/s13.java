// Stand-in for a Compose MeasurePolicy: a row's, by its arrangement and alignment.
package unnamed;

public record s13(vj arrangement, br alignment) {
}

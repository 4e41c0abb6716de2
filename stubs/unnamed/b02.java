// Stand-in for Compose's Modifier: an ordered chain of elements, each described by a string.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class b02 {
    public final List<String> elements;

    public b02(List<String> elements) {
        this.elements = elements;
    }

    /** This chain followed by one more element. */
    public b02 then(String element) {
        List<String> chain = new ArrayList<>(elements);
        chain.add(element);
        return new b02(List.copyOf(chain));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b02 && ((b02) other).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", elements);
    }
}

package unnamed;

/**
 * A string state: the value a text field shows, set by the field's change handler.
 */
public class b92 {
    private String value;

    public b92(String value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Immutable wrapper around a single name string.
 */
package app.session;

public class Label {

    public final String name;

    public Label(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

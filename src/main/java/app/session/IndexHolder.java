/*
 * Wraps a public, mutable int index with a getter.
 */
package app.session;

public class IndexHolder {

    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Immutable Group holding an identifier, a display label and the given Item array, which is stored
 * and returned without copying.
 */
package dataimpl;

import data.Group;
import data.Item;

public class GroupItem implements Group {

    public final String name;
    public final String label;
    public final Item[] children;

    public GroupItem(
        String groupId,
        String groupName,
        Item[] groupChildren) {

        name = groupId;
        label = groupName;
        children = groupChildren;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Item[] getChildren() {
        return children;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * True only when the identifier and label text differ, e.g. "a" and "A". A null identifier
     * throws NullPointerException.
     */
    @Override
    public boolean hasDifferentLabel() {
        return !name.equals(label);
    }
}

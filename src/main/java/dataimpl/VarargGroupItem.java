/*
 * Immutable VarargGroup like GroupItem, but it takes children as varargs and has no label
 * comparison.
 */
package dataimpl;

import androidx.annotation.NonNull;

import data.Item;
import data.VarargGroup;

public class VarargGroupItem implements VarargGroup {

    public final String name;
    public final String label;
    public final Item[] children;

    /**
     * Separate child arguments arrive in a new array, while a passed Item[] is stored as that same
     * array; no children give an empty array.
     */
    public VarargGroupItem(
        @NonNull String groupId,
        @NonNull String groupName,
        Item... groupChildren) {

        name = groupId;
        label = groupName;
        children = groupChildren;
    }

    @NonNull
    @Override
    public String getLabel() {
        return label;
    }

    @NonNull
    @Override
    public Item[] getChildren() {
        return children;
    }

    @Override
    public String getName() {
        return name;
    }
}

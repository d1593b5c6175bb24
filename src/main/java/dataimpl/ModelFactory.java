/*
 * Creates the data model objects (FlagEntry, DatedText, GroupItem and VarargGroupItem) and returns
 * them as their interface types. It also turns ItemSource entries into Items through
 * ItemMapper.toItem.
 */
package dataimpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;

import data.Flag;
import data.Group;
import data.Item;
import data.TimedText;
import data.VarargGroup;

import source.ItemSource;

public class ModelFactory {

    public static final String EMPTY = "";


    public Flag createEntry(
        @NonNull String uuid,
        @NonNull String value,
        boolean visible) {

        // every string starts with the empty prefix
        final Boolean enabled = value.startsWith(EMPTY);
        return new FlagEntry(uuid, value, visible, enabled);
    }

    /**
     * Keeps the entries in their given order; calling it with no arguments yields an empty array.
     */
    public Item[] createGroups(ItemSource.Entry... flags) {

        final List<Item> groups
            = new ArrayList<>();

        for (ItemSource.Entry flag : flags)
            groups.add(ItemMapper.toItem(flag));

        return groups.toArray(new Item[0]);
    }

    public TimedText createDatedText(
        @NonNull String uuid,
        @NonNull String name,
        @NonNull String value,
        @NonNull Date dateAdded) {

        return new DatedText(uuid, name, value, dateAdded);
    }

    public Group createGroup(String uuid, String name, Item[] flags) {
        return new GroupItem(uuid, name, flags);
    }


    public VarargGroup createVarargGroup(String uuid, @NonNull String name, Item... flags) {
        return new VarargGroupItem(uuid, name, flags);
    }
}

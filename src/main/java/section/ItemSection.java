package section;

import java.util.List;

/** A titled group of a sectioned list: its items. */
public interface ItemSection<C> {
    List<C> getItems();
}

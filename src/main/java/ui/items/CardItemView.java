package ui.items;

import soldatix.ViewLifecycle;

/**
 * Contract for card items: the view lifecycle plus whether the item accepts selection.
 */
public interface CardItemView extends ViewLifecycle {
    /**
     * @return true if a card item should be selectable based on item presentation
     */
    Boolean isSelectable();
}

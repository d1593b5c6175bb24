package data;

/**
 * A named group of items with a label that may differ from its name.
 */
public interface Group {
    String getName();

    String getLabel();

    Item[] getChildren();

    boolean hasDifferentLabel();
}

package data;

/**
 * A named group of items built from a variable argument list.
 */
public interface VarargGroup {
    String getName();

    String getLabel();

    Item[] getChildren();
}

package data;

/**
 * One entry of a group's children.
 */
public interface Item {
}

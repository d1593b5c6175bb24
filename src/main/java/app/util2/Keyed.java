package app.util2;

/**
 * Supplies the int key that KeyedArrays.indexByKey stores each element under.
 */
public interface Keyed {
    int getKey();
}

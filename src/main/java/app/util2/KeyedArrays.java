package app.util2;

import androidx.collection.SparseArrayCompat;

public class KeyedArrays {

    public static <T extends Keyed> SparseArrayCompat<T> indexByKey(T[] anArray, Class<T> clazz) {
        SparseArrayCompat<T> index = new SparseArrayCompat<>();
        // A null array or null element throws NullPointerException here.
        for (T t : anArray) {
            index.put(t.getKey(), t);
        }
        return index;
    }

}

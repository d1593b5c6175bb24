package app.util2;

import androidx.collection.m_2;

public class KeyedArrays {

    public static <T extends Keyed> m_2<T> indexByKey(T[] anArray, Class<T> clazz) {
        m_2<T> index = new m_2<>();
        // A null array or null element throws NullPointerException here.
        for (T t : anArray) {
            index.r(t.getKey(), t);
        }
        return index;
    }

}

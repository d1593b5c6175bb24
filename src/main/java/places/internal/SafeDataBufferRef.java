/*
 * Reads typed values from one row of a DataHolder, returning a caller-supplied default when a
 * column is missing or its cell is null. The list getters read a byte-array column, parse it as a
 * ValueLists protocol buffer, and fall back to the default when there are no bytes, the list is
 * empty or parsing fails. getParcelableList also deserializes each stored byte string with a
 * SafeParcelable creator.
 */
package places.internal;

import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.common.data.DataHolder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

public class SafeDataBufferRef extends DataBufferRef {
    public SafeDataBufferRef(DataHolder dataHolder, int dataRow) {
        super(dataHolder, dataRow);
    }

    public final float getFloat(String is, float defValue) {
        // Both checks must pass: hasColumn covers a column the holder lacks and hasNull covers a
        // null cell. Only then is the one-argument inherited getter called.
        if (hasColumn(is) && !hasNull(is)) {
            return getFloat(is);
        }
        return defValue;
    }

    public final String getString(String is, String defValue) {
        if (hasColumn(is) && !hasNull(is)) {
            return getString(is);
        }
        return defValue;
    }

    public final byte[] getByteArray(String is, byte[] defValue) {
        if (hasColumn(is) && !hasNull(is)) {
            return getByteArray(is);
        }
        return defValue;
    }

    /**
     * Returns defaultValue in three cases: no bytes, request.getStringCount() equal to 0, or a parse exception.
     * Parse errors are logged only when the tag allows ERROR level (6).
     */
    public final List<String> getStringList(String key, List<String> defaultValue) {
        // Passing null as the default makes a missing column and a null cell look the same as no
        // bytes.
        byte[] byteData = getByteArray(key, null);
        if (byteData == null) {
            return defaultValue;
        }
        try {
            ValueLists request = ValueLists.parseFrom(byteData);
            if (request.getStringCount() == 0) {
                return defaultValue;
            }
            return request.getStrings();
        } catch (InvalidProtocolBufferException e) {
            if (Log.isLoggable("SafeDataBufferRef", 6)) {
                Log.e("SafeDataBufferRef", "Cannot parse byte[]", e);
            }
            return defaultValue;
        }
    }

    public final List<Integer> getIntegerList(String key, List<Integer> defaultValue) {
        byte[] byteData = getByteArray(key, null);
        if (byteData == null) {
            return defaultValue;
        }
        try {
            ValueLists request = ValueLists.parseFrom(byteData);
            // An empty int list counts as absent, so a row storing zero ints returns defaultValue
            // rather than an empty list; a parse error is logged the same way as in getStringList.
            if (request.getIntCount() == 0) {
                return defaultValue;
            }
            return request.getInts();
        } catch (InvalidProtocolBufferException e) {
            if (Log.isLoggable("SafeDataBufferRef", 6)) {
                Log.e("SafeDataBufferRef", "Cannot parse byte[]", e);
            }
            return defaultValue;
        }
    }

    public final int getInt(String is, int defValue) {
        if (hasColumn(is) && !hasNull(is)) {
            return getInteger(is);
        }
        return defValue;
    }

    public final <E extends SafeParcelable> E getParcelable(String key, Parcelable.Creator<E> creator) {
        byte[] byteData = getByteArray(key, null);
        // There is no default parameter here: no bytes yields null, and deserialization errors are
        // not caught in this method.
        if (byteData == null) {
            return null;
        }
        return SafeParcelableSerializer.deserializeFromBytes(byteData, creator);
    }

    public final <E extends SafeParcelable> List<E> getParcelableList(String key, Parcelable.Creator<E> creator, List<E> defaultValue) {
        byte[] byteData = getByteArray(key, null);
        if (byteData == null) {
            return defaultValue;
        }
        try {
            ValueLists request = ValueLists.parseFrom(byteData);
            // For example, a stored list of three byte strings gives a three-element list of E,
            // and zero byte strings gives defaultValue.
            if (request.getBytesCount() == 0) {
                return defaultValue;
            }
            // Sized from request.getBytesCount(). Each element is deserialized with the given creator, keeping
            // the stored order.
            List<E> arrayList = new ArrayList(request.getBytesCount());
            for (ByteString byteArray : request.getBytesList()) {
                // toByteArray copies each ByteString into a new array before the creator reads it.
                arrayList.add(SafeParcelableSerializer.deserializeFromBytes(byteArray.toByteArray(), creator));
            }
            return arrayList;
        } catch (InvalidProtocolBufferException e) {
            if (Log.isLoggable("SafeDataBufferRef", 6)) {
                Log.e("SafeDataBufferRef", "Cannot parse byte[]", e);
            }
            return defaultValue;
        }
    }
}

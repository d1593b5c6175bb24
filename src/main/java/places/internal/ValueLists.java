/*
 * Decodes a protobuf byte array into three lists: UTF-8 strings from field 1, 32-bit ints from
 * field 2 in both unpacked and packed wire form, and byte strings from field 3. parseFrom reads
 * tags until readTag returns 0 at the end of input, appends each value in wire order and skips
 * every other field. The getters return read-only views of the lists, and the count methods give
 * their sizes.
 */
package places.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The protobuf message that SafeDataBufferRef reads list columns from: repeated strings (field 1),
 * repeated ints (field 2, packed or not) and repeated byte strings (field 3, each a serialized
 * parcelable). Parsed with protobuf's CodedInputStream; other fields are skipped.
 */
public final class ValueLists {
    private final List<String> strings = new ArrayList<>();
    private final List<Integer> ints = new ArrayList<>();
    private final List<ByteString> bytesList = new ArrayList<>();

    private ValueLists() {
    }

    public static ValueLists parseFrom(byte[] data) throws InvalidProtocolBufferException {
        ValueLists lists = new ValueLists();
        CodedInputStream in = CodedInputStream.newInstance(data);
        try {
            int tag;
            while ((tag = in.readTag()) != 0) {
                switch (tag) {
                    // Each case label is a full tag, the field number shifted left three bits and
                    // ORed with the wire type. For field 1, length-delimited, that is (1<<3)|2 =
                    // 10.
                    case (1 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        lists.strings.add(in.readStringRequireUtf8());
                        break;
                    case (2 << 3) | WireFormat.WIRETYPE_VARINT:
                        lists.ints.add(in.readInt32());
                        break;
                    case (2 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        // A packed field is a varint byte length followed by the ints back to
                        // back. pushLimit confines the inner loop to those bytes, and popLimit
                        // restores the outer limit. For example, a length of 3 followed by three
                        // one-byte varints adds exactly 3 ints.
                        int limit = in.pushLimit(in.readRawVarint32());
                        while (in.getBytesUntilLimit() > 0) {
                            lists.ints.add(in.readInt32());
                        }
                        in.popLimit(limit);
                        break;
                    case (3 << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED:
                        lists.bytesList.add(in.readBytes());
                        break;
                    default:
                        // skipField returns false for an end-group tag, which stops parsing here
                        // and keeps what has been read so far.
                        if (!in.skipField(tag)) {
                            return lists;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // InvalidProtocolBufferException extends IOException, so it is caught first and
            // rethrown unchanged instead of being rewrapped below.
            throw e;
        } catch (IOException e) {
            // Any other IOException from the stream is rewrapped, so callers deal with the single
            // declared exception type.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return lists;
    }

    public List<String> getStrings() {
        // A view, not a copy: callers cannot modify it, but it reflects the same backing list.
        return Collections.unmodifiableList(strings);
    }

    public int getStringCount() {
        return strings.size();
    }

    public List<Integer> getInts() {
        return Collections.unmodifiableList(ints);
    }

    public int getIntCount() {
        return ints.size();
    }

    public List<ByteString> getBytesList() {
        return Collections.unmodifiableList(bytesList);
    }

    public int getBytesCount() {
        return bytesList.size();
    }
}

/*
 * Holds one sampling period in microseconds and moves it through a Parcel as SafeParcelable field
 * 1. CREATOR reads back what writeToParcel writes, and equality and hashing depend on that period
 * alone.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * How often orientation updates are wanted (id 1, microseconds). The no-argument form is the
 * default request that DeviceOrientationRequestInternal falls back on.
 */
public final class DeviceOrientationRequest extends AbstractSafeParcelable {
    /**
     * 20000 microseconds is 20 ms, or 50 samples a second. Both the no-argument constructor and a
     * parcel without field 1 produce this value.
     */
    public static final long DEFAULT_SAMPLING_PERIOD_MICROS = 20000L;
    public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR = new Parcelable.Creator<DeviceOrientationRequest>() {
        @Override
        public DeviceOrientationRequest createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            long period = DEFAULT_SAMPLING_PERIOD_MICROS;
            // Reads each field header up to the end given by the object header. Field 1 replaces
            // the default and any other id is skipped, so a parcel with fields this class does not
            // know still reads.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    period = SafeParcelReader.readLong(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if the loop stopped anywhere other than exactly at the end, for example when
            // a field's length ran past it.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DeviceOrientationRequest(period);
        }

        @Override
        public DeviceOrientationRequest[] newArray(int size) {
            return new DeviceOrientationRequest[size];
        }
    };

    public final long samplingPeriodMicros;

    public DeviceOrientationRequest() {
        this(DEFAULT_SAMPLING_PERIOD_MICROS);
    }

    public DeviceOrientationRequest(long samplingPeriodMicros) {
        this.samplingPeriodMicros = samplingPeriodMicros;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceOrientationRequest && ((DeviceOrientationRequest) other).samplingPeriodMicros == this.samplingPeriodMicros;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR, so a period of 20000
        // hashes to 20000. Equal periods give equal hashes, which matches equals.
        return Long.valueOf(this.samplingPeriodMicros).hashCode();
    }

    @Override
    public String toString() {
        return "DeviceOrientationRequest[samplingPeriodMicros=" + this.samplingPeriodMicros + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.samplingPeriodMicros);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}

/*
 * Holds the outcome of stopping sessions: a Status and the affected sessions. It is written to a
 * Parcel in SafeParcel format and read back by SessionStopResultCreator. Field ids 2 and 3 must
 * match between writeToParcel and that creator. equals and hashCode both depend on the status and
 * sessions, so they stay consistent with each other.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

import common.Keep;
import common.Objects;

import annotation.Nullable2;

import api.Result;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelAnnotations.Constructor;
import safeparcel.SafeParcelAnnotations.Entity;
import safeparcel.SafeParcelAnnotations.Field;
import safeparcel.SafeParcelAnnotations.Param;
import safeparcel.SafeParcelAnnotations.Reserved;
import safeparcel.SafeParcelWriter;

import data.Session;

/**
 * Ids 4 and 1000 are marked reserved, so they are not to be reused for new fields.
 */
@Reserved({4, 1000})
@Entity(creator = "SessionStopResultCreator")
public class SessionStopResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<SessionStopResult> CREATOR = new SessionStopResultCreator();

    @Field(getter = "getStatus", id = 2)
    public final Status status;
    @Field(getter = "getSessions", id = 3)
    public final List<Session> sessions;

    @Constructor
    @Keep
    public SessionStopResult( @Param(id = 2) Status status,  @Param(id = 3) List<Session> list) {
        this.status = status;
        // The list is wrapped so callers cannot change it through this object.
        // Collections.unmodifiableList rejects null, so the list passed in must be non-null.
        this.sessions = Collections.unmodifiableList(list);
    }

    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionStopResult)) {
            return false;
        }
        SessionStopResult sessionStopResult = (SessionStopResult) o;
        // Two results are equal only when both their status and their session lists are equal, and
        // the order of sessions matters.
        if (!this.status.equals(sessionStopResult.status) || !Objects.equal(this.sessions, sessionStopResult.sessions)) {
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to finishObjectHeader so the header can record where
        // this object ends.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, getStatus(), flags, false);
        // Sessions go under id 3 and status under id 2, the same ids SessionStopResultCreator
        // reads.
        SafeParcelWriter.writeTypedList(parcel, 3, getSessions(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public List<Session> getSessions() {
        return this.sessions;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        // This combines the same two fields that equals compares, so equal results get equal hash
        // codes.
        return Objects.hashCode(this.status,  this.sessions);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add("status",  this.status)
                .add("sessions",  this.sessions)
                .toString();
    }
}

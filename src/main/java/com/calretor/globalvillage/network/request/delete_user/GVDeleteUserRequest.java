/*
 * Carries the fields of an account deletion request as private fields, each named on the wire by
 * its @Json key and each null until its setter runs. For a Java class, Moshi's reflective adapter
 * reads and writes the fields directly, so the getters and setters serve only Java and Kotlin
 * callers.
 */
package com.calretor.globalvillage.network.request.delete_user;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * Request body of deleteUserAccount in GVAPIServices.
 */
public final class GVDeleteUserRequest implements Serializable {
    @Nullable
    @Json(name = "email")
    private String email;
    @Nullable
    @Json(name = "platform")
    private String platform;
    /**
     * Boxed so that an unset type stays null rather than becoming 0.
     */
    @Nullable
    @Json(name = "type")
    private Integer type;
    @Nullable
    @Json(name = "remarks")
    private String remarks;

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    @Nullable
    public final String getPlatform() {
        return this.platform;
    }

    public final void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    @Nullable
    public final Integer getType() {
        return this.type;
    }

    public final void setType(@Nullable Integer type) {
        this.type = type;
    }

    @Nullable
    public final String getRemarks() {
        return this.remarks;
    }

    public final void setRemarks(@Nullable String remarks) {
        this.remarks = remarks;
    }
}

package com.calretor.globalvillage.network.request.user;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * Request body of register, updateDevice, resetPassword, userCheck in GVAPIServices. registerV1
 * posts the nested UserData alone.
 */
public final class GVUserRequest implements Serializable {
    @Nullable
    @Json(name = "data")
    private UserData data;

    @Nullable
    public final UserData getData() {
        return this.data;
    }

    public final void setData(@Nullable UserData data) {
        this.data = data;
    }

    public static final class UserData implements Serializable {
        @Nullable
        @Json(name = "uid")
        private String uid;
        @Nullable
        @Json(name = "email")
        private String email;

        @Nullable
        public final String getUid() {
            return this.uid;
        }

        public final void setUid(@Nullable String uid) {
            this.uid = uid;
        }

        @Nullable
        public final String getEmail() {
            return this.email;
        }

        public final void setEmail(@Nullable String email) {
            this.email = email;
        }
    }
}

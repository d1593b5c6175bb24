/*
 * Holds the JSON body for user account calls: an outer object whose only key, "data", wraps a
 * UserData of nullable strings. Each private field is bound to its wire key by @Json, and Moshi's
 * reflective adapter reads and writes those fields directly, so the JSON keys come from the
 * annotations, not from the getter names. Both classes implement Serializable, and UserData is
 * static, so a whole request can go through Java serialization as one object graph with no hidden
 * outer reference.
 */
package com.calretor.globalvillage.network.request.user;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * Request body of register, updateDevice, resetPassword, userCheck in GVAPIServices. registerV1
 * posts the nested UserData alone.
 */
public final class GVUserRequest implements Serializable {
    /**
     * Null until setData is called; setData keeps the given instance, not a copy, so setters
     * called on it afterwards change what this request sends.
     */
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

    /** The account: uid and email, and at sign-up the registration form's fields. */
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

        @Nullable
        @Json(name = "title")
        private String title;

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        @Json(name = "firstname")
        private String firstname;

        @Nullable
        public final String getFirstname() {
            return this.firstname;
        }

        public final void setFirstname(@Nullable String firstname) {
            this.firstname = firstname;
        }

        @Nullable
        @Json(name = "lastname")
        private String lastname;

        @Nullable
        public final String getLastname() {
            return this.lastname;
        }

        public final void setLastname(@Nullable String lastname) {
            this.lastname = lastname;
        }

        @Nullable
        @Json(name = "mobileCode")
        private String mobileCode;

        @Nullable
        public final String getMobileCode() {
            return this.mobileCode;
        }

        public final void setMobileCode(@Nullable String mobileCode) {
            this.mobileCode = mobileCode;
        }

        @Nullable
        @Json(name = "mobilenumber")
        private String mobilenumber;

        @Nullable
        public final String getMobilenumber() {
            return this.mobilenumber;
        }

        public final void setMobilenumber(@Nullable String mobilenumber) {
            this.mobilenumber = mobilenumber;
        }

        /**
         * Like the other fields, this is null by default; with Moshi's default settings a null
         * field is left out of the written JSON, while an empty string is still sent.
         */
        @Nullable
        @Json(name = "pass")
        private String pass;

        @Nullable
        public final String getPass() {
            return this.pass;
        }

        public final void setPass(@Nullable String pass) {
            this.pass = pass;
        }
    }
}

/*
 * Carries an EnrollmentParams inside an android.os.Binder object: the nested Builder collects the
 * params, build() passes them to validation.Checks.checkNotNull, and the constructor copies the
 * builder's reference into a public final field.
 */
package app.bridge;

import android.os.Binder;

import du.EnrollmentParams;

public class ParamsBinder extends Binder {
    public final EnrollmentParams params;

    public ParamsBinder(Builder builder) {
        params = builder.params;
    }

    public EnrollmentParams getParams() {
        return params;
    }

    public static class Builder {
        public EnrollmentParams params;

        public Builder setParams(EnrollmentParams params) {
            this.params = params;
            return this;
        }

        public ParamsBinder build() {
            validation.Checks.checkNotNull(params, "params");
            return new ParamsBinder(this);
        }
    }
}

package places;

import com.google.android.gms.common.api.Status;

/** Turns the status code a places DataHolder carries into the buffer's Status. */
final class StatusHelper {
    private StatusHelper() {
    }

    static Status toStatus(int statusCode) {
        return new Status(statusCode);
    }
}

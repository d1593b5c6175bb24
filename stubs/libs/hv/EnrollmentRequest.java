package hv;

import org.json.JSONObject;

/**
 * Stand-in for the Samsung Pay partner-enrollment library's request (no registry serves it; the
 * enrollment service is not rebuilt). Nothing in the app says what the request carries, so its
 * data is an empty JSON object, which EnrollmentManager hands to the service's initiate.
 */
public class EnrollmentRequest {
    public String getRequestData() {
        return new JSONObject().toString();
    }
}

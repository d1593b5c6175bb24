// Stand-in for the Marketing Cloud SDK's internal StatEvent, which no registry serves (see
// sfmcsdk/SFMCSdk.kt). Called members only: the JSON payload of a device stat, which takes the
// stat's duration in seconds.
package com.salesforce.marketingcloud.analytics.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class StatEvent {
    public final JSONObject payload = new JSONObject();

    public void setDuration(int seconds) throws JSONException {
        payload.put("duration", seconds);
    }
}

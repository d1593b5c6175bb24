/*
 * Keeps the PartnerRequest objects currently being tracked and logs each operation under LOG_TAG.
 * Every method is synchronized on the tracker, so adds, removals and lookups by request id from
 * different threads do not interleave.
 */
package app.samsungpay;

import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

import java.util.ArrayList;
import java.util.List;

public class RequestTracker {

    public static final String LOG_TAG = "SPAYSDK:RequestTracker";

    public static final int INVALID_ID = -1;

    public List<PartnerRequest> requests = null;

    public RequestTracker() {
        requests = new ArrayList<>();
    }

    public synchronized void add(PartnerRequest request) {
        Log.d(LOG_TAG, "add : " + request.b);
        requests.add(request);
    }

    /**
     * Clear all tracked requests.
     */
    public synchronized void clear() {
        Log.d(LOG_TAG, "clear");
        requests.clear();
    }

    public synchronized boolean containsRequest(int id) {
        Log.d(LOG_TAG, "isRequestExistInList");
        for (PartnerRequest request : requests) {
            // Matches on the request's b field, the same value that add and remove log; INVALID_ID
            // gets no special handling here.
            if (id == request.b)
                return true;
        }
        return false;
    }

    /**
     * Remove request from the request tracker.
     *
     * @param request request to remove.
     */
    public synchronized void remove(PartnerRequest request) {
        Log.d(LOG_TAG, "remove" + request.b);
        // List.remove compares with equals and removes only the first occurrence if the same
        // request was added twice.
        requests.remove(request);
    }

    /**
     * Return size of requests tracked.
     */
    public synchronized int size() {
        int size = requests.size();
        Log.d(LOG_TAG, "size " + size);
        return size;
    }

    /**
     * Return active requests.
     */
    public synchronized List<PartnerRequest> getRequests() {
        // Returns the live backing list itself, so a caller iterating it does so outside this
        // tracker's lock.
        return requests;
    }

    public synchronized boolean isEmpty() {
        return requests.isEmpty();
    }
}

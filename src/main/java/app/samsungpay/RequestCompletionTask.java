/*
 * Pairs a request with an h_2 service so that the two can be handed on later as a Runnable; run
 * passes both unchanged to the static PartnerRequest.h.
 */
package app.samsungpay;

import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;

public final class RequestCompletionTask implements Runnable {

    public final PartnerRequest request;
    public final com.samsung.android.sdk.samsungpay.v2.h_2 service;

    public RequestCompletionTask(PartnerRequest request, com.samsung.android.sdk.samsungpay.v2.h_2 service) {
        this.request = request;
        this.service = service;
    }

    public static Runnable create(PartnerRequest partnerRequest, com.samsung.android.sdk.samsungpay.v2.h_2 iSpayService) {
        return new RequestCompletionTask(partnerRequest, iSpayService);
    }

    @Override
    public void run() {
        PartnerRequest.h(request, service);
    }
}

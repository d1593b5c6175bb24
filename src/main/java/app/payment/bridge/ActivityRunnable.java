/*
 * Wraps a deferred call to PaymentRequestHelper.handleActivity as a Runnable, with the activity
 * and the animate flag fixed at construction so the call can be queued and run later with those
 * values.
 */
package app.payment.bridge;

import android.app.Activity;

public final class ActivityRunnable implements Runnable
{
    public final Activity activity;
    public final boolean animate;

    public ActivityRunnable(Activity activity, boolean animate)
    {
        this.activity = activity;
        this.animate = animate;
    }

    public static Runnable create(Activity activity, boolean animate)
    {
        return new ActivityRunnable(activity, animate);
    }

    @Override
    public void run()
    {
        PaymentRequestHelper.handleActivity(this.activity, this.animate);
    }
}

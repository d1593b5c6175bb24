/*
 * Receives data points from the binder stub and hands each one to the listener kept in a
 * ListenerHolder, wrapped in a DataPointNotifier; release clears that holder.
 */
package app.fitness.request;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.data.DataPoint;

import app.fitness.data.DataPointListenerStub;

public final class DataPointListenerAdapter extends DataPointListenerStub {
    public final ListenerHolder<DataPointListener> holder;

    public DataPointListenerAdapter(ListenerHolder<DataPointListener> listenerHolder) {
        // A null holder is rejected here, so later calls never have to check for one.
        this.holder = Preconditions.checkNotNull(listenerHolder);
    }

    public final void release() {
        this.holder.clear();
    }

    @Override
    public final void onDataPoint(DataPoint dataPoint) {
        this.holder.notifyListener(new DataPointNotifier(this, dataPoint));
    }
}

package app.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

import app.fitness.data.DataPointListenerStub;
import common.Preconditions;

public final class DataPointListenerAdapter extends DataPointListenerStub {
    public final com.google.android.gms.common.api.internal.f_2<DataPointListener> holder;

    public DataPointListenerAdapter(com.google.android.gms.common.api.internal.f_2<DataPointListener> listenerHolder) {
        // A null holder is rejected here, so release and onDataPoint never see a null holder.
        this.holder = Preconditions.checkNotNull(listenerHolder);
    }

    public final void release() {
        this.holder.a();
    }

    @Override
    public final void onDataPoint(DataPoint dataPoint) {
        // Each data point is wrapped in a DataPointNotifier and handed to the holder instead of
        // going to the listener directly.
        this.holder.d(new DataPointNotifier(this, dataPoint));
    }
}

package app.context;

import android.content.Context;

/**
 * What ItemCache hands each ItemBuilder before it builds: the context its item works in.
 */
public interface ItemContext {
    Context getContext();
}

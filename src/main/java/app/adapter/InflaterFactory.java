package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Gives the LayoutInflater that a feed's view holders are inflated with.
 */
public class InflaterFactory {
    public LayoutInflater create(Context context) {
        return LayoutInflater.from(context);
    }
}

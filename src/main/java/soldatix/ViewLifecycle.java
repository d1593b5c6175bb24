/*
 * Callbacks for a view component: creating its view from an inflater into an optional container,
 * creating with saved state, reporting back-press handling as a boolean, saving state and
 * destroying the view. Both Bundle parameters are marked non-null.
 */
package soldatix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ViewLifecycle {

    void createView(LayoutInflater inflater, @Nullable ViewGroup container);

    void onCreate(@NonNull Bundle savedInstanceState);

    boolean onBackPressed();

    void onSaveState(@NonNull Bundle savedInstanceState);

    void onDestroyView();
}

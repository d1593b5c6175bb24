package soldatix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import annotation.NonNull;
import annotation.Nullable2;

public interface ViewLifecycle {

    void createView(LayoutInflater inflater, @Nullable2 ViewGroup container);

    void onCreate(@NonNull Bundle savedInstanceState);

    boolean onBackPressed();

    void onSaveState(@NonNull Bundle savedInstanceState);

    void onDestroyView();
}

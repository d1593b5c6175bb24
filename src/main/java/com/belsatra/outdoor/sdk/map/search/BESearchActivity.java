/*
 * Screen that filters the SDK's points as the user types and, when one is tapped, stores it as a
 * way point and finishes. onCreate reads the target slot and the start text from the intent and
 * wires the input to filter. filter refills the shared results list that PointAdapter reads.
 * onPointChosen writes the point into the SDK at that slot and returns the slot to the caller.
 */
package com.belsatra.outdoor.sdk.map.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.map.BeCo;
import com.belsatra.outdoor.sdk.model.BEPoint;
import com.belsatra.outdoor.sdk.utils.Constants;
import com.belsatra.outdoor.sdk.utils.LanguageCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds a searchable point of the venue by name or category. The chosen point is stored as the
 * way point at the "position" extra, and the activity returns RESULT_OK; the caller reads the
 * point back from the SDK. The "location" extra is the text the search starts with.
 */
public class BESearchActivity extends AppCompatActivity {

    /**
     * Shared between filter, which rebuilds it, and PointAdapter, which reads it by index, so
     * every change has to be followed by notifyDataSetChanged.
     */
    private final List<BEPoint> results = new ArrayList<>();
    private PointAdapter adapter;
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_search);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Way point slot the chosen point goes to; it is 1 when the caller gives none.
        position = getIntent().getIntExtra("position", 1);
        EditText etSearch = findViewById(R.id.beSearchInput);
        RecyclerView rvResults = findViewById(R.id.beSearchResults);
        findViewById(R.id.beSearchBack).setOnClickListener(v -> finish());
        adapter = new PointAdapter();
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the whole filter over all points.
                filter(s.toString());
            }
        });
        String location = getIntent().getStringExtra("location");
        etSearch.setText(location == null ? "" : location);
        filter(etSearch.getText().toString());
    }

    /**
     * Searchable points whose name or category holds the query, ignoring case.
     */
    private void filter(String query) {
        // A blank query trims to an empty string, which every name contains, so all searchable
        // points are listed. For example, "  Gate " becomes "gate" and matches a search name
        // "North gate".
        String q = query.trim().toLowerCase(Locale.getDefault());
        results.clear();
        for (BEPoint point : BeCo.getInstance().getPoints()) {
            if (point.isSearchable() && point.getSearchName().toLowerCase(Locale.getDefault()).contains(q)) {
                results.add(point);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state view shows only when no point matched.
        findViewById(R.id.beSearchEmpty).setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onPointChosen(BEPoint point) {
        // The point is written to the SDK first; the caller gets only the slot back in the result
        // extra.
        BeCo.getInstance().addToWayPoint(point, position);
        setResult(RESULT_OK, new Intent().putExtra("position", position));
        finish();
    }

    private class PointAdapter extends RecyclerView.Adapter<PointAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_be_search_point, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int index) {
            BEPoint point = results.get(index);
            holder.tvName.setText(point.getName());
            if (point.getCategory() != null) {
                // English uses the category's name and any other language its translated name. A
                // point without a category clears the text, so a recycled row shows no stale
                // category.
                holder.tvCategory.setText(Constants.language.equals(LanguageCode.ENGLISH.getLanguage())
                        ? point.getCategory().getName() : point.getCategory().getNameTranslated());
            } else {
                holder.tvCategory.setText(null);
            }
            // The listener is set on every bind because rows are recycled and must call back with
            // the point now shown.
            holder.itemView.setOnClickListener(v -> onPointChosen(point));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvCategory;

            Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.beSearchPointName);
                tvCategory = itemView.findViewById(R.id.beSearchPointCategory);
            }
        }
    }
}

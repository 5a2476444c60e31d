/*
 * Shows a three-column grid of class entries and, on a tap, starts MCQSubjectActivity with the
 * chosen entry's title and id. onCreateView first reads the host activity's intent extras, which
 * may swap the default name and id arrays for a smaller or different set. It then builds the list
 * from those arrays through SupportUtil and binds it to a ClassAdapter. The arrays must be settled
 * before setupRecyclerView runs, because the list is built from them only once and the click
 * handler indexes that same list.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.config.statistics.BaseStatsFragment;
import com.config.statistics.model.StatisticsLevel;

import java.util.ArrayList;

import adapters.ClassAdapter;
import letest.ncertbooks.MCQSubjectActivity;
import letest.ncertbooks.R;
import letest.ncertbooks.model.ClassModel;
import letest.ncertbooks.utils.SupportUtil;

public class ClassListFragment extends BaseStatsFragment implements ClassAdapter.ClassClickListener {
    ClassAdapter adapter;
    /**
     * categoryNames and categoryIds are parallel: the name at index i belongs to the id at index
     * i, so any change must keep both the same length and order.
     */
    private String[] categoryNames = new String[]{"Class XII", "Class XI", "Class X", "Class IX", "Class VIII", "Class VII", "Class VI", "Class V", "Class IV", "Class III"};
    private int[] categoryIds = new int[]{1013, 1104, 1150, 1258, 1275, 1322, 1494, 36214, 40686, 40687};
    private Activity activity;
    private ArrayList<ClassModel> classModels;

    /**
     * Reads "cat_id" (0 when absent) and "title" from the host activity's intent and records them
     * as a statistics level. For a few ids it then replaces both arrays as a pair, and any other
     * id keeps the ten defaults. For example, cat_id 967555999 leaves a single entry, "Class X"
     * with id 1150.
     */
    private void readIntentExtras() {
        if (activity != null) {
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                int id = extras.getInt("cat_id", 0);
                String title = extras.getString("title");
                addStatistics(new StatisticsLevel(id, title));
                if (id == 9999) {
                    categoryNames = new String[]{"Class XII", "Class XI"};
                    categoryIds = new int[]{1013, 1104};
                }
                if (id == 966555999) {
                    categoryNames = new String[]{"Class XII", "Class X"};
                    categoryIds = new int[]{1013, 1150};
                }
                if (id == 967555999) {
                    categoryNames = new String[]{"Class X"};
                    categoryIds = new int[]{1150};
                }
                if (id == 968555999) {
                    categoryNames = new String[]{"Class XII"};
                    categoryIds = new int[]{1013};
                }
                // Same ten names as the defaults, but each paired with a different id.
                if (id == 15798) {
                    categoryNames = new String[]{"Class XII", "Class XI", "Class X", "Class IX", "Class VIII", "Class VII", "Class VI", "Class V", "Class IV", "Class III"};
                    categoryIds = new int[]{15799, 15800, 15801, 15802, 15803, 15804, 15805, 39153, 39988, 39989};
                }
            }

        }
    }

    private void setupRecyclerView(View view) {
        if (activity != null) {
            RecyclerView recyclerView = view.findViewById(2131296504);
            recyclerView.setHasFixedSize(true);
            // Three columns; the span lookup below makes view type 2 fill a whole row and view
            // type 1 take one cell.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter != null) {
                        int itemViewType = adapter.getItemViewType(position);
                        switch (itemViewType) {
                            case 1:
                                return 1;
                            case 2:
                                return 3;
                            default:
                                return -1;
                        }
                    }
                    // Until the adapter is assigned, every position takes a single cell.
                    return 1;
                }
            });
            // Built here, after readIntentExtras, so any replacement arrays are used;
            // onCustomClick reads titles and ids from this same list.
            classModels = SupportUtil.getClassModels(categoryNames, categoryIds);
            recyclerView.setLayoutManager(layoutManager);
            // Both branches pass 2; only the final flag differs, false for the NCERT English app
            // and true otherwise.
            if (SupportUtil.isAppNCERTEnglish(activity)) {
                adapter = new ClassAdapter(classModels, activity, this, 2, false);

            } else {
                adapter = new ClassAdapter(classModels, activity, this, 2, true);

            }
            recyclerView.setAdapter(adapter);
        }
    }

    public static ClassListFragment newInstance() {
        return new ClassListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_class, container, false);
        // activity must be set before the two helpers, since both do nothing while it is null.
        activity = getActivity();
        readIntentExtras();
        setupRecyclerView(view);
        return view;
    }

    @Override
    public void onCustomClick(int position) {
        Intent intent = new Intent(activity, MCQSubjectActivity.class);
        intent.putExtra("title", classModels.get(position).getTitle());
        intent.putExtra("cat_id", classModels.get(position).getId());
        activity.startActivity(intent);
    }
}

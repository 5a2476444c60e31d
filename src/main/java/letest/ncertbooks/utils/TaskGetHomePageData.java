/*
 * Runs after NetworkUtil.getHomeData, which stores the body this class reads. Each execute parses
 * the stored JSON in the background. When the result arrives, it replaces the contents of the
 * caller-owned list in place and notifies the adapter, so the adapter keeps the same list
 * instance. The callback field is read only when a result arrives, so it must be set before then.
 */
package letest.ncertbooks.utils;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.helper.callback.Response;
import com.helper.task.TaskRunner;

import java.util.ArrayList;

import adapters.HomeAdapter;
import letest.ncertbooks.model.HomeBeanData;
import letest.ncertbooks.model.HomeBeanEntity;

/** Reads the kept home data off the main thread and fills the shared list; callback gets null when none. */
public class TaskGetHomePageData {
    private final Activity activity;
    private final ArrayList<HomeBeanData> list;
    private final HomeAdapter adapter;
    private Response.Status<HomeBeanEntity> callback;
    /**
     * The field is static, so it counts calls across every instance: if execute runs twice, the
     * first result sees runs at 2, not 1, and is dropped.
     */
    private static int runs;

    public TaskGetHomePageData(Activity activity, ArrayList<HomeBeanData> list, RecyclerView recyclerView, HomeAdapter adapter) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
    }

    public void setCallback(Response.Status<HomeBeanEntity> callback) {
        this.callback = callback;
    }

    public void execute() {
        Context context = activity.getApplicationContext();
        int run = ++runs;
        TaskRunner.getInstance().executeAsync(() -> {
            String json = context.getSharedPreferences("home_data", Context.MODE_PRIVATE).getString("json", null);
            HomeBeanEntity entity = json == null ? null : new Gson().fromJson(json, HomeBeanEntity.class);
            // A body with missing or empty items counts as no data.
            return entity == null || entity.getItems() == null || entity.getItems().isEmpty() ? null : entity;
        }, entity -> {
            if (run != runs) {
                return; // a newer read (after a fetch kept new data) answers instead of this stale one
            }
            // With no data, the current list is left untouched.
            if (entity != null) {
                list.clear();
                list.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
            }
            if (callback != null) {
                callback.onSuccess(entity);
            }
        });
    }
}

/*
 * onCreateView builds the list and reads the arguments. In bookmark mode or when offline it calls
 * load(null) directly; otherwise it first requests get-updates for the category ids and passes the
 * parsed array, or null, to load. load writes any fetched articles to AppDatabase, reads the
 * matching ones back in the background, then refills items, the list that Adapter reads. Checking
 * a row's box goes through setBookmark, which updates both the row's article and the database.
 */
package updates;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.config.config.ConfigManager;
import com.config.util.ConfigUtil;
import com.google.gson.Gson;
import com.helper.task.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import database.AppDatabase;
import letest.ncertbooks.BaseApplication;
import letest.ncertbooks.ImportantInfoDesActivity;
import letest.ncertbooks.R;

/** Articles of "cat_id" (fetched, kept, else kept ones) or, with "isbookmark" 1, the bookmarked ones. */
public class UpdatesFragment extends Fragment {
    /**
     * Changed only in load's result callback, and each change is followed by notifyDataSetChanged.
     */
    private final ArrayList<AppDatabase.Article> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private TextView noData;
    private String catIds;
    private boolean bookmarks;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_updates, container, false);
        noData = view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Missing arguments act as an empty bundle, which leaves catIds null and bookmarks off.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        catIds = args.getString("cat_id");
        // getInt defaults to 0, so any value other than 1 means category mode.
        bookmarks = args.getInt("isbookmark") == 1;
        if (bookmarks || !ConfigUtil.isConnected(requireContext())) {
            load(null);
        } else {
            Map<String, String> params = new HashMap<>();
            // A null catIds is sent as an empty string.
            params.put("cat_ids", catIds == null ? "" : catIds);
            ConfigManager.getInstance().getData(0, "main_host", "get-updates", params, (ok, data) -> {
                // A failed request or an unparseable body leaves this null, so load just lists
                // what is already stored.
                AppDatabase.Article[] fetched = null;
                if (ok) {
                    try {
                        fetched = new Gson().fromJson(data, AppDatabase.Article[].class);
                    } catch (RuntimeException ignored) {
                    }
                }
                load(fetched);
            });
        }
        return view;
    }

    /** Saves what was fetched (if any) and lists from AppDatabase, off the main thread. */
    private void load(AppDatabase.Article[] fetched) {
        AppDatabase db = BaseApplication.getInstance().getDbHelper();
        // Saving and reading run in one callDBFunction, so the list already includes the rows just
        // saved.
        TaskRunner.getInstance().executeAsync(() -> db.callDBFunction(() -> {
            if (fetched != null) {
                db.saveArticles(fetched);
            }
            return db.getArticles(catIds, bookmarks);
        }), result -> {
            // The result can arrive after the view is destroyed; noData would then belong to a
            // dead view, so the update is skipped.
            if (getView() == null) {
                return;
            }
            items.clear();
            // A null result leaves the list empty and shows noData.
            if (result != null) {
                items.addAll(result);
            }
            adapter.notifyDataSetChanged();
            noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /** Stores the flag; the bookmark list is read again so that an un-bookmarked article leaves it. */
    private void setBookmark(AppDatabase.Article article, boolean checked) {
        // The in-memory article changes first, so a rebind shows the new state before the database
        // write finishes.
        article.bookmark = checked;
        AppDatabase db = BaseApplication.getInstance().getDbHelper();
        TaskRunner.getInstance().executeAsync(() -> db.callDBFunction(() -> {
            db.setBookmark(article.id, checked);
            return null;
        }), result -> {
            // In category mode the list is not reloaded; the row just keeps its new checkbox
            // state.
            if (bookmarks) {
                load(null);
            }
        });
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass is created here.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_update, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AppDatabase.Article a = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(a.title);
            ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText(a.date);
            CheckBox bookmark = holder.itemView.findViewById(R.id.cb_bookmark);
            // A recycled row still carries the listener for its previous article; if it were left
            // in place, setChecked below would write that article's bookmark.
            bookmark.setOnCheckedChangeListener(null);
            bookmark.setChecked(a.bookmark);
            bookmark.setOnCheckedChangeListener((button, checked) -> setBookmark(a, checked));
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ImportantInfoDesActivity.class);
                intent.putExtra("id", a.id);
                intent.putExtra("title", a.title);
                intent.putExtra("show_date", a.date);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

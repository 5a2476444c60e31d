/*
 * Shows HomeBeanData titles as RecyclerView rows and hands the clicked item, with its view, to a
 * HomeDataCallback. Rows come from item_home, whose root view must be a TextView because binding
 * casts it. The list is kept by reference and read at each bind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import letest.ncertbooks.R;
import letest.ncertbooks.model.HomeBeanData;
import letest.ncertbooks.tasks.HomeDataCallback;

/** A row per home item showing its title; a tap goes to the callback. */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<HomeBeanData> list;
    private final HomeDataCallback<HomeBeanData> callback;

    public HomeAdapter(ArrayList<HomeBeanData> list, HomeDataCallback<HomeBeanData> callback) {
        this.list = list;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeBeanData item = list.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        // The lambda holds the item bound here, so a tap reports that item even if positions shift
        // before the next rebind.
        holder.itemView.setOnClickListener(v -> callback.onItemClicked(v, item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

/*
 * Binds a list of ClassModel items into RecyclerView cells that each show one title in a TextView,
 * and forwards taps to a ClassClickListener as an adapter position. The list is held by reference,
 * so changes to it show only after the caller notifies the adapter. The listener maps the position
 * back to its own data.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import letest.ncertbooks.R;
import letest.ncertbooks.model.ClassModel;

/** A grid cell (view type 1) per class showing its title; a tap reports the position. */
public class ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ClassModel> list;
    private final ClassClickListener listener;

    public interface ClassClickListener {
        void onCustomClick(int position);
    }

    public ClassAdapter(ArrayList<ClassModel> list, Activity activity, ClassClickListener listener, int viewType, boolean flag) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass. The root view of item_class must be a
        // TextView, since binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getTitle());
        // The position is read when the tap happens rather than at bind time, so it follows moves
        // made since the row was bound.
        holder.itemView.setOnClickListener(v -> listener.onCustomClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

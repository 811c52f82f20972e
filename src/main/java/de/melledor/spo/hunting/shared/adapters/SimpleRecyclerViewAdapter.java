/*
 * Shows an ObservableList as RecyclerView rows inflated through data binding. The constructor
 * registers a ListChangedRecyclerViewHandler on the list so that later list changes reach this
 * adapter. Each bind stores the item both in its holder and in the binding variable. A click on a
 * row's root view hands that stored item to the callback.
 */
package de.melledor.spo.hunting.shared.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler;

public class SimpleRecyclerViewAdapter<TModel> extends RecyclerView.Adapter<SimpleRecyclerViewAdapter<TModel>.ListItemViewHolder<TModel>>{
    public final int layoutRes;
    public final ObservableList<TModel> items;
    public final int variableId;

    /**
     * Read only when a holder is created, so setting it after rows exist leaves those holders with
     * the earlier value.
     */
    public Callback<TModel> callback;
    public int maxItems = Integer.MAX_VALUE;


    public SimpleRecyclerViewAdapter(final ObservableList<TModel> items,
                          @LayoutRes final int layoutRes,
                          final int variableId) {
        this.items = items;
        this.layoutRes = layoutRes;
        this.variableId = variableId;

        items.addOnListChangedCallback(new ListChangedRecyclerViewHandler<>(0, this));
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder<TModel> holder, int position) {
        final TModel item = this.items.get(position);
        holder.item = item;

        // A variableId of -1 means there is no binding variable; the item is then kept only in
        // holder.item for clicks.
        if(this.variableId != -1){
            holder.binding.setVariable(this.variableId, item);
        }

    }

    @Override
    public ListItemViewHolder<TModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false, null);
        return new ListItemViewHolder<>(binding, callback);
    }

    @Override
    public int getItemCount() {
        // Caps the row count. Example: 10 items with maxItems 3 give 3 rows, so only positions 0
        // to 2 are ever bound.
        return Math.min(this.items.size(), this.maxItems);
    }




    public class ListItemViewHolder<TModel> extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ViewDataBinding binding;
        public TModel item;
        public final Callback<TModel> callback;


        public ListItemViewHolder(ViewDataBinding binding, Callback<TModel> callback) {
            super(binding.getRoot());

            this.binding = binding;
            this.callback = callback;

            binding.getRoot().setOnClickListener(this);
        }


        @Override
        public final void onClick(View v) {
            // item stays null until the first bind, and callback is null when none was set before
            // the holder was created; in those cases a click does nothing.
            if(this.callback != null && this.item != null){
                this.callback.onItemClick(this.item);
            }
        }
    }


    public interface Callback<TModel>{
        void onItemClick(TModel item);
    }
}

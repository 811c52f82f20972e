/*
 * Forwards ObservableList changes to a RecyclerView adapter, shifting every reported position by
 * positionOffset so the list can start at a later adapter row, while a whole-list change triggers
 * a full refresh.
 */
package de.melledor.spo.hunting.shared.binding;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

public class ListChangedRecyclerViewHandler<TModel>
        extends ObservableList.OnListChangedCallback<ObservableList<TModel>> {
    public final RecyclerView.Adapter adapter;
    /**
     * Stays 0 when the constructor receives a negative offset, since only values of 0 or more are
     * stored.
     */
    public int positionOffset;

    public ListChangedRecyclerViewHandler() {
        throw null;
    }

    public ListChangedRecyclerViewHandler(int positionOffset, RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (positionOffset >= 0) {
            this.positionOffset = positionOffset;
        }
    }

    @Override
    public void onChanged(ObservableList sender) {

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        // Example: with offset 2, a change at list index 0 spanning 3 items is reported to the
        // adapter as rows 2 to 4.
        adapter.notifyItemRangeChanged(positionStart + positionOffset, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {

        adapter.notifyItemRangeInserted(positionStart + positionOffset, itemCount);
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition,
                                 int itemCount) {
        // A move is signalled as a removal at the old position followed by an insertion at the new
        // one, both shifted by the offset.
        adapter.notifyItemRangeRemoved(fromPosition + positionOffset, itemCount);
        adapter.notifyItemRangeInserted(toPosition + positionOffset, itemCount);
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {

        adapter.notifyItemRangeRemoved(positionStart + positionOffset, itemCount);
    }
}

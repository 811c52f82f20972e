/*
 * Keeps a PagerAdapter in step with an ObservableList by answering every kind of list event with a
 * full notifyDataSetChanged, since all four range callbacks route to onChanged.
 */
package de.melledor.spo.hunting.shared.binding;

import androidx.databinding.ObservableList;
import androidx.viewpager.widget.PagerAdapter;

import timber.log.Timber;

public class ListChangedViewPagerHandler<TModel> extends ObservableList.OnListChangedCallback<ObservableList<TModel>> {

    public final PagerAdapter adapter;

    public ListChangedViewPagerHandler(PagerAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public final void onChanged(ObservableList sender) {
        // If the adapter throws a NullPointerException while refreshing, the sender list is
        // cleared and the error is logged through Timber instead of propagating.
        try {
            adapter.notifyDataSetChanged();
        } catch (NullPointerException ex) {
            sender.clear();
            Timber.e("onChanged error: %s, %s", "LOG: Cant instantiateItems in FragmentStatePagerAdapter", ex.getMessage());
        }
    }

    @Override
    public final void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        // Range details are ignored; the pager is always refreshed in full.
        onChanged(sender);
    }

    @Override
    public final void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        onChanged(sender);
    }

    @Override
    public final void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        onChanged(sender);
    }

    @Override
    public final void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        onChanged(sender);
    }
}

/*
 * Keeps a dots indicator's dot count equal to the size of one observed list. Counts are read from
 * the stored list rather than the sender. A full change always resets the count, while each range
 * event sets it only when the indicator's current count differs.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import de.melledor.spo.hunting.shared.views.dotsindicators.DotsIndicator;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

class DotsIndicatorBindingAdapterListChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<Object>> {

    public final DotsIndicator indicator;
    /**
     * The list whose size is read; DotsIndicatorBindingAdapter registers this callback on this
     * same list.
     */
    public final ObservableList list;

    public DotsIndicatorBindingAdapterListChangedCallback(ObservableListDotsIndicator dotsIndicator, ObservableArrayList list) {
        this.indicator = dotsIndicator;
        this.list = list;
    }

    @Override
    public final void onChanged(ObservableList sender) {
        int count = this.list.size();
        indicator.setCount(count);
    }

    @Override
    public final void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        // Example: after 2 items are inserted into a list of 3, the size 5 differs from the count
        // 3, so the indicator is set to 5; a change that keeps the size makes no call.
        if (indicator.getCount() != list.size()) {
            indicator.setCount(list.size());
        }
    }

    @Override
    public final void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        if (indicator.getCount() != list.size()) {
            indicator.setCount(list.size());
        }
    }

    @Override
    public final void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        if (indicator.getCount() != list.size()) {
            indicator.setCount(list.size());
        }
    }

    @Override
    public final void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        if (indicator.getCount() != list.size()) {
            indicator.setCount(list.size());
        }
    }
}

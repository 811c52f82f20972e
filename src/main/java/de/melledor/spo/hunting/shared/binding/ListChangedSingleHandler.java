/*
 * Collapses every granular list event into a single onChanged call, so subclasses react to "the
 * list changed" without position details. The range methods are final, and the default onChanged
 * forwards to onListChanged, which does nothing unless it is overridden.
 */
package de.melledor.spo.hunting.shared.binding;

import androidx.databinding.ObservableList;

public abstract class ListChangedSingleHandler<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {

    @Override
    public final void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        // Positions and counts are dropped here; only the sender reaches the handler.
        onChanged(sender);
    }

    @Override
    public final void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
        onChanged(sender);
    }

    @Override
    public final void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
        onChanged(sender);
    }

    @Override
    public final void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
        onChanged(sender);
    }

    // Subclasses override either onChanged or onListChanged.
    @Override
    public void onChanged(ObservableList<T> sender) {
        onListChanged(sender);
    }

    public void onListChanged(ObservableList<T> sender) {
    }
}

/*
 * List that can be observed through data binding and replaces its whole contents on each setItems
 * call. It then tells observers only what changed, using a DiffUtil diff. A caller-supplied
 * Callback decides item identity and content equality. The diff result goes to an inner
 * ListUpdateCallback, which raises AbstractList's modCount on inserts and removals and forwards
 * each change to the ListChangeRegistry. Registered listeners therefore get fine-grained insert,
 * remove, change and move events.
 */
package de.melledor.spo.hunting.shared.tools;

import androidx.annotation.MainThread;
import androidx.databinding.ListChangeRegistry;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public class DiffObservableList<T> extends AbstractList<T> implements ObservableList<T> {
    /**
     * areItemsTheSame decides whether two entries are the same item; areContentsTheSame is only
     * asked about pairs that already match that way.
     */
    public interface Callback<T> {
        boolean areContentsTheSame(T oldItem, T newItem);

        boolean areItemsTheSame(T item1, T item2);

    }

    public final Callback<T> callback;

    /**
     * When true, DiffUtil also reports moves instead of treating them as a removal plus an
     * insertion.
     */
    public final boolean detectMoves;

    /**
     * Turns DiffUtil's update events into ObservableList notifications on the outer list.
     */
    public class ObservableListUpdateCallback implements ListUpdateCallback {
        @Override
        public final void onInserted(int position, int count) {
            // modCount goes up so an iterator opened before the update fails fast.
            incrementModCountForInsert(DiffObservableList.this);
            listChangeRegistry.notifyInserted(DiffObservableList.this, position, count);
        }

        @Override
        public final void onRemoved(int position, int count) {
            incrementModCountForRemove(DiffObservableList.this);
            listChangeRegistry.notifyRemoved(DiffObservableList.this, position, count);
        }

        @Override
        public final void onChanged(int position, int count, Object payload) {
            // The payload is dropped because the registry's change notice carries no payload.
            listChangeRegistry.notifyChanged(DiffObservableList.this, position, count);
        }

        @Override
        public final void onMoved(int fromPosition, int toPosition) {
            // DiffUtil reports one item per move, hence the count of 1.
            listChangeRegistry.notifyMoved(DiffObservableList.this, fromPosition, toPosition, 1);
        }
    }

    /**
     * Starts out empty, so the first setItems reports every new item as inserted.
     */
    public List<T> items = Collections.emptyList();

    public final ListChangeRegistry listChangeRegistry = new ListChangeRegistry();

    public final DiffObservableList<T>.ObservableListUpdateCallback updateCallback = new ObservableListUpdateCallback();

    // Unsupported; a Callback is required.
    public DiffObservableList() {
        // Throwing null throws a NullPointerException, so this constructor always fails.
        throw null;
    }

    public DiffObservableList(Callback<T> callback) {
        this.callback = callback;
        // Move detection is always on for lists built through this constructor.
        this.detectMoves = true;
    }


    public static void incrementModCountForInsert(DiffObservableList<?> list) {
        // modCount is a protected field of AbstractList; this static helper reaches it for the
        // inner callback.
        list.modCount++;
    }

    public static void incrementModCountForRemove(DiffObservableList<?> list) {
        list.modCount++;
    }


    @Override
    public final void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        listChangeRegistry.add(callback);
    }

    @Override
    public final T get(int index) {
        return items.get(index);
    }

    @Override
    public final void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        listChangeRegistry.remove(callback);
    }

    @Override
    public final int size() {
        return items.size();
    }

    @MainThread
    public final void setItems(List<T> items) {
        List<T> oldItems = this.items;
        // The diff is computed against the captured oldItems, so replacing this.items below does
        // not change what is compared.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getNewListSize() {
                // A null new list counts as empty for the diff, so every old item is reported as
                // removed.
                return items != null ? items.size() : 0;
            }

            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition);
                T newItem = items.get(newItemPosition);
                return DiffObservableList.this.callback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition);
                T newItem = items.get(newItemPosition);
                return DiffObservableList.this.callback.areContentsTheSame(oldItem, newItem);
            }
        }, detectMoves);
        // Items are swapped in before the updates are sent, so listeners that call get or size see
        // the new contents.
        this.items = items;
        // Sends the computed inserts, removals, moves and changes to the registry through
        // updateCallback.
        result.dispatchUpdatesTo(updateCallback);
    }
}

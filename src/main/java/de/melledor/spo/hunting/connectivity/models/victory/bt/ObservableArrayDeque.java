/*
 * Double-ended queue that also implements the data binding ObservableList interface, so registered
 * OnListChangedCallbacks are told about changes. Appends through add and addAll are reported as
 * insertions at the tail, and poll and clear are reported as removals from index 0. peek reads the
 * head without notifying. Every notice goes through the one ListChangeRegistry used by the private
 * notify helpers.
 */
package de.melledor.spo.hunting.connectivity.models.victory.bt;

import androidx.annotation.NonNull;
import androidx.databinding.ListChangeRegistry;
import androidx.databinding.ObservableList;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public class ObservableArrayDeque<T> extends ArrayDeque<T> implements ObservableList<T> {

    /**
     * Transient, so the field is null after deserialization; the notify helpers and
     * removeOnListChangedCallback skip a null registry, and addOnListChangedCallback recreates it.
     */
    private transient ListChangeRegistry mListeners = new ListChangeRegistry();
    /** Notifies listeners that a range of items was inserted. */
    private void notifyAdd(int positionStart, int itemCount) {
        ListChangeRegistry listeners = mListeners;
        if (listeners != null) {
            listeners.notifyInserted(this, positionStart, itemCount);
        }
    }
    /** Notifies listeners that a range of items was removed. */
    private void notifyRemove(int positionStart, int itemCount) {
        ListChangeRegistry listeners = mListeners;
        if (listeners != null) {
            listeners.notifyRemoved(this, positionStart, itemCount);
        }
    }
    @Override
    public void add(int index, T element) {
    }

    @Override
    public boolean add(T element) {
        super.add(element);
        // The new element is the tail, so a deque that holds 3 after the append reports position 2
        // with count 1. A null element makes ArrayDeque throw before anything is reported.
        notifyAdd(size() - 1, 1);
        return true;
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> collection) {
        return false;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        // The size is taken before appending, so 3 elements plus a 2-element collection report
        // position 3 with count 2. An empty collection makes super.addAll return false, and
        // nothing is reported.
        int size = size();
        if (super.addAll(collection)) {
            notifyAdd(size, size() - size);
            return true;
        }
        return false;
    }

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mListeners == null)
            mListeners = new ListChangeRegistry();
        mListeners.add(callback);
    }

    @Override
    public void clear() {
        // The size is read before clearing, so clearing 4 elements reports one removal covering
        // positions 0 to 3, and clearing an empty deque reports none.
        int size = size();
        super.clear();
        if (size != 0) {
            notifyRemove(0, size);
        }
    }

    @Override
    public T get(int index) {
        return null;
    }

    @Override
    public int indexOf(Object o) {
        return 0;
    }

    @Override
    public int lastIndexOf(Object o) {
        return 0;
    }

    @Override
    public ListIterator<T> listIterator() {
        return null;
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int index) {
        return null;
    }

    @Override
    public T peek() {
        return super.peek();
    }

    @Override
    public T poll() {
        T ret = super.poll();
        // ArrayDeque holds no nulls, so a null result only means the deque was empty and nothing
        // was removed.
        if (ret != null) {
            notifyRemove(0, 1);
        }
        return ret;
    }

    @Override
    public T remove(int index) {
        return null;
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mListeners != null) {
            mListeners.remove(callback);
        }
    }

    @Override
    public T set(int index, T element) {
        return null;
    }

    @NonNull
    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return null;
    }
}

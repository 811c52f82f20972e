/*
 * Keeps a dot indicator in sync with observable data: an ObservableInt drives the selected dot and
 * an ObservableList drives how many dots exist. Each setup call applies the current value at once,
 * then registers a callback for later changes.
 */
package de.melledor.spo.hunting.shared.views.dotsindicators

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

class ObservableListDotsIndicator(context: Context, attrs: AttributeSet) : DotsIndicator(context, attrs) {

    fun setupWith(observeSelected: ObservableInt) {
        // Applied before listening, since the callback only fires on later changes.
        setSelected(observeSelected.get())
        observeSelected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                // The cast holds because this callback is only registered on an ObservableInt.
                val position = (observable as ObservableInt).get()
                setSelected(position)
            }
        })
    }

    fun setObserveList(list: ObservableList<*>) {
        setCount(list.size)
        // The cast only bridges generic types, since ListObserver accepts any ObservableList. Each
        // call adds one more observer.
        @Suppress("UNCHECKED_CAST")
        (list as ObservableList<Any?>).addOnListChangedCallback(ListObserver(this) as ObservableList.OnListChangedCallback<ObservableList<Any?>>)
    }

    /**
     * Every change, whatever its range, resets the count to the list's full size; a null sender
     * gives zero dots.
     */
    class ListObserver(val indicator: DotsIndicator) : ObservableList.OnListChangedCallback<ObservableList<*>>() {
        override fun onChanged(sender: ObservableList<*>?) {
            val size = sender?.size ?: 0
            indicator.setCount(size)
        }

        override fun onItemRangeChanged(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
            val size = sender?.size ?: 0
            indicator.setCount(size)
        }

        override fun onItemRangeInserted(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
            val size = sender?.size ?: 0
            indicator.setCount(size)
        }

        override fun onItemRangeMoved(sender: ObservableList<*>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            val size = sender?.size ?: 0
            indicator.setCount(size)
        }

        override fun onItemRangeRemoved(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
            val size = sender?.size ?: 0
            indicator.setCount(size)
        }
    }
}

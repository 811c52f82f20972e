/*
 * Wires the row of a diary list holder to a debouncing click listener that calls its onSelect. The
 * row view must have the itemRelativeLayout id, or binding fails. unbind removes the listener.
 */
package de.melledor.spo.hunting.diary.adapters

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import de.melledor.spo.hunting.R

/** Binds the row click of ListItemViewHolder to its onSelect method; ButterKnife finds this class by name.  */
class `DiaryEntriesAdapter$ListItemViewHolder_ViewBinding` @UiThread
constructor(target: DiaryEntriesAdapter<*>.ListItemViewHolder, view: View) : Unbinder {
    private var clickView: View? = null

    init {

        var view = view
        view = Utils.findRequiredView(view, R.id.itemRelativeLayout, "method 'onSelect'")
        clickView = view
        view.setOnClickListener(DiaryEntriesAdapterListItemClickListener(target))
    }

    override fun unbind() {
        // A second unbind throws, because clickView is already null.
        val view = checkNotNull(clickView) { "Bindings already cleared." }
        view.setOnClickListener(null)
        clickView = null
    }
}

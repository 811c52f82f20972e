package de.melledor.spo.hunting.diary.adapters

import android.view.View

import butterknife.internal.DebouncingOnClickListener

/**
 * A [DebouncingOnClickListener] that forwards row clicks to the holder's onSelect.
 */
internal class DiaryEntriesAdapterListItemClickListener(private val holder: DiaryEntriesAdapter<*>.ListItemViewHolder) :
        DebouncingOnClickListener() {

    /**
     * Clicks reaching here still pass the holder's selectable check before anything is forwarded.
     */
    override fun doClick(v: View) {
        holder.onSelect()
    }
}

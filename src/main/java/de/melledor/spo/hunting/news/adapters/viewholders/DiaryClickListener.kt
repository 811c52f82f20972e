package de.melledor.spo.hunting.news.adapters.viewholders

import android.view.View

/**
 * Social menu click listener of a diary cell; [actionId] selects which callback of [holder] is called.
 */
class DiaryClickListener(
    val holder: NewsDiaryViewHolder,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // ID_DIARY goes to onSecondaryAction and every other id to onPrimaryAction. A null
        // callback turns the click into a no-op.
        if (holder.adapterPosition < 0) return
        when (actionId) {
            NewsDiaryViewHolder.ID_DIARY -> {
                holder.onSecondaryAction?.invoke(holder.dataSet[holder.adapterPosition].feed)
            }

            else -> {
                holder.onPrimaryAction?.invoke(holder.dataSet[holder.adapterPosition].feed)
            }
        }
    }

}

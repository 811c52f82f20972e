package de.melledor.spo.hunting.news.adapters.viewholders

import android.view.View

/**
 * Social menu click listener of a ballistics cell; [actionId] selects which callback of [holder] is called.
 */
class BallisticClickListener(
    val holder: NewsBallisticViewHolder,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // ID_BALLISTICS calls onSecondaryAction; any other id calls onPrimaryAction. A null
        // callback makes the click do nothing.
        val position = holder.adapterPosition
        if (position < 0) return
        when (actionId) {
            NewsBallisticViewHolder.ID_BALLISTICS -> {
                holder.onSecondaryAction?.invoke(holder.dataSet[position].feed)
            }

            else -> {
                holder.onPrimaryAction?.invoke(holder.dataSet[position].feed)
            }
        }
    }

}

package de.melledor.spo.hunting.news.adapters.viewholders

import android.view.View

/**
 * Social menu click listener of a product cell; [actionId] selects which callback of [holder] is called.
 */
class ProductClickListener(
    val holder: NewsProductViewHolder,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // ID_PRODUCT calls onSecondaryAction; any other id calls onPrimaryAction. When the chosen
        // callback is null, nothing happens.
        val position = holder.adapterPosition
        if (position < 0) return
        when (actionId) {
            NewsProductViewHolder.ID_PRODUCT -> {
                holder.onSecondaryAction?.invoke(holder.dataSet[position].feed)
            }

            else -> {
                holder.onPrimaryAction?.invoke(holder.dataSet[position].feed)
            }
        }
    }

}

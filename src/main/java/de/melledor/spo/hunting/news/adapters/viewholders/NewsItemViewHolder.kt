package de.melledor.spo.hunting.news.adapters.viewholders

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.databinding.NewsSharedBallisticsBinding
import de.melledor.spo.hunting.databinding.NewsSharedDiaryBinding
import de.melledor.spo.hunting.databinding.NewsSharedMyProductsBinding
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel

/**
 * Base view holder for news feed cells; [accepts] tells whether a cell model fits this holder.
 */
abstract class NewsItemViewHolder(
    val binding: ViewDataBinding,
    val onItemClick: ((NewsFeedCellViewModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A model this holder does not accept is skipped entirely: no variable is set and the click
     * listener from the previous bind stays.
     */
    fun bind(model: NewsFeedCellViewModel) {
        if (accepts(model)) {
            // data binding variable id of the cell model
            binding.setVariable(BR.model, model)
            val view: View
            // TODO: check if could be solved as DataBinding expression within layout xml
            when (binding) {
                is NewsSharedDiaryBinding -> {
                    view = binding.listviewDiaryBinding.root
                    setClickAction(view) { onItemClick?.invoke(model) }
                }

                is NewsSharedBallisticsBinding -> {
                    view = binding.ballisticList.root
                    setClickAction(view) { onItemClick?.invoke(model) }
                }

                is NewsSharedMyProductsBinding -> {
                    view = binding.listviewMyProductBinding.root
                    setClickAction(view) { onItemClick?.invoke(model) }
                }
            }
        }
    }

    /**
     * Decides by the model's runtime type; bind relies on it to skip cells of another kind.
     */
    abstract fun <T: NewsFeedCellViewModel> accepts(model: T): Boolean

}

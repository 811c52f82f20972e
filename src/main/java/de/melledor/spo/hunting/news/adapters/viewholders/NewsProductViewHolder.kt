/*
 * Binds a product cell and routes its social menu taps. menuLayout calls onSecondaryAction and
 * rootLayout calls onPrimaryAction. Each passes the feed of the dataSet entry at the holder's
 * adapter position, through a ProductClickListener.
 */
package de.melledor.spo.hunting.news.adapters.viewholders

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.databinding.NewsSharedMyProductsBinding
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedProductCellViewModel

class NewsProductViewHolder(
    binding: NewsSharedMyProductsBinding,
    onItemClick: ((NewsFeedCellViewModel) -> Unit)?,
    val onPrimaryAction: ((NewsFeedModel) -> Unit)?,
    val onSecondaryAction: ((NewsFeedModel) -> Unit)?,
    val dataSet: ObservableArrayList<NewsFeedCellViewModel>,
) : NewsItemViewHolder(binding, onItemClick) {

    init {
        // ID_PRODUCT (0) makes the listener call onSecondaryAction, and taps are dropped while
        // adapterPosition is negative.
        binding.socialMenuBinding.menuLayout.setOnClickListener(ProductClickListener(
            holder = this,
            actionId = ID_PRODUCT,
        ))
        binding.socialMenuBinding.rootLayout.setOnClickListener(ProductClickListener(
            holder = this,
            actionId = ID_DEFAULT,
        ))
    }

    /**
     * Only product cell models pass, so NewsItemViewHolder.bind neither sets the model variable
     * nor wires the item click for any other model.
     */
    override fun <T : NewsFeedCellViewModel> accepts(model: T): Boolean =
        model is NewsFeedProductCellViewModel

    companion object {
        const val ID_PRODUCT = 0
        const val ID_DEFAULT = 1
    }

}

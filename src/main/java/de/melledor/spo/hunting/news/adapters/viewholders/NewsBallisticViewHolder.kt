/*
 * Binds a ballistics cell and routes its social menu taps. menuLayout calls onSecondaryAction and
 * rootLayout calls onPrimaryAction. Each passes the feed of the dataSet entry at the holder's
 * adapter position, through a BallisticClickListener.
 */
package de.melledor.spo.hunting.news.adapters.viewholders

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.databinding.NewsSharedBallisticsBinding
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedBallisticCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel

class NewsBallisticViewHolder(
    binding: NewsSharedBallisticsBinding,
    onItemClick: ((NewsFeedCellViewModel) -> Unit)?,
    val onPrimaryAction: ((NewsFeedModel) -> Unit)?,
    val onSecondaryAction: ((NewsFeedModel) -> Unit)?,
    val dataSet: ObservableArrayList<NewsFeedCellViewModel>,
) : NewsItemViewHolder(binding, onItemClick) {

    init {
        // ID_BALLISTICS (0) makes the listener call onSecondaryAction, and taps are dropped while
        // adapterPosition is negative.
        binding.socialMenu.menuLayout.setOnClickListener(BallisticClickListener(
            holder = this,
            actionId = ID_BALLISTICS,
        ))
        binding.socialMenu.rootLayout.setOnClickListener(BallisticClickListener(
            holder = this,
            actionId = ID_DEFAULT,
        ))
    }

    /**
     * Only ballistics cell models pass, so NewsItemViewHolder.bind neither sets the model variable
     * nor wires the item click for any other model.
     */
    override fun <T : NewsFeedCellViewModel> accepts(model: T): Boolean =
        model is NewsFeedBallisticCellViewModel

    companion object {
        const val ID_BALLISTICS = 0
        const val ID_DEFAULT = 1
    }
}

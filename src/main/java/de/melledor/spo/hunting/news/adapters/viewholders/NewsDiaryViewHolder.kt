/*
 * Binds a diary cell and routes its social menu taps. menuLayout calls onSecondaryAction and
 * rootLayout calls onPrimaryAction. Each passes the feed of the dataSet entry at the holder's
 * adapter position, through a DiaryClickListener.
 */
package de.melledor.spo.hunting.news.adapters.viewholders

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.databinding.NewsSharedDiaryBinding
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedDiaryCellViewModel

class NewsDiaryViewHolder(
    binding: NewsSharedDiaryBinding,
    onItemClick: ((NewsFeedCellViewModel) -> Unit)?,
    val onPrimaryAction: ((NewsFeedModel) -> Unit)?,
    val onSecondaryAction: ((NewsFeedModel) -> Unit)?,
    val dataSet: ObservableArrayList<NewsFeedCellViewModel>,
) : NewsItemViewHolder(binding, onItemClick) {

    init {
        // ID_DIARY (0) makes the listener call onSecondaryAction, and taps are dropped while
        // adapterPosition is negative.
        binding.socialMenuBinding.menuLayout.setOnClickListener(DiaryClickListener(
            holder = this,
            actionId = ID_DIARY,
        ))
        binding.socialMenuBinding.rootLayout.setOnClickListener(DiaryClickListener(
            holder = this,
            actionId = ID_DEFAULT,
        ))
    }

    /**
     * Only diary cell models pass, so NewsItemViewHolder.bind neither sets the model variable nor
     * wires the item click for any other model.
     */
    override fun <T : NewsFeedCellViewModel> accepts(model: T): Boolean =
        model is NewsFeedDiaryCellViewModel

    companion object {
        const val ID_DIARY = 0
        const val ID_DEFAULT = 1
    }

}

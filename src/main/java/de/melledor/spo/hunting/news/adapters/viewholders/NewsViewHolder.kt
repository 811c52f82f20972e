/*
 * Shows a news cell whose action button opens the item. On a tap, the dataSet entry at the adapter
 * position is cast to NewsCellViewModel and its news goes to openNewsCommand. Then the same news
 * item's contentUrl and contentType go to onContentClick. The holder is its own click listener,
 * registered once in init.
 */
package de.melledor.spo.hunting.news.adapters.viewholders

import android.view.View
import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.databinding.ListviewNewsBinding
import de.melledor.spo.hunting.news.models.NewsContentType
import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsTableViewModel

class NewsViewHolder(
    binding: ListviewNewsBinding,
    onItemClick: ((NewsFeedCellViewModel) -> Unit)?,
    val onContentClick: ((String, NewsContentType) -> Unit)?,
    val dataSet: ObservableArrayList<NewsFeedCellViewModel>,
    val viewModel: NewsTableViewModel,
) : NewsItemViewHolder(binding, onItemClick), View.OnClickListener {

    init {
        binding.actionButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A negative adapter position means the holder has no current item, so the tap is ignored
        // and dataSet is never read at a negative index.
        if (adapterPosition < 0) return
        viewModel.openNewsCommand
            .execute((dataSet[adapterPosition] as NewsCellViewModel).news)

        onContentClick?.invoke(
            (dataSet[adapterPosition] as NewsCellViewModel).news.contentUrl,
            (dataSet[adapterPosition] as NewsCellViewModel).news.contentType,
        )
    }

    override fun <T : NewsFeedCellViewModel> accepts(model: T): Boolean =
        model is NewsCellViewModel

}

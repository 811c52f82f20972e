/*
 * Binds comment models into rows of the comment layout through the shared simple adapter, and also
 * marks the last row as hidden.
 */
package de.melledor.spo.hunting.news.adapters

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewNewsCommentBinding
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.tools.DiffObservableList

/**
 * Simple Comments Adapter for RecyclerViews using DataBinding
 */
class NewsCommentsAdapter(
    dataSet: DiffObservableList<NewsCommentModel>
) : SimpleRecyclerViewAdapter<NewsCommentModel>(dataSet, R.layout.listview_news_comment, BR.model) {

    /**
     * bind model and viewHolders
     */
    override fun onBindViewHolder(holder: ListItemViewHolder<NewsCommentModel>, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder.binding as? ListviewNewsCommentBinding).apply {
            // With three items, only position 2 gets hidden set to true; if the binding is not a
            // comment binding, the as? cast yields null and nothing is set.
            this?.hidden = position == (items.size - 1)
        }
    }
}

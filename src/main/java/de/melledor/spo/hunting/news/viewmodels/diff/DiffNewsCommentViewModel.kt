/*
 * Supplies the diff callbacks for a list of news comments: content equality compares comment text,
 * and item identity compares owner ids.
 */
package de.melledor.spo.hunting.news.viewmodels.diff

import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class DiffNewsCommentViewModel : DiffObservableList.Callback<NewsCommentModel>
{
	override fun areContentsTheSame(oldItem: NewsCommentModel?, newItem: NewsCommentModel?): Boolean
			= oldItem?.content == newItem?.content

	/**
	 * Two comments by the same owner count as the same item, and so do two comments whose owners
	 * or owner ids are both null.
	 */
	override fun areItemsTheSame(oldItem: NewsCommentModel?, newItem: NewsCommentModel?): Boolean
			= oldItem?.owner?.id == newItem?.owner?.id // [todo] add comment's id.
}

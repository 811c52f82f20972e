/*
 * Feeds a RecyclerView with the news table's cells and picks one of four layouts for each cell by
 * the runtime class of its cell view model. getItemViewType maps a cell to a NewsType number, and
 * onCreateViewHolder turns that number back into an inflated binding and a matching view holder.
 * onBindViewHolder hands the cell to the holder and, for plain news cells, also wires up an image
 * pager. The cells list is shared: the adapter observes it for changes and passes it to every
 * holder it creates, so the adapter and its holders read the same positions.
 */
package de.melledor.spo.hunting.news.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.databinding.ListviewNewsBinding
import de.melledor.spo.hunting.databinding.NewsSharedBallisticsBinding
import de.melledor.spo.hunting.databinding.NewsSharedDiaryBinding
import de.melledor.spo.hunting.databinding.NewsSharedMyProductsBinding
import de.melledor.spo.hunting.news.adapters.viewholders.NewsBallisticViewHolder
import de.melledor.spo.hunting.news.adapters.viewholders.NewsDiaryViewHolder
import de.melledor.spo.hunting.news.adapters.viewholders.NewsItemViewHolder
import de.melledor.spo.hunting.news.adapters.viewholders.NewsProductViewHolder
import de.melledor.spo.hunting.news.adapters.viewholders.NewsViewHolder
import de.melledor.spo.hunting.news.models.NewsContentType
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedBallisticCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedDiaryCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsFeedProductCellViewModel
import de.melledor.spo.hunting.news.viewmodels.NewsTableViewModel
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler
import de.melledor.spo.hunting.shared.extensions.bindCurrentItem

/**
 * All four callbacks are optional and are only forwarded into holders: onContentClick goes only to
 * news holders, while onFeedModelClick and onFeedModelAction go only to diary, ballistic and
 * product holders.
 */
class NewsAdapter(
        viewModel: NewsTableViewModel,
        val onContentClick: ((url: String, type: NewsContentType) -> Unit)?,
        val onFeedModelClick: ((NewsFeedModel) -> Unit)?,
        val onCellClick: ((cellViewModel: NewsFeedCellViewModel) -> Unit)?,
        val onFeedModelAction: ((NewsFeedModel) -> Unit)?
) :

// ------------------------------
// region RecyclerView.Adapter
// ------------------------------
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Model
     */
    private val tableViewModel = viewModel
    /**
     * Three overrides read cells by position, so the list must stay in step with what the
     * RecyclerView has been told; the handler registered in init carries that link.
     */
    val cells = viewModel.feedCells

    init {
        // This is registered once, at construction, so that later edits to cells are reported to
        // this adapter through the handler.
        this.cells.addOnListChangedCallback(
                ListChangedRecyclerViewHandler<NewsFeedCellViewModel>(0, this)
        )
    }

    /**
     * bind model and viewHolders
     */
    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever produces NewsItemViewHolder
        // subclasses.
        val holder = (holder_ as NewsItemViewHolder)
        val viewModel = cells[position]

        holder.bind(viewModel)

        // find better place
        if (viewModel is NewsCellViewModel && holder.binding is ListviewNewsBinding) {
            // Both checks must pass, and together they match the default branch of
            // onCreateViewHolder; a diary, ballistic or product cell never gets a pager.
            holder.binding.apply {
                // A new pager adapter is built on every bind over the cell's own images list, so a
                // recycled row does not keep the previous cell's pages.
                val adapter = NewsImageAdapter(newsImages = viewModel.images)

                this.itemCount = viewModel.images.size
                this.position = viewModel.count
                this.pager.adapter = adapter

                bindCurrentItem(viewModel.count, this.pager)
            }
        }
    }

    /**
     * Create View Holder of the given type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: NewsItemViewHolder

        // viewType comes from getItemViewType, so these comparisons must use the same NewsType
        // values; for example, a diary cell yields 1 and is handled here.
        if (viewType == NewsType.Diary.value) {

            val binding = NewsSharedDiaryBinding.inflate(inflater, parent, false)
            holder = NewsDiaryViewHolder(binding, onCellClick, onFeedModelClick, onFeedModelAction, cells)
        }
        else if (viewType == NewsType.Ballistic.value) {

            val binding = NewsSharedBallisticsBinding.inflate(inflater, parent, false)
            holder = NewsBallisticViewHolder(binding, onCellClick, onFeedModelClick, onFeedModelAction, cells)
        }
        else if (viewType == NewsType.Product.value) {

            val binding = NewsSharedMyProductsBinding.inflate(inflater, parent, false)
            holder = NewsProductViewHolder(binding, onCellClick, onFeedModelClick, onFeedModelAction, cells)
        }
        // NewsType.News is default
        else {

            // Any view type other than 1, 2 or 3 lands here, including the 0 returned by the
            // fallback in getItemViewType.
            val binding = ListviewNewsBinding.inflate(inflater, parent, false)
            // Only news holders receive the table view model and the content-click callback.
            holder = NewsViewHolder(binding, onCellClick, onContentClick, cells, tableViewModel)
        }

        return holder
    }

    /**
     * Get amount of cells/items
     */
    override fun getItemCount(): Int {
        return this.cells.size
    }

    /**
     * Get ViewType of item for ViewHolder (see onCreateViewHolder)
     */
    override fun getItemViewType(position: Int): Int {
        var type: NewsType

        // The classes are tested in order. A cell of none of these classes falls through to super,
        // which in RecyclerView.Adapter returns 0, so it is inflated as a news row but skips the
        // image pager because it is not a NewsCellViewModel.
        when (this.cells[position]) {

            is NewsCellViewModel -> { type = NewsType.News }
            is NewsFeedDiaryCellViewModel -> { type = NewsType.Diary }
            is NewsFeedBallisticCellViewModel -> { type = NewsType.Ballistic }
            is NewsFeedProductCellViewModel -> { type = NewsType.Product }
            else -> { return super.getItemViewType(position) }
        }

        return type.value
    }
// endregion


// TODO: find better place
    enum class NewsType(val value: Int) {

        /**
         * These numbers are used directly as view types, so each must stay distinct, because
         * onCreateViewHolder tells the layouts apart only by them.
         */
        News(0),
        Diary(1),
        Ballistic(2),
        Product(3)
    }
}

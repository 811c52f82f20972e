/*
 * A swipeable news card that shows one article at a time. It uses two stacked card bindings, a
 * visible top one and a hidden bottom one, taken from the pager layout. setModel resets the page
 * to 0, fills the visible card with the first article and its cover, and routes pan gestures on
 * both cards to swipeOut. bindCard fills a card from the article at the current position.
 * viewModel is lateinit, so getModel, pagesSize and bindCard throw if called before setModel.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

import butterknife.ButterKnife

import com.bumptech.glide.Glide

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.OnPanListener
import de.melledor.spo.hunting.dashboard.models.cards.DashboardNewsCardModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.databinding.WidgetDashboardNewsBinding
import de.melledor.spo.hunting.databinding.WidgetDashboardNewsViewPagerBinding
import de.melledor.spo.hunting.news.interfaces.WebCallbackHandler
import de.melledor.spo.hunting.news.models.NewsContentType
import de.melledor.spo.hunting.news.models.NewsModel
import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

class DashboardNewsCardView(context: Context) : SwipeableBaseCardView(context), WebCallbackHandler {

    lateinit var viewModel: DashboardNewsCardModel

    init {
        // The top and bottom news bindings come from the inflated pager layout, which is attached
        // to this view.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_dashboard_news_view_pager, this, true, null) as WidgetDashboardNewsViewPagerBinding
        visibleCard = binding.topNews
        hiddenCard = binding.bottomNews

        // after the first draw, hide the hidden card with a delay
        (hiddenCard).root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            // The listener removes itself on its first call, so the 400 ms hide is posted only
            // once. Returning true lets that first frame draw.
            override fun onPreDraw(): Boolean {
                val view = this@DashboardNewsCardView
                view.postDelayed({ setCardVisibility(hiddenCard, false) }, 400)
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * The card must be a WidgetDashboardNewsBinding, and position must lie in 0 until
     * newsFeed.size, or the lookup throws.
     */
    override fun bindCard(card: ViewDataBinding) {
        card as WidgetDashboardNewsBinding
        card.viewModel = NewsCellViewModel(viewModel.newsFeed[position])

        val newsList = card.newsList
        // selectedIndex is only updated when setModel has already created it.
        newsList.selectedIndex?.let {
            it.set(position)
        }

        card.viewModel?.let { cellModel ->
            val imageModel = cellModel.images.firstOrNull()
            val (view, link) = newsList.cover to imageModel?.links?.content
            // With no first image or no content link, result stays null and the cover is cleared.
            // This keeps a reused card from showing the previous article's picture.
            val result = link?.let { Glide.with(context).asBitmap().load(it).into(view) }
            result ?: view.setImageDrawable(null)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setModel(model: IDashboardCardModel?) {
        this.viewModel = model as DashboardNewsCardModel
        // The page resets to 0 even for an empty feed. An empty feed then returns early, leaving
        // both cards as the previous model set them.
        position = DEFAULT_POSITION
        if (viewModel.newsFeed.isEmpty()) return

        // Visible card
        (visibleCard as WidgetDashboardNewsBinding).let {
            val title = viewModel.newsFeed[position]
            val pages = viewModel.newsFeed.size

            it.viewModel = NewsCellViewModel(title)

            with(it.newsList){
                position =  pages
                // This is a fresh ObservableInt holding page 0; bindCard later writes the new page
                // into it.
                selectedIndex = ObservableInt(this@DashboardNewsCardView.position)
                dotsIndicator.selected = this@DashboardNewsCardView.position
                // Only the static cover is shown, not the inner pager.
                pager.visibility = View.INVISIBLE
                cover.visibility = View.VISIBLE
            }

            val imageModel = viewModel.newsFeed[position].images.firstOrNull()

            with(it.newsList){
                val (view, link) = cover to imageModel?.links?.content
                val result = link?.let { Glide.with(context).asBitmap().load(it).into(view) }
                result ?: view.setImageDrawable(null)
            }

            it.newsList.actionButton.setOnClickListener(DashboardNewsClickListener(this, viewModel, 0))
            // A pan in any direction swipes the whole card out in that direction.
            it.container.setOnTouchListener(object : OnPanListener() {
                override fun onPan(dir: OnPanListener.Direction) {
                    swipeOut(dir)
                }
            })
        }

        // Hidden card
        (hiddenCard as WidgetDashboardNewsBinding).let {

            with(it.newsList){
                // The hidden card gets the same page count but no article or cover here; its
                // content comes from bindCard.
                position =  this@DashboardNewsCardView.viewModel.newsFeed.size
                selectedIndex = ObservableInt(this@DashboardNewsCardView.position)
                pager.visibility = View.INVISIBLE
                cover.visibility = View.VISIBLE
            }

            // The hidden card's action button gets index 1, where the visible card's button gets
            // 0.
            it.newsList.actionButton.setOnClickListener(DashboardNewsClickListener(this, viewModel, 1))
            it.container.setOnTouchListener(object : OnPanListener() {
                override fun onPan(dir: OnPanListener.Direction) {
                    swipeOut(dir)
                }
            })
        }

        ButterKnife.bind(this, (visibleCard as WidgetDashboardNewsBinding).root)
        ButterKnife.bind(this, (hiddenCard as WidgetDashboardNewsBinding).root)
    }

    override fun getModel(): IDashboardCardModel {
        return viewModel
    }

    /**
     * Gives the swipeable base the number of pages, which is the number of articles.
     */
    override val pagesSize: Int
        get() = viewModel.newsFeed.size

    /**
     * MELLEDOR links open in a custom tab and Other links open through an ACTION_VIEW intent. Any
     * other content type opens nothing.
     */
    fun openLink(url: String, type: NewsContentType) {
        when (type) {
            NewsContentType.MELLEDOR -> openUrlInCustomTab(context, url)
            NewsContentType.Other -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            else -> {
            }
        }
    }

    companion object {
        /**
         * The first article index, used whenever a model is set.
         */
        const val DEFAULT_POSITION = 0
    }
}

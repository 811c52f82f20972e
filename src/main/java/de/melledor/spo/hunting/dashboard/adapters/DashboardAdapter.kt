/*
 * Fills a RecyclerView dashboard with one card for each entry of the view model's DashboardFeed,
 * creating a separate card view and holder for each DashboardSectionType. A card's type ordinal
 * serves as both its view type and its item ID, and onCreateViewHolder maps that ordinal back to
 * the enum to choose the card view and the dependencies it needs, such as the Dagger component,
 * view model, disposables, Bluetooth connector or outer callback. Changes reported by the feed
 * become RecyclerView notifications. Holders are given the adapter itself, which forwards swipes
 * and forecast-compass requests to the DashboardAdapterCallback supplied by the owner.
 */
package de.melledor.spo.hunting.dashboard.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import de.melledor.spo.hunting.dashboard.DashboardFeed
import de.melledor.spo.hunting.dashboard.IDashboardFeed
import de.melledor.spo.hunting.dashboard.adapters.viewholders.BaseDashboardCardViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardBallisticViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardCompassViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardConnViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardDiaryHuntingGroundViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardDiaryViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardHeaderViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardHuntingGroundViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardLivestreamViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardMyProductsViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardNewsViewHolder
import de.melledor.spo.hunting.dashboard.adapters.viewholders.DashboardWeatherViewHolder
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.dashboard.fragments.IDashboardMain
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel
import de.melledor.spo.hunting.dashboard.views.cards.DashboardBallisticCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardCompassCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardConnCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardDiaryCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardDiaryHuntingGroundCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardHeaderCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardHuntingGroundCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardLivestreamCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardMyProductsCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardNewsCardView
import de.melledor.spo.hunting.dashboard.views.cards.DashboardWeatherCardView
import de.melledor.spo.hunting.domain.models.analytics.IAppEvent
import de.melledor.spo.hunting.forecast.fragments.ForecastCompassFragment
import de.melledor.spo.hunting.shared.callbacks.CardAdapterCallback
import de.melledor.spo.hunting.shared.callbacks.CardCallback
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector

/**
 * The feed, component and connector are read once at construction, so the adapter keeps those
 * references rather than reading the view model properties again later.
 */
class DashboardAdapter(
        private val callback: DashboardAdapterCallback,
        private val viewModel: DashboardViewModel,
        dashboardMain: IDashboardMain
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CardAdapterCallback {

    private val feed: DashboardFeed = viewModel.feed
    private val component: DashboardComponent = dashboardMain.dashboardComponent

    private val bluetoothConnector: ILegacyBluetoothConnector = viewModel.bluetoothConnector

    init {
        // The listener is registered in init, so the adapter follows the feed from construction
        // onward. A whole-feed change rebinds every card, while onItemChanged is treated as a move
        // so RecyclerView can shift the card from fromPosition to toPosition without rebinding all
        // items.
        this.feed.callbacks.add(object : IDashboardFeed.OnDashboardChangedCallback() {
            override fun onFeedChanged(sender: IDashboardFeed) {
                notifyDataSetChanged()
            }

            override fun onItemChanged(sender: DashboardFeed, fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
            }
        })
    }

    override fun getItemCount(): Int {
        return this.feed.cards.size
    }

    /**
     * The view type is the card's DashboardSectionType ordinal, so a Weather card returns
     * Weather.ordinal. onCreateViewHolder depends on this when it indexes values().
     */
    override fun getItemViewType(position: Int): Int {
        return this.feed.cards[position].type.ordinal
    }

    /**
     * The ID is that same ordinal, so IDs stay distinct only while each section type appears at
     * most once in the feed.
     */
    override fun getItemId(position: Int): Long {
        return getItemViewType(position).toLong()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built by onCreateViewHolder must be a BaseDashboardCardViewHolder,
        // otherwise this cast throws ClassCastException.
        val holder = viewHolder as BaseDashboardCardViewHolder

        // Non-header cards get their model bound. The header is never passed to bindModel; it is
        // only stretched and refreshed below.
        if (feed.cards[position].type != DashboardSectionType.Header) {
            holder.bindModel(feed.cards[position])
        } else {
            // the header spans across all columns of the staggered grid
            val params = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.isFullSpan = true
            // The params are replaced on every header bind, which drops any params set earlier on
            // that view. executePendingBindings then applies outstanding data-binding changes at
            // once instead of on the next frame. This depends on Header always producing a
            // DashboardHeaderViewHolder that wraps a DashboardHeaderCardView.
            holder.itemView.layoutParams = params
            ((holder as DashboardHeaderViewHolder).itemView as DashboardHeaderCardView).binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val context = viewGroup.context

        // The second parameter receives the view type from getItemViewType, not an adapter
        // position, so it indexes DashboardSectionType.values() directly. A value outside the enum
        // would throw ArrayIndexOutOfBoundsException. As an expression over the enum, the when
        // must cover every constant, so it needs no else branch.
        return when (DashboardSectionType.values()[position]) {
            DashboardSectionType.Header -> {
                val view = DashboardHeaderCardView(context)
                // Each branch hands this adapter to its holder, which is how the holder can reach
                // onCardSwiped and openForecastCompass below.
                DashboardHeaderViewHolder(view, this)
            }
            DashboardSectionType.Weather -> {
                val view = DashboardWeatherCardView(context, this.component)
                DashboardWeatherViewHolder(view, this)
            }
            DashboardSectionType.Diary -> {
                val view = DashboardDiaryCardView(context, this.component)
                DashboardDiaryViewHolder(view, this)
            }
            DashboardSectionType.Livestream -> {
                // The livestream card shares the view model's disposables and receives the outer
                // callback directly, while most other cards receive only the Dagger component.
                val view = DashboardLivestreamCardView(context, viewModel.disposables, callback)
                DashboardLivestreamViewHolder(view, this)
            }
            DashboardSectionType.News -> {
                val view = DashboardNewsCardView(context)
                DashboardNewsViewHolder(view, this)
            }
            DashboardSectionType.Ballistic -> {
                val view = DashboardBallisticCardView(context, this.component)
                DashboardBallisticViewHolder(view, this)
            }
            DashboardSectionType.Compass -> {
                val view = DashboardCompassCardView(context)
                // The compass card receives the view model after construction rather than through
                // its constructor.
                view.setDashboardViewModel(viewModel)
                DashboardCompassViewHolder(view, this)
            }
            DashboardSectionType.MyProducts -> {
                val view = DashboardMyProductsCardView(context, this.component)
                DashboardMyProductsViewHolder(view, this)
            }
            DashboardSectionType.Connectivity -> {
                // Connectivity is the only card given the Bluetooth connector taken from the view
                // model.
                val view = DashboardConnCardView(context, component, bluetoothConnector, callback)
                DashboardConnViewHolder(view, this)
            }
            DashboardSectionType.HuntingGround -> {
                val view = DashboardHuntingGroundCardView(context, this.component)
                DashboardHuntingGroundViewHolder(view, this)
            }
            // The Map section type is drawn by the diary hunting-ground card.
            DashboardSectionType.Map -> {
                val view = DashboardDiaryHuntingGroundCardView(context, this.component)
                DashboardDiaryHuntingGroundViewHolder(view, this)
            }
        }
    }

    /**
     * Swipes reported by a holder are passed unchanged to the owner's callback.
     */
    override fun onCardSwiped(model: IDashboardCardModel, direction: CardCallback.Direction) {
        callback.onCardSwiped(model, direction)
    }

    /**
     * The holder's openForecastCompass request reaches the owner as onForecastCompassRequested,
     * with the same fragment.
     */
    override fun openForecastCompass(forecastCompassFragment: ForecastCompassFragment) {
        callback.onForecastCompassRequested(forecastCompassFragment)
    }

    /**
     * The adapter's owner implements this. The same instance is also passed into the livestream
     * and connectivity card views.
     */
    interface DashboardAdapterCallback {
        fun onForecastCompassRequested(fragment: ForecastCompassFragment)
        fun onAppEvent(event: IAppEvent)
        fun onCardSwiped(model: IDashboardCardModel, direction: CardCallback.Direction)
    }
}

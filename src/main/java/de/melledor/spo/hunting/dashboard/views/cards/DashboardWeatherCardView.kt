/*
 * A swipeable weather card that shows one forecast location at a time on two stacked cards.
 * Dependencies are injected first, since globalSettings supplies the measurement system. setModel
 * builds a fresh visible and hidden card on each call, adds them to the pager layout, then removes
 * every other child so cards from earlier calls are dropped. bindCard writes the entry at the
 * current position into the hidden card. Swipe callbacks move items up or down, the add button
 * limits the number of locations, and both buttons open the forecast screen.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import butterknife.ButterKnife
import butterknife.OnClick

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.OnPanListener
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.dashboard.interfaces.MainActivityCallback
import de.melledor.spo.hunting.dashboard.models.cards.DashboardWeatherCardItemModel
import de.melledor.spo.hunting.dashboard.models.cards.DashboardWeatherCardModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.databinding.WidgetDashboardWeatherBinding
import de.melledor.spo.hunting.databinding.WidgetDashboardWeatherViewPagerBinding
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment
import de.melledor.spo.hunting.shared.callbacks.CardCallback
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings

import javax.inject.Inject

class DashboardWeatherCardView(context: Context, component: DashboardComponent) : SwipeableBaseCardView(context), CardCallback {

    /**
     * Set only in setModel; pagesSize, getModel, bindCard and newLocation throw before that.
     */
    private lateinit var model: DashboardWeatherCardModel
    private val pagerBinding: WidgetDashboardWeatherViewPagerBinding
    @Inject
    lateinit var globalSettings: IGlobalSettings

    init {
        // Injection must run before setModel, which reads globalSettings.
        component.injectWeatherCardView(this)
        pagerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_dashboard_weather_view_pager, this, true, null) as WidgetDashboardWeatherViewPagerBinding
        // Throws ClassCastException if the hosting context does not implement
        // MainActivityCallback.
        mainActivityCallback = context as MainActivityCallback
    }

    /**
     * The parameter is only type-checked. The entry at position is always written to the hidden
     * card, which must hold an index in 0 until entries.size.
     */
    override fun bindCard(card: ViewDataBinding) {
        card as WidgetDashboardWeatherBinding
        (hiddenCard as WidgetDashboardWeatherBinding).cardItem = model.entries[position]
        (hiddenCard as WidgetDashboardWeatherBinding).dotsIndicator.selected = position
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setModel(model: IDashboardCardModel) {
        this.model = model as DashboardWeatherCardModel

        // Visible card
        visibleCard = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_dashboard_weather, this, false, null)

        // Hidden card
        hiddenCard = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_dashboard_weather, this, false, null)

        (visibleCard as WidgetDashboardWeatherBinding).setMeasurementSystem(globalSettings.measurementSystem)
        (hiddenCard as WidgetDashboardWeatherBinding).setMeasurementSystem(globalSettings.measurementSystem)
        (visibleCard as WidgetDashboardWeatherBinding).cardItem = model.entries[0]
        // Requires at least one entry, since entries[0] above throws on an empty list.
        this.position = 0
        pagerBinding.pagerLayout.addView((visibleCard as WidgetDashboardWeatherBinding).root)
        pagerBinding.pagerLayout.addView((hiddenCard as WidgetDashboardWeatherBinding).root)
        (visibleCard as WidgetDashboardWeatherBinding).dotsIndicator.setCount(model.size())
        (hiddenCard as WidgetDashboardWeatherBinding).dotsIndicator.setCount(model.size())
        (visibleCard as WidgetDashboardWeatherBinding).dotsIndicator.selected = position
        // Only the visible card shows until a swipe brings the hidden one in.
        setCardVisibility(hiddenCard, false)

        ButterKnife.bind(this, (visibleCard as WidgetDashboardWeatherBinding).root)
        ButterKnife.bind(this, (hiddenCard as WidgetDashboardWeatherBinding).root)

        (visibleCard as WidgetDashboardWeatherBinding).root.setOnTouchListener(
                object : OnPanListener() {
                    // A pan on the visible card swipes it out in the pan's direction.
                    override fun onPan(dir: OnPanListener.Direction) {
                        swipeOut(dir)
                    }
                }
        )

        (hiddenCard as WidgetDashboardWeatherBinding).root.setOnTouchListener(
                object : OnPanListener() {
                    // The hidden card handles pans the same way once it is the one shown.
                    override fun onPan(dir: OnPanListener.Direction) {
                        swipeOut(dir)
                    }
                }
        )

        val visibleCardView = (visibleCard as WidgetDashboardWeatherBinding).root
        val cardBgView = (hiddenCard as WidgetDashboardWeatherBinding).root

        // Remove every view of the container except the visible and the hidden card
        val unusedChildren = ArrayList<View>()
        // Children are collected first and removed after the loop, because removing by index
        // during the loop would shift later children and skip some. For example, with an old pair
        // at 0 and 1 and the new pair at 2 and 3, only 0 and 1 are removed.
        for (i in 0..pagerBinding.pagerLayout.childCount - 1) {
            val child = pagerBinding.pagerLayout.getChildAt(i)
            if (child != visibleCardView && child != cardBgView)
                unusedChildren.add(child)
        }

        unusedChildren.forEach { child -> pagerBinding.pagerLayout.removeView(child) }
    }

    /**
     * The page count equals the number of location entries.
     */
    override val pagesSize: Int
        get() = model.entries.size

    override fun getModel(): IDashboardCardModel? {
        return model
    }

    /**
     * UP and DOWN map to the base class's move operations; any other direction does nothing.
     */
    override fun onSwipe(direction: CardCallback.Direction) {
        when (direction) {
            CardCallback.Direction.UP -> moveItemUp()

            CardCallback.Direction.DOWN -> moveItemDown()

            else -> { }
        }
    }

    @OnClick
    internal fun newLocation() {
        // limit of location entries reached
        if (model.entries.size == 11) {
            Toast.makeText(context, context.getString(R.string.dashboard_weather_max_locations), Toast.LENGTH_SHORT).show()
            return
        }
        // At 10 entries, adding is still allowed only when the first entry's id is 0. For example,
        // 10 entries whose first id is 0 lets an eleventh be added, while a first id of 5 shows
        // the limit toast. Any count of 11 is always blocked.
        if (model.entries.size == 10) {
            if (model.entries[0].id != 0L) {
                Toast.makeText(context, context.getString(R.string.dashboard_weather_max_locations), Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Opens the forecast tabs in AddNew mode to pick the new location.
        mainActivityCallback.onMainSectionSelected(ForecastTabsFragment.newInstance(ForecastTabsFragment.StartMode.AddNew))
    }

    @OnClick
    internal fun openWeather() {
        // The card body opens the forecast tabs in their default start mode.
        mainActivityCallback.onMainSectionSelected(ForecastTabsFragment.newInstance(ForecastTabsFragment.StartMode.Default))
    }

}

/*
 * Shows one location's forecast in a daily and an hourly RecyclerView, both fed from a
 * ForecastViewModel taken from the parent fragment. The next and previous buttons look up a
 * neighbouring day's position in the daily adapter's dayOffsets, select that day in the view model
 * and scroll both lists there. Scrolling either list copies the movement to the other, selects the
 * day at the first visible position and now and then invalidates the outer scroll view.
 */
package de.melledor.spo.hunting.forecast.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentForecastOneDayBinding
import de.melledor.spo.hunting.forecast.LinearLayoutManagerWithSmoothScroller
import de.melledor.spo.hunting.forecast.adapters.oneday.ForecastWeatherHeaderSectionAdapter
import de.melledor.spo.hunting.forecast.adapters.oneday.ForecastWeatherSectionAdapter
import de.melledor.spo.hunting.forecast.interfaces.IForecastParentFragment
import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import kotlin.math.abs

class ForecastOneDayFragment : BaseFragment<FragmentForecastOneDayBinding?>() {
    /**
     * Borrowed from a parent implementing IForecastParentFragment; under any other parent it stays
     * unset and the first access throws.
     */
    lateinit var viewModel: ForecastViewModel
    /**
     * Created in onCreateView; dayOffsets maps a day index to the adapter position the day buttons
     * scroll to.
     */
    lateinit var weatherAdapter: ForecastWeatherSectionAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_forecast_one_day

    override fun getToolbarTitle(): String? {
        return getString(R.string.title_forecast)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (parentFragment is IForecastParentFragment) {
            viewModel = (parentFragment as IForecastParentFragment).viewModel
        }
    }

    @OnClick
    fun onNextPreviousDayClick(v: View) {
        // Current day index; the !! throws if no location is selected.
        val day = viewModel.selectedLocation.get()!!.selectionIndex.get()
        when (v.id) {
            R.id.forecastOneDayNext -> {
                // With 5 days, day 4 is the last and does nothing; day 2 moves to dayOffsets[3].
                if (day < viewModel.selectedLocation.get()!!.days.size - 1) {
                    val i = weatherAdapter.dayOffsets[day + 1]
                    viewModel.applySection(day + 1)
                    // Offset 0 aligns that position to the start edge of each list; a null layout
                    // manager is skipped.
                    var linearLayoutManager = binding!!.dailyList.layoutManager as LinearLayoutManager?
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0)
                    }
                    linearLayoutManager =
                        binding!!.hourlyList.layoutManager as LinearLayoutManager?
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0)
                    }
                }
            }

            R.id.forecastOneDayPrevious -> {
                // Day 0 has no previous day; unlike the next branch, the lists scroll before the
                // section is applied and no start-edge offset is requested.
                if (day > 0) {
                    val pos = weatherAdapter.dayOffsets[day - 1]
                    binding!!.dailyList.scrollToPosition(pos)
                    binding!!.hourlyList.scrollToPosition(pos)
                    viewModel.applySection(day - 1)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is dereferenced right after this call, so the base class must have created
        // it by then.
        super.onCreateView(inflater, container, savedInstanceState)
        // BR.model is the data binding variable id of the view model
        binding!!.setVariable(BR.model, viewModel)
        // The lists neither take focus nor take part in nested scrolling.
        binding!!.dailyList.setFocusable(false)
        binding!!.hourlyList.setFocusable(false)
        binding!!.dailyList.setNestedScrollingEnabled(false)
        binding!!.hourlyList.setNestedScrollingEnabled(false)
        weatherAdapter = ForecastWeatherSectionAdapter(viewModel)
        binding!!.dailyList.adapter = weatherAdapter
        binding!!.dailyList.layoutManager =
            LinearLayoutManagerWithSmoothScroller()
        binding!!.hourlyList.adapter = ForecastWeatherHeaderSectionAdapter(viewModel)
        binding!!.hourlyList.layoutManager =
            LinearLayoutManagerWithSmoothScroller()

        // Selects the day shown at the top of the list once scrolling settles
        val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                val pair = weatherAdapter.findDayAndHourIndex(firstVisibleItemPos)
                // Fires on every state change, including the start of a drag; the !! throws if
                // findDayAndHourIndex gives no day.
                viewModel.applySection(pair.first!!)
            }
        }
        binding!!.dailyList.addOnScrollListener(onScrollListener)
        binding!!.hourlyList.addOnScrollListener(onScrollListener)

        // Keeps both lists scrolled in sync without the listeners triggering each other
        val listeners = arrayOfNulls<RecyclerView.OnScrollListener?>(2)
        // The array lets each listener reach the other before both exist. Dragging dailyList by dx
        // = 30 scrolls hourlyList by 30 with its mirror listener detached, so the move is not
        // echoed back in a loop.
        listeners[0] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                listeners[1]?.let {
                    binding!!.hourlyList.removeOnScrollListener(it)
                    binding!!.hourlyList.scrollBy(dx, dy)
                    binding!!.hourlyList.addOnScrollListener(it)
                }
            }
        }
        // Mirror image: hourly movement is copied to the daily list.
        listeners[1] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                listeners[0]?.let {
                    binding!!.dailyList.removeOnScrollListener(it)
                    binding!!.dailyList.scrollBy(dx, dy)
                    binding!!.dailyList.addOnScrollListener(it)
                }
            }
        }

        binding!!.dailyList.addOnScrollListener(listeners[0]!!)
        binding!!.hourlyList.addOnScrollListener(listeners[1]!!)

        val stickyHeaderScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            // Horizontal distance accumulated since the last reset; dy is ignored.
            private var scrollOffset = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += abs(dx)
                // Steps of 60 then 50 give 110, so the scroll view is redrawn and the count
                // resets; a single step of 250 resets without a redraw; up to 100 keeps
                // accumulating.
                if (scrollOffset in 101..199) {
                    binding!!.scrollView.invalidate()
                    scrollOffset = 0
                } else if (scrollOffset >= 200) {
                    scrollOffset = 0
                }
            }
        }
        // Shared by both lists, so one synced scroll may be counted from each list.
        binding!!.dailyList.addOnScrollListener(stickyHeaderScrollListener)
        binding!!.hourlyList.addOnScrollListener(stickyHeaderScrollListener)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // On each resume, focus goes to the weather icon and leaves the daily list.
        binding!!.weatherIcon.requestFocus()
        binding!!.dailyList.clearFocus()
    }
}

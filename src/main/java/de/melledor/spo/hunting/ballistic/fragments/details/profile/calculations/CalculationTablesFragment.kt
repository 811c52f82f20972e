/*
 * Shows a ballistic curve as a table whose rows come from the view model's curve, under a header
 * with three edit fields and three unit checkboxes. onCreate injects the view model through
 * calculatorCallback and wires command handlers and analytics callbacks, all before the base class
 * runs. onCreateView then binds the view model, hooks the edit fields to refreshCommand and sets
 * up a list that never scrolls by itself, so the surrounding NestedScrollView scrolls the whole
 * table and shifts a sticky header along. Curve updates from the event bus go to exportCommand,
 * and shot angle changes are tracked only while the fragment is visible to the user.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.adapters.CalculationTablesAdapter
import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel
import de.melledor.spo.hunting.databinding.FragmentBallisticTableBinding
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.events.BallisticCurveUpdatedEvent
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class CalculationTablesFragment : BaseCalculationNestedFragment<FragmentBallisticTableBinding>(), BallisticsHandler {
	@Inject
	lateinit var viewModel: BallisticCalculationTablesViewModel

	@Inject
	lateinit var analyticsProvider: IAnalyticsProvider

	/**
	 * Returning true asks the base class to register this fragment on the event bus, which is how
	 * onCurveUpdated receives BallisticCurveUpdatedEvent.
	 */
	override fun shouldRegisterEventBus(): Boolean {
		return true
	}

	@LayoutRes
	override fun getLayoutResId() = R.layout.fragment_ballistic_table

	/**
	 * Runs on the main thread, so exportCommand always starts there with the steps of the updated
	 * curve.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onCurveUpdated(event: BallisticCurveUpdatedEvent) {
		viewModel.exportCommand.execute(event.curve.steps)
	}


	/**
	 * Any editor action on a header field reruns the calculation; returning false leaves the
	 * action unconsumed, so the keyboard's default handling still takes place.
	 */
	private val editorActionListener = TextView.OnEditorActionListener { _, _, _ ->
		viewModel.refreshCommand.execute(Unit)
		false
	}

	/**
	 * Losing focus also reruns the calculation, which covers edits that end by tapping elsewhere
	 * instead of pressing an editor action.
	 */
	private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
		if (!hasFocus) {
			viewModel.refreshCommand.execute(Unit)
		}
	}

	/**
	 * Kept in a field so the same instance can be removed again in setUserVisibleHint; each change
	 * reports the current terrain angle.
	 */
	private val shotAngleCallback = object : Observable.OnPropertyChangedCallback() {
		override fun onPropertyChanged(observable: Observable?, i: Int) {
			// If table fragment is in view
			analyticsProvider.trackEventWithParams(BallisticEvent.TableShotAngle(viewModel.terrainAngle.getValue()))
		}
	}

	/**
	 * The hint can arrive before onCreate has injected the view model, which is why the
	 * isInitialized check guards access to terrainAngle.
	 */
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {

		super.setUserVisibleHint(isVisibleToUser)

		// If the view model has already been injected
		if (this::viewModel.isInitialized) {
			// If we're becoming invisible
			if (!isVisibleToUser) {
				// Stop tracking shot angle changes
				viewModel.terrainAngle.removeOnPropertyChangedCallback(shotAngleCallback)
			}
			else {
				// Track shot angle changes while visible
				viewModel.terrainAngle.addOnPropertyChangedCallback(shotAngleCallback)
			}
		}
	}

	@OnClick
	fun onCmCheckChanged() {
		// Each unit checkbox reports only when the click leaves it checked; unchecking sends no
		// event.
		if (binding.tablesHeader.firstCheckBox.isChecked) {
			analyticsProvider.trackEventWithParams(BallisticEvent.ChangeUnitsCm)
		}
	}

	@OnClick
	fun onMoaCheckChanged() {
		if (binding.tablesHeader.secondCheckBox.isChecked) {
			analyticsProvider.trackEventWithParams(BallisticEvent.ChangeUnitsMoa)
		}
	}

	@OnClick
	fun onMilCheckChanged() {
		if (binding.tablesHeader.thirdCheckBox.isChecked) {
			analyticsProvider.trackEventWithParams(BallisticEvent.ChangeUnitsMil)
		}
	}

	/**
	 * Everything here runs before super.onCreate, and injection comes first because every later
	 * step reads viewModel or analyticsProvider; calculatorCallback must already be set or the !!
	 * throws.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		Timber.d("onCreate")
		calculatorCallback!!.calculationComponent.injectTablesFragment(this)
		// The start mode is copied only when the argument key exists; otherwise startMode keeps
		// whatever the view model holds.
		if (arguments != null && arguments!!.containsKey("CalculationTablesFragment.Mode")) {
			viewModel.startMode.set(arguments!!.getSerializable("CalculationTablesFragment.Mode") as BallisticDetailsStartMode?)
		}

		// Two separate handler instances, built with 0 and 1, tell the refresh-finished case apart
		// from the export-failed case.
		viewModel.refreshCommand.finished.handler = CalculationTablesEventHandler(this, 0)
		viewModel.exportCommand.failed.handler = CalculationTablesEventHandler(this, 1)

		// Added once per fragment creation, these callbacks report the new maximum distance and
		// interval each time either one changes.
		viewModel.maxDistance.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(observable: Observable?, i: Int) {
				analyticsProvider.trackEventWithParams(BallisticEvent.TableMaxRange(viewModel.maxDistance.measurement.value))
			}
		})

		viewModel.interval.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(observable: Observable?, i: Int) {
				analyticsProvider.trackEventWithParams(BallisticEvent.TableRangeIncrements(viewModel.interval.measurement.value))
			}
		})
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// binding is read right after this call, so the base class call has to come first.
		super.onCreateView(inflater, container, savedInstanceState)
		binding.viewModel = viewModel
		binding.handler = this

		binding.tablesHeader.firstEditText.setOnEditorActionListener(editorActionListener)
		binding.tablesHeader.secondEditText.setOnEditorActionListener(editorActionListener)
		binding.tablesHeader.thirdEditText.setOnEditorActionListener(editorActionListener)

		binding.tablesHeader.firstEditText.onFocusChangeListener = focusChangeListener
		binding.tablesHeader.secondEditText.onFocusChangeListener = focusChangeListener
		binding.tablesHeader.thirdEditText.onFocusChangeListener = focusChangeListener

		val adapter = CalculationTablesAdapter(
			viewModel.curve,
			viewModel.units,
			viewModel.settings.measurementSystem)
		// Stable ids let the RecyclerView match rows across updates of the curve.
		adapter.setHasStableIds(true)
		binding.recyclerView.adapter = adapter
		binding.recyclerView.setHasFixedSize(false)
		// With vertical scrolling and nested scrolling turned off, the enclosing NestedScrollView
		// does all the scrolling; setHasFixedSize(false) lets the list's height follow its
		// content.
		binding.recyclerView.layoutManager =
			object : LinearLayoutManager(activity) {
				override fun canScrollVertically() = false
			}
		binding.recyclerView.isNestedScrollingEnabled = false
		// An unfocusable list keeps focus with the header edit fields, whose focus loss triggers a
		// refresh.
		binding.recyclerView.isFocusableInTouchMode = false
		binding.recyclerView.isFocusable = false


		// Keeps the sticky header pinned to the top once the tables header has scrolled out of view.
		binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?,
													   scrollX: Int,
													   scrollY: Int,
													   oldScrollX: Int,
													   oldScrollY: Int ->

			val scrollLimit = binding.tablesHeader.root.height

			// With a tables header 200 px tall, scrollY 350 gives translationY 150, which holds
			// the sticky header at the visible top; scrollY 120 gives 0 and leaves it in place.
			val translationY =
				if (scrollY >= scrollLimit) {
					(scrollY - scrollLimit).toFloat()
				}
				else {
					0.0f
				}

			// Move the sticky header down by the distance scrolled past the tables header
			binding.stickyHeader.root.translationY = translationY
		}

		return binding.root
	}

	/**
	 * Both callbacks use !!, so they throw if calculatorCallback has been cleared.
	 */
	override fun onBallisticsAdded() {
		this.calculatorCallback!!.onRangeChanged()
		analyticsProvider.trackEventWithParams(BallisticEvent.OpenInfoScreenTable)
	}

	override fun onBallisticsRemoved() {
		this.calculatorCallback!!.onCalculationStarted()
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}

/*
 * Hosts the ballistic calculation screen for one profile: a ViewPager of calculation tabs kept in
 * step with a TabLayout, whose tabs are rebuilt from the view model's observable tab list.
 * onCreate reads the arguments, injects dependencies through setupObservers and wires view-model
 * callbacks; onCreateView then builds the pager and the tab strip. The view model's selected-tab
 * property drives the pager, tab list changes rebuild the strip, and curve changes are rebroadcast
 * on the default EventBus. Toolbar actions handle reset, profile editing, share links and sharing,
 * and the calculator callbacks route child events to navigation or tab selection through the
 * parent's profile callback.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.databinding.ObservableList

import com.google.android.material.tabs.TabLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.adapters.BallisticTabLayoutAdapter
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.AsvChartFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger.BallisticCalculationComponent
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger.ViewModelModule
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticProfileSharingFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode
import de.melledor.spo.hunting.ballistic.interfaces.ICalculatorCallback
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.CalculationTab
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.LayoutBallisticTabBinding
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.myprofile.models.AnonymousProfileModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SocialMediaEvent
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.OnPageSelectedListener
import de.melledor.spo.hunting.shared.extensions.withFragmentManager
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.events.BallisticCurveUpdatedEvent
import de.melledor.spo.hunting.databinding.FragmentBallisticTabsBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import javax.inject.Inject

class BallisticTabsRootFragment : BaseBallisticDetailsNestedFragment<FragmentBallisticTabsBinding>(),
	ICalculatorCallback, HasAndroidInjector {
	companion object {

		@JvmField
		val REQUEST_ID = 123L

		@JvmStatic
		fun newInstance(reloadTabs: Boolean, startMode: BallisticDetailsStartMode?): BallisticTabsRootFragment {
			val fragment = BallisticTabsRootFragment()
			fragment.arguments = Bundle().apply {
				putBoolean(BUNDLE_RELOAD_TABS, reloadTabs)
				putSerializable(BUNDLE_START_MODE, startMode)
			}
			return fragment
		}

		private const val BUNDLE_RELOAD_TABS = "bundle:reloadTabs"
		private const val BUNDLE_START_MODE = "BallisticTabsRootFragment.Mode"
	}

	/**
	 * Each page selection builds a new BallisticTabsCallback with this fragment and 0, then passes
	 * it the selected position.
	 */
	val pageSelectedListener = OnPageSelectedListener { position: Int ->
		BallisticTabsCallback(this, 0).invoke(position)
	}

	lateinit var tabPageChangeListener: TabLayout.TabLayoutOnPageChangeListener
	var startMode: BallisticDetailsStartMode? = null
	private var calculationComponent: BallisticCalculationComponent? = null
	// region Dependencies

	@Inject
	lateinit var viewModel: BallisticTabsViewModel

	@Inject
	lateinit var androidInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var analyticsProvider: IAnalyticsProvider

	// endregion
	// region Local state

	lateinit var tabSelectedListener: TabLayout.ViewPagerOnTabSelectedListener

	/**
	 * Set after the first setupObservers call in onCreate, so the first onStart skips it; onStop
	 * clears it, so each later start wires the observers again.
	 */
	var tabsLoaded = false

	/**
	 * Set to Images only when the fragment was created with reloadTabs false; otherwise it stays
	 * null when handed to the view model.
	 */
	var initialTab: CalculationTab? = null

	/**
	 * Forwarded to every InfoFragment opened from the calculator callbacks; false only in
	 * shared-view mode.
	 */
	var optionsMenuEnabled: Boolean = false

	// endregion
	// region Lifecycle handling

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		binding.refreshTabs()
		// The tab-selected listener moves the pager when a tab is tapped, and the page-change
		// listener moves the tab indicator when the pager is swiped; together they keep both views
		// in step.
		tabSelectedListener = TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager)
		tabPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
		// JustViewShared mode is run for a shared profile: show the shared title and no action buttons
		when (startMode) {
			BallisticDetailsStartMode.JustViewShared -> {
				optionsMenuEnabled = false
				setHasOptionsMenu(false)
				BaseFragment.postToolbarTitle(getString(R.string.title_shared_ballistic))
			}
			else -> {
				optionsMenuEnabled = true
				setHasOptionsMenu(true)
				BaseFragment.postToolbarTitle(profileCallback.currentProfile.name)
			}
		}
		binding.viewPager.setAdapter(
				BallisticTabLayoutAdapter(requireContext(), childFragmentManager, viewModel.tabs, startMode))
		// Keeps up to three pages on either side of the current one alive, so switching between
		// nearby tabs does not recreate their fragments.
		binding.viewPager.offscreenPageLimit = 3
		binding.viewPager.addOnPageChangeListener(tabPageChangeListener)
		binding.viewPager.addOnPageChangeListener(pageSelectedListener)
		// Builds the strip from the current tab list; later list changes rebuild it through the
		// callback registered in setupObservers.
		populateTabs()

		return binding.root
	}

	fun setupObservers() {
		attachCallback(parentFragment)
		// Fills the @Inject fields, so viewModel and the other dependencies are usable only from
		// here on; onCreate calls this method before super.onCreate.
		AndroidSupportInjection.inject(this)
		disposeBag.add(viewModel)
		viewModel.selectedTabObservable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				if (isAdded) {
					// Maps the selected tab to its pager index; a tab missing from the list gives
					// -1. The page switch is posted to the main looper, so it runs after this
					// callback returns.
					val tabIndex = with(viewModel) { tabs.indexOf(selectedTabObservable.get()) }
					Runnable { binding.viewPager.setCurrentItem(tabIndex) }.also { Handler(Looper.getMainLooper()).post(it) }
					hideKeyboard()
				}
			}
		})
		// Assigned only after the selected-tab callback above is attached.
		viewModel.selectedTab = initialTab
		viewModel.tabs.addOnListChangedCallback(object : ListChangedSingleHandler<CalculationTab>() {
			override fun onListChanged(list: ObservableList<CalculationTab>) {
				if (isAdded) {
					// Rebuilds the strip on a later main-loop turn rather than inside the list
					// callback itself.
					Handler(Looper.getMainLooper()).post { populateTabs() }
				}
			}
		})
		viewModel.curve.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback (){
			override fun onPropertyChanged(sender: Observable, propertyId: Int) {
				// Rebroadcasts each new curve value so subscribers outside this fragment receive
				// it.
				EventBus.getDefault().post(BallisticCurveUpdatedEvent(viewModel.curve.get()))
			}
		})
		// A finished initialization refreshes the options menu; a failure shows a generic error
		// through the profile callback.
		viewModel.initializeCommand.finished.handler = EventHandler {
			activity?.invalidateOptionsMenu()
		}
		viewModel.initializeCommand.failed.handler = EventHandler {
			profileCallback.showError(getString(R.string.error_generic_operation_failed))
		}
		// These subscriptions go into viewDisposables, while the view model itself goes into
		// disposeBag.
		viewDisposables.add(viewModel.profileCommand.results.subscribe {
			viewModel.profileObservable.set(it)
		})
		// Results of the share-link command started by the editProfile action show as an alert;
		// its errors show as text through showError.
		viewDisposables.add(viewModel.sharedLinkCommand.results.subscribe {
			profileCallback.showAlert(it)
		})
		viewDisposables.add(viewModel.sharedLinkCommand.errors.subscribe {
			profileCallback.showError(it.toString())
		})
		viewDisposables.add(viewModel.sharedLinkCommand.results.subscribe {
		})
		// Initialization starts with the current profile only after every handler above is
		// attached.
		viewModel.initializeCommand.execute(profileCallback.currentProfile)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_ballistic_tabs, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only changeBallistic returns true; the other actions are handled here but still return
		// false.
		var switched = false
		when (item.itemId) {
			R.id.reset -> {
				val data = QuestionDataModel(
						R.string.title_reset_ballistic, R.string.format_reset_question, R.string.button_yes,
						R.string.button_no, null)
				// The answer comes back through onConfirmed with REQUEST_ID.
				val dialog = QuestionDialogFragment.newInstance(REQUEST_ID, data, false)
				withFragmentManager { fragmentManager -> dialog.show(fragmentManager, null) }
			}
			R.id.changeBallistic -> {
				profileCallback.navigateToFragment(BallisticProfileRootFragment
						.newInstance(ProfileViewMode.EditProfile), BaseRootFragment.TransactionOptions.AddToBackStack)
				switched = true
			}
			// Requires a connection; offline, the invalid-profile message is shown instead.
			R.id.editProfile -> if (viewModel.networkHelper.isConnected()) {
				viewModel.sharedLinkCommand.execute(Unit)
				analyticsProvider.trackEvent(SocialMediaEvent.SocialMediaBallisticProfiles)
			} else showInvalidProfileMessage()
			R.id.shareProfile ->
				if (viewModel.profileObservable.getFieldValue() is AnonymousProfileModel) {
					val dialogModel = MessageDataModel(title = null, message = getString(R.string
							.sign_up_for_sharing_message), subtitle = null, iconRes = R.string.button_info, requestCode = 0L, isCancelable = false)
					AlternativeInfoDialogFragment.newInstance(dialogModel).show(childFragmentManager, null)
				} else if (viewModel.networkHelper.isConnected()) {
					val profileModel = viewModel.ballisticProfile
					if (profileModel != null) {
						val fragment = BallisticProfileSharingFragment()
						val fragmentArguments = fragment.arguments ?: Bundle()
						// The profile is serialized with IBallisticProfileModel as its declared
						// type and stored under ".data", added to any arguments the fragment
						// already has.
						fragmentArguments.putString(".data",
								GsonFactory.gson.toJson(profileModel, IBallisticProfileModel::class.java))
						fragment.arguments = fragmentArguments
						profileCallback.navigateToFragment(fragment,
								BaseRootFragment.TransactionOptions.AddToBackStack)
					}
				} else {
					showInvalidProfileMessage()
				}
		}
		return switched
	}

	fun populateTabs() {
		with(binding.tabLayout) {
			// The selection listener is removed before the tabs are cleared and re-added, so
			// selection changes during the rebuild do not move the pager.
			removeOnTabSelectedListener(tabSelectedListener)
			removeAllTabs()
		}
		// Without a context the strip is left empty and the selection listener is not reattached.
		if (context == null) {
			return
		}
		val inflater = LayoutInflater.from(context)
		for (tab in viewModel.tabs) {
			val item = LayoutBallisticTabBinding.inflate(inflater, binding.tabLayout, false)
			item.tab = tab
			with(binding.tabLayout) {
				// Each tab carries its CalculationTab as tag and a custom view bound to it; only
				// the first added tab is selected.
				addTab(newTab()
					.setCustomView(item.root)
					.setTag(tab),
						tabCount == 0)
			}
		}
		binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
	}

	override fun onStart() {
		// Observers were already set up in onCreate for the first start; this branch runs only
		// after onStop has cleared the flag.
		if (!tabsLoaded) {
			setupObservers()
		}
		super.onStart()
	}

	override fun onStop() {
		tabsLoaded = false
		super.onStop()
	}

	fun showInvalidProfileMessage() {
		val dialogModel = MessageDataModel(
			title = null, message = getString(R.string.profile_operations_invalid),
			subtitle = null, iconRes = R.string.button_info, requestCode = 0L, isCancelable = false
		)
		AlternativeInfoDialogFragment.newInstance(dialogModel).show(childFragmentManager, null)
	}

	override fun getLayoutResId(): Int {
		return R.layout.fragment_ballistic_tabs
	}

	override fun getToolbarTitle(): String {
		return profileCallback.currentProfile.name
	}

	/**
	 * Created once on first request and cached; the module wraps this fragment's view model, so
	 * the calculation component is built around that same instance.
	 */
	override fun getCalculationComponent(): BallisticCalculationComponent? {
		if (calculationComponent == null) {
			calculationComponent = profileCallback.detailsComponent.createCalculationComponent(ViewModelModule(viewModel))
		}
		return calculationComponent
	}

	override fun onRangeChanged() {
		profileCallback.openFragmentWithTitle(InfoFragment.newInstanceWithArgs(
			R.string.title_add_range_callback_requirement,
			optionsMenuEnabled
		), "InfoFragment")
	}

	override fun onShootingDataChanged() {
		// Posted to the root view so the rebuild runs after the current event has finished.
		binding.root.post { populateTabs() }
	}

	override fun onWeatherChanged() {
		profileCallback.showError("AsvChartFragment")
	}

	override fun onRiflescopeChanged() {
		viewModel.calculateCommand!!.execute(Unit)
	}

	override fun onCalculationStarted() {
		profileCallback.navigateToFragment(WeatherConditionsFragment.createInstance(), BaseRootFragment.TransactionOptions.AddToBackStack)
	}

	override fun onCalculationPaused() {
		profileCallback.openFragmentWithTitle(InfoFragment.newInstanceWithArgs(
			R.string.title_calculation_paused_callback,
			optionsMenuEnabled
		), "InfoFragment")
	}

	override fun onCalculationReset() {
		profileCallback.openFragmentWithTitle(InfoFragment.newInstanceWithArgs(
			R.string.title_calculation_reset_callback,
			optionsMenuEnabled
		), "InfoFragment")
	}

	override fun onResultsShown() {
		// Setting Images fires the selected-tab callback, which moves the pager to that tab.
		viewModel.selectedTabObservable.set(CalculationTab.Images)
	}

	override fun onOrientationChanged(shootings: ArrayList<*>, orientation: RotationHelper.OrientationChangedListener.Orientation) {
		analyticsProvider.trackEventWithParams(BallisticEvent.GraphRotateScreen)
		// The rotate event is tracked first, then the received steps are passed to
		// AsvChartFragment together with the new orientation.
		profileCallback.openFragmentWithTitle(AsvChartFragment.newInstance(shootings as ArrayList<AsvRegularStep>, orientation), "AsvChartFragment")
	}

	override fun androidInjector(): AndroidInjector<Any> {
		return androidInjector
	}

	override fun onConfirmed(id: Long) {
		super.onConfirmed(id)
		// Other request ids get only the base class handling.
		if (id == REQUEST_ID) {
			profileCallback.confirmDiscardAsync()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		Timber.d("onCreate")
		val args = arguments
		if (args != null) {
			// A missing or false reloadTabs flag selects the Images tab initially.
			if (!args.getBoolean(BUNDLE_RELOAD_TABS)) {
				initialTab = CalculationTab.Images
			}
			if (args.containsKey(BUNDLE_START_MODE)) {
				startMode = args.getSerializable(BUNDLE_START_MODE) as BallisticDetailsStartMode?
			}
		}
		// Runs before super.onCreate and then marks the observers as set up, so the first onStart
		// does not repeat it.
		setupObservers()
		tabsLoaded = true
		super.onCreate(savedInstanceState)
	}
}

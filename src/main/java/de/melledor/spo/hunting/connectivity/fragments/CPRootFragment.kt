/*
 * Hosts the connected-products section. It injects its dependencies on attach, wires the view
 * model's select, delete and load commands in onCreate, and turns their results and the dialog
 * listener callbacks into navigator calls. Connection results arrive through onConnectionResult,
 * which marks some product preferences active and opens a result screen in SimpleEntry mode. The
 * fragment arguments hold the mode, model and type as Gson JSON strings. The companion factories
 * write them and three properties read them back.
 */
package de.melledor.spo.hunting.connectivity.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPBaseErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4HowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaHowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurHowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPTokioHowToConnectFragment
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.ICPRootCallback
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiConnectionResult
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurConnectionResult
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioConnectionResult
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.CPRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.dashboard.interfaces.IMainSectionFragment
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MenuEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import javax.inject.Inject

/**
 * Implements the listener interfaces of several child dialogs so they can call back into this
 * fragment, and each callback only forwards to the navigator.
 */
class CPRootFragment : BaseRootFragment(), IMainSectionFragment, HasAndroidInjector, ICPRootCallback,
  ICPConnectingResultListener,
  CPSingapurHowToConnectFragment.Listener, CPDti4HowToConnectFragment.Listener,
  CPBaseErrorDialogFragment.Listener,
  CPSentosaHowToConnectFragment.Listener, CPTokioHowToConnectFragment.Listener {

	/**
	 * Reloads on a root event. Its results reach the unlimited loadCommand subscription made in
	 * onCreate, which shows a page only when no child screen is on the back stack.
	 */
	override fun onRootEvent() {
		viewModel
			.loadCommand
			.executeCommand()
	}

	/**
	 * Dispatches on the concrete result type, and a result of a type not listed matches no branch
	 * and is ignored. The Singapur, Dti4, Shanghai and Tokio branches set a preference active
	 * before navigating, while Delhi and Sentosa only navigate.
	 */
	override fun onConnectionResult(result: ConnectionResult) {
		when (result) {
			is SingapurConnectionResult -> {
				singapurPreferences.setActive(true)

				navigator
					.showSingapurResult(result.model, ConnectedProductMode.SimpleEntry)
			}

			is Dti4ConnectionResult -> {
				singapurPreferences.setActive(true)

				navigator
					.showDti4Result(result.model, ConnectedProductMode.SimpleEntry)
			}

			is ShanghaiConnectionResult -> {
				shanghaiPreferences.setActive(true)

				navigator
					.showShanghaiResult(result, ConnectedProductMode.SimpleEntry)
			}

			is DelhiConnectionResult -> {
				navigator
					.showDelhiResult(result.model, ConnectedProductMode.SimpleEntry, true)
			}

			is SentosaConnectionResult -> {
				navigator
					.showSentosaResult(result, ConnectedProductMode.SimpleEntry)
			}

			is TokioConnectionResult -> {
				tokioPreferences.setActive(true)

				navigator
					.showTokioResult(result.model, ConnectedProductMode.SimpleEntry)
			}
		}
	}
	
	// Lifecycle
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		//navigation bar tracking
		analyticsProvider
			.trackEvent(MenuEvent.ConnectedProducts)
		
		// Registers the view model in disposeBag, the same bag that holds the subscriptions below.
		viewModel
			.disposeWith(disposeBag)
		
		//commands
		viewModel
			.selectCommand
			.finished
			.handler = CPRootEventHandler(this, CPRootEventHandler.CONNECTED_PRODUCT_CLICKED)

		// Deletion results go to the same handler, which reports failed entries.
		viewModel
			.deleteCommand
			.finished
			.handler = CPRootEventHandler(this, 1)
		
		// Only the start's load shows the page (as the one reset at start did); the loads a Back in
		// an overview runs (onRootEvent) leave the shown screens.
		viewModel
			.loadCommand
			.results
			.take(1)
			.subscribe {
				// Reads the cell count when the first result arrives, and a null cell list gives
				// 0.
				navigator
					.showPageAt(viewModel.cells.getFieldValue()?.size ?: 0)
			}
			.disposeWith(disposeBag)
		
		viewModel
			.loadCommand
			.results
			.subscribe {
				// Runs queued fragment transactions first so the back stack count below includes
				// screens that were committed but not yet executed.
				childFragmentManager.executePendingTransactions()
				// With an empty back stack the page is shown again for the current cell count, and
				// a stacked child screen stays visible.
				if (childFragmentManager.backStackEntryCount == 0)
					navigator
						.showPage(viewModel.cells.getFieldValue()?.size ?: 0)
			}
			.disposeWith(disposeBag)
		
		// Runs last, after the subscriptions above exist, so its result reaches the loadCommand
		// handler.
		viewModel
			.loadCommand
			.executeCommand()
	}

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so every lateinit field is set before onCreate
		// reads viewModel, navigator and analyticsProvider.
		AndroidSupportInjection
			.inject(this)

		super.onAttach(context)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With a saved state the fragment manager restores the child fragments itself, so the
		// initial screen is shown only on a fresh creation.
		if (savedInstanceState == null)
			navigator
				.showInitial()

		BaseFragment.postToolbarTitle(
			getString(R.string.menu_cp)
		)
	}

	// dialog listeners, each opens its step by request code

	override fun onHowToConnectFinished() {
		// Each of these four callbacks passes a fixed code to showStep, and onActivityResult
		// checks the same four codes.
		navigator
			.showStep(131)
	}

	override fun onHowToConnectDismissed() {
		navigator
			.showStep(128)
	}

	override fun onDismissRequested() {
		navigator
			.showStep(130)
	}

	override fun onPrimaryAction() {
		navigator
			.showStep(129)
	}

	override fun onProductTypeConnected(type: ConnectedProductType) {

		// Each listed product type maps to one navigator call, and any type without a branch falls
		// into else and does nothing.
		when (type) {
			ConnectedProductType.Singapur ->
				navigator
					.showConnected()

			ConnectedProductType.Dti4 ->
				navigator
					.showTimeout()

			ConnectedProductType.Shanghai ->
				navigator
					.navigateToStart()

			ConnectedProductType.Sentosa ->
				navigator
					.finishConnect()

			ConnectedProductType.Tokio ->
				navigator
					.showCancel()

			else -> Unit
		}
	}

	// HasAndroidInjector

	override fun androidInjector(): AndroidInjector<Any> =
		fragmentInjector


	//properties

	@Inject
	lateinit var viewModel: CPRootViewModel

	@Inject
	lateinit var navigator: ICPRootNavigator

	@Inject
	lateinit var analyticsProvider: IAnalyticsProvider

	@Inject
	lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var singapurPreferences: SingapurPreferences

	@Inject
	lateinit var tokioPreferences: ITokioPreferences

	@Inject
	lateinit var shanghaiPreferences: ShanghaiPreferences

	/**
	 * Kept as JSON in the arguments bundle so it travels with the fragment's arguments. Reading
	 * gives null when arguments or the key are missing, because Gson returns null for null input,
	 * and also when parsing throws.
	 */
	var connectedProductMode: ConnectedProductMode?
		get() {
			val json = arguments
				?.getString(ARG_MODE)

			return try {
				GsonFactory.gson.fromJson(json, ConnectedProductMode::class.java)
			} catch (e: Exception) {
				null
			}
		}

		set(value) {
			// Reuses an existing bundle so a model or type already stored there is kept. A null
			// value is written as the JSON text null, which reads back as null.
			val baseBundle = arguments ?: Bundle()

			baseBundle
				.putString(ARG_MODE, GsonFactory.gson.toJson(value, ConnectedProductMode::class.java))

			arguments = baseBundle
		}

	/**
	 * Read-only here, since only newInstanceWithModel writes ARG_MODEL. It follows the same
	 * null-on-missing-or-bad-JSON rule as connectedProductMode.
	 */
	val connectedProductModel: ConnectedProductModel?
		get() {
			val json = arguments
				?.getString(ARG_MODEL)

			return try {
				GsonFactory.gson.fromJson(json, ConnectedProductModel::class.java)
			} catch (e: Exception) {
				null
			}
		}

	/**
	 * Written only by newInstanceWithType, and it reads back null when no type was stored or the
	 * JSON fails to parse.
	 */
	val connectedProductType: ConnectedProductType?
		get() {
			val json = arguments
				?.getString(ARG_TYPE)

			return try {
				GsonFactory.gson.fromJson(json, ConnectedProductType::class.java)
			} catch (e: Exception) {
				null
			}
		}

	//activity result

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

		// The codes are checked one after another and are distinct, so a matching code triggers
		// exactly one navigator call and any other code only reaches super.
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == 128) {
			navigator.showRename()
		}

		if (requestCode == 130) {
			navigator.openTable()
		}

		if (requestCode == 129) {
			navigator.showRetry()
		}

		if (requestCode == 131) {
			navigator.showConfirm()
		}
	}

	override fun getMenuItem(): CheckableMenuItem
		= CheckableMenuItem.ConnectedProducts

	/**
	 * The three keys name the argument entries, so renaming one makes bundles written under the
	 * old key read back as null.
	 */
	companion object {
		const val ARG_MODEL = "huntingapp:connRoot.data"
		const val ARG_MODE = "huntingapp:connRoot.mode"
		const val ARG_TYPE = "huntingapp:connRoot.type"

		/**
		 * The mode is set first through the property setter, which already creates the arguments
		 * bundle, so the model is added to that same bundle next to the mode.
		 */
		fun newInstanceWithModel(mode: ConnectedProductMode, model: ConnectedProductModel): CPRootFragment {
			return CPRootFragment()
				.apply {
					connectedProductMode = mode

					val baseBundle = arguments ?: Bundle()

					GsonFactory.gson
						.toJson(model, ConnectedProductModel::class.java)
						.let { baseBundle.putString(ARG_MODEL, it) }

					arguments = baseBundle
				}
		}

		/**
		 * Works like newInstanceWithModel but stores the type. A null type is stored as JSON null
		 * and connectedProductType reads it back as null.
		 */
		fun newInstanceWithType(mode: ConnectedProductMode, type: ConnectedProductType?): CPRootFragment {

			return CPRootFragment()
				.apply {
					connectedProductMode = mode

					val baseBundle = arguments ?: Bundle()

					GsonFactory.gson
						.toJson(type, ConnectedProductType::class.java)
						.let { baseBundle.putString(ARG_TYPE, it) }

					arguments = baseBundle
				}
		}
	}
}

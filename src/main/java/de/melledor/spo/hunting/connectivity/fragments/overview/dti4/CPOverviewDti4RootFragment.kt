/*
 * Hosts the DTI4 overview flow inside a parent fragment, handing screen changes to the injected
 * navigator and data loading to the view model's load command. The arguments carry the state model
 * and a mode serialized with Gson. Both onViewCreated and request code 111 run the load command
 * with the model id, and each load result opens the livestream when the mode is Livestream.
 * Injection has to happen in onAttach, and the parent fragment must implement ICPRootCallback.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.dialogs.CPBaseErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4HowToConnectFragment
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.ICPRootCallback
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurStateModel
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4RootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPOverviewDti4RootFragment :
	BaseRootFragment(),
	HasAndroidInjector,
	ICPConnectingResultListener,
	CPDti4HowToConnectFragment.Listener,
	CPBaseErrorDialogFragment.Listener {
	@Inject
	internal lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

	@Inject
	internal lateinit var navigator: ICPOverviewDti4RootNavigator

	@Inject
	internal lateinit var viewModel: CPOverviewDti4RootViewModel

	/**
	 * Set in onAttach from the parent fragment, so handleBackPressed throws
	 * UninitializedPropertyAccessException if it runs before attach.
	 */
	private lateinit var connectedProductsRootCallback: ICPRootCallback

	companion object {
		/**
		 * The mode is stored as a JSON string, so onCreate must parse it back with the same Gson
		 * and class.
		 */
		fun newInstance(
			data: SingapurStateModel,
			connectedProductMode: ConnectedProductMode
		): CPOverviewDti4RootFragment {
			val fragment = CPOverviewDti4RootFragment()

			val arguments = Bundle()
			arguments.putParcelable("data", data)
			arguments.putString(
				"mode",
				GsonFactory.gson.toJson(connectedProductMode, ConnectedProductMode::class.java)
			)

			fragment.arguments = arguments
			return fragment
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			// Reloads by the id of the argument model and ignores resultCode and data; if the
			// argument is missing, nothing happens.
			111 -> {
				val model = arguments?.getParcelable<SingapurStateModel>("data")
				if (model != null) {
					viewModel.loadCommand.execute(model.id)
				}
			}

			128 -> {
				// Restarts the connecting screen with a null argument, whatever the result code.
				navigator.navigateConnectingDti4(null)
			}

			else -> {
				super.onActivityResult(requestCode, resultCode, data)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Opens the livestream once the view model emits, if the fragment was created in livestream mode
		viewModel.loadCommand.results.subscribe {
			// A missing mode string or a parse exception gives null, which only skips the
			// livestream navigation.
			val mode = arguments
				?.getString("mode")
				?.let {
					try {
						GsonFactory.gson.fromJson(it, ConnectedProductMode::class.java)
					} catch (e: Exception) {
						null
					}
				}

			if (mode == ConnectedProductMode.Livestream) {
				navigator.navigateLivestream(false)
			}
		}.disposeWith(disposeBag)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs each time the view is recreated, so every resulting load can trigger the livestream
		// navigation again.
		val model = arguments?.getParcelable<SingapurStateModel>("data")
		if (model != null) {
			viewModel.loadCommand.execute(model.id)
		}
	}

	override fun handleBackPressed(): Boolean {
		val isBackHandled = super.handleBackPressed()
		// The parent is notified on every back press, even when super already handled it.
		connectedProductsRootCallback.onRootEvent()
		// Because of short-circuiting, navigateBack only runs when super returned false.
		return isBackHandled || navigator.navigateBack()
	}

	override fun onPrimaryAction() {
		navigator.navigateWifiSettings()
	}

	override fun onDismissRequested() {
		navigator.navigateWifiSettings()
	}

	override fun onConnectionResult(connectionResult: ConnectionResult) {
		// Expects a Dti4ConnectionResult, and any other subtype makes the cast throw
		// ClassCastException.
		navigator.navigateOverviewDti4Notice(connectionResult as Dti4ConnectionResult)
	}

	override fun onProductTypeConnected(productType: ConnectedProductType) {
		// Every product type leads to the same error screen.
		navigator.navigateConnectingError()
	}

	override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Runs after onViewCreated, so the overview is shown after the first load has started.
		navigator.navigateOverview()
	}

	override fun onAttach(context: Context) {
		// Injection comes before super.onAttach, so navigator and viewModel are set before any
		// later callback uses them.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)

		// Throws if there is no parent fragment or the parent doesn't implement ICPRootCallback.
		connectedProductsRootCallback = parentFragment as ICPRootCallback
	}
}

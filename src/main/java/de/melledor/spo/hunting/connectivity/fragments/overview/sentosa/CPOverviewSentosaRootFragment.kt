/*
 * Hosts the Sentosa overview as a root fragment. Its arguments carry a state model and a
 * JSON-encoded mode; the model is fed to the view model's init command once the view exists, and
 * that command's results clear the navigator's loading state in Livestream mode. Connection
 * results, connected product types and disconnect confirmations are forwarded to the navigator.
 * Dagger injects the dependencies in onAttach, where the parent fragment is also bound as the
 * callback that each back press notifies.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings.Function1Consumer
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.ICPRootCallback
import de.melledor.spo.hunting.connectivity.models.sentosa.SentosaStateModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPOverviewSentosaRootNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.dialogs.CPDisconnectDialogHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPOverviewSentosaRootFragment : BaseRootFragment(),
    HasAndroidInjector,
    ICPConnectingResultListener,
    CPDisconnectDialogHandler {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: ICPOverviewSentosaRootNavigator

    @Inject
    lateinit var viewModel: CPOverviewSentosaRootViewModel

    lateinit var connectedProductsRootCallback: ICPRootCallback

    companion object {
        /**
         * The "data" and "mode" keys must match the ones read in onCreate and onViewCreated; the
         * mode goes through Gson as a string rather than directly into the Bundle.
         */
        fun newInstance(model: SentosaStateModel, mode: ConnectedProductMode): CPOverviewSentosaRootFragment {
            val fragment = CPOverviewSentosaRootFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("data", model)
                putString("mode", GsonFactory.gson.toJson(mode, ConnectedProductMode::class.java))
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribing in onCreate comes before onViewCreated runs the command, so the first result
        // is not missed; the disposeBag owns the subscription.
        viewModel.initCommand.results
            .subscribe(Function1Consumer<Unit> {
                // A missing "mode" argument or a Gson exception yields null, and null never equals
                // Livestream, so loading stays as it is.
                val mode = arguments
                    ?.getString("mode")
                    .let { json ->
                        try {
                            return@let GsonFactory.gson.fromJson(json, ConnectedProductMode::class.java)
                        } catch (exception: Exception) {}

                        return@let null
                    }

                if (mode == ConnectedProductMode.Livestream) {
                    navigator.setLoading(false)
                }
            })
            .addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "data" argument the init command never runs, so the Livestream loading state
        // is never cleared.
        val data = arguments?.getParcelable<SentosaStateModel>("data")
        if (data != null) {
            viewModel.initCommand.execute(data)
        }
    }

    override fun onDisconnectConfirmed() {
        navigator.openOverviewFilters()
    }

    override fun handleBackPressed(): Boolean {
        val baseHandle = super.handleBackPressed()

        // The root callback fires on every back press, even when the base class already consumed
        // it.
        connectedProductsRootCallback.onRootEvent()

        // The press counts as handled if the base consumed it or the navigator reports a
        // connection.
        return baseHandle || navigator.isConnected()
    }

    override fun onConnectionResult(result: ConnectionResult) {
        // Results must be SentosaConnectionResult; any other ConnectionResult subtype makes the
        // cast throw.
        navigator.handleConnectionResult(result as SentosaConnectionResult)
    }

    override fun onProductTypeConnected(type: ConnectedProductType) {
        navigator.openProductDetails(type)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        navigator.showInstructions()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the navigator and view model are set before
        // any later lifecycle call uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // The parent fragment must implement ICPRootCallback, or this cast throws during attach.
        connectedProductsRootCallback = parentFragment as ICPRootCallback
    }
}

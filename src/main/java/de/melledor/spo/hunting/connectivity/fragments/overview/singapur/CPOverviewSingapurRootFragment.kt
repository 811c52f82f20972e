/*
 * Hosts the Singapur product overview: it takes a state model and a product mode from its
 * arguments, asks the view model to select that model once the view exists, and routes screen
 * changes through the injected navigator. Select results are subscribed in onCreate, before
 * onViewCreated or onActivityResult invoke the select command, and they stop the navigator's
 * refreshing when the mode is Livestream. Dialog, connection and back events are forwarded to the
 * navigator. Back presses are also reported to the parent fragment's ICPRootCallback.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.dialogs.CPBaseErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol.SwitchedConsumer
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.ICPRootCallback
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurConnectionResult
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurStateModel
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPOverviewSingapurRootFragment : BaseRootFragment(),
    ICPConnectingResultListener,
    CPBaseErrorDialogFragment.Listener,
    CPSingapurHowToConnectFragment.Listener, HasAndroidInjector {

    /**
     * Returned from androidInjector, so fragments nested inside this one are injected through it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var navigator: ICPOverviewSingapurRootNavigator
    @Inject
    lateinit var viewModel: CPOverviewSingapurRootViewModel

    // rootFragment that's hosting this fragment.
    lateinit var connectedProductsRootCallback: ICPRootCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed here so a subscriber exists before onViewCreated or onActivityResult first
        // invoke the select command; the subscription is added to disposeBag.
        viewModel.selectCommand.results.subscribe(SwitchedConsumer(18) {
            // The mode is stored as Gson JSON by newInstance. A Livestream mode read back here
            // turns refreshing off, and any other mode leaves it unchanged.
            val json = arguments?.getString(EXTRA_MODE)
            // An unreadable mode counts as no mode
            val mode: ConnectedProductMode? = try {
                GsonFactory.gson.fromJson(json, ConnectedProductMode::class.java)
            } catch (e: Exception) {
                null
            }

            if (mode == ConnectedProductMode.Livestream) {
                navigator.setRefreshing(false)
            }
        })
            .addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a state model in the arguments, no selection is made.
        val stateModel = arguments?.getParcelable<SingapurStateModel?>(EXTRA_DATA)
        if (stateModel != null) {
            viewModel.selectCommand.invoke(stateModel.id)
        }
    }

    override fun handleBackPressed(): Boolean {
        // The parent is notified on every back press. The press counts as handled when the base
        // class used it or the navigator reports a connection.
        val backUsed = super.handleBackPressed()
        connectedProductsRootCallback.onRootEvent()

        return backUsed || navigator.isConnected()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only the request code picks the branch; resultCode and data are not read for 128 or 111.
        when (requestCode) {
            128 -> {
                navigator.showConnecting(null)
            }
            111 -> {
                // Repeats the selection from onViewCreated with the same model id, and does
                // nothing when the arguments or the model are absent.
                arguments?.getParcelable<SingapurStateModel?>(EXTRA_DATA)?.let { model ->
                    viewModel.selectCommand(model.id)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onPrimaryAction() {
        navigator.goBack()
    }

    override fun onConnectionResult(connectionResult: ConnectionResult) {
        // Assumes the result is a SingapurConnectionResult; any other subtype fails here with a
        // ClassCastException.
        navigator.showConnectionResult(connectionResult as SingapurConnectionResult)
    }

    override fun onProductTypeConnected(productType: ConnectedProductType) {
        // The reported product type is not examined, so every call shows the connection error.
        navigator.showConnectionError()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // In the fragment lifecycle this runs after onViewCreated, so the gallery is requested
        // after the selection has been started.
        navigator.showGallery()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the fields are set for every later callback.
        // The parent fragment must implement ICPRootCallback, otherwise the cast throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        connectedProductsRootCallback = parentFragment as ICPRootCallback
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    companion object {

        private const val EXTRA_DATA = "data"
        private const val EXTRA_MODE = "mode"
        /**
         * The model goes in as a Parcelable and the mode as a JSON string, and both are read back
         * under the two keys above.
         */
        fun newInstance(model: SingapurStateModel, mode: ConnectedProductMode): CPOverviewSingapurRootFragment {
            val fragment = CPOverviewSingapurRootFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_DATA, model)
            args.putString(EXTRA_MODE, GsonFactory.gson.toJson(mode, ConnectedProductMode::class.java))
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Hosts the Delhi overview flow as a nested root fragment, handing navigation to an injected
 * navigator and relaying connection callbacks to it. The arguments built by newInstance carry the
 * state model, a JSON-encoded mode and a sync flag. onViewCreated runs the view model's init
 * command with the model id, and the subscription set up in onCreate then reads the mode and hides
 * the navigator for Livestream. The parent fragment must implement ICPRootCallback, which every
 * back press notifies.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.dialogs.CPBaseErrorDialogFragment
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.ICPRootCallback
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionStepConfig
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStateModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.connectivity.workmanager.IDelhiDisconnectionScheduler
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPOverviewDelhiRootFragment : BaseRootFragment(), HasAndroidInjector,
    ICPConnectingResultListener, CPBaseErrorDialogFragment.Listener {

    @Inject
    lateinit var navigator: ICPOverviewDelhiRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: CPOverviewDelhiRootViewModel

    @Inject
    lateinit var disconnectionScheduler: IDelhiDisconnectionScheduler

    @Inject
    lateinit var connectedProductService: IConnectedProductService

    lateinit var connectedProductsRootCallback: ICPRootCallback

    override fun onPrimaryAction() {}

    /**
     * Assumes every result passed here is a DelhiConnectionResult; any other ConnectionResult
     * subtype makes the cast throw ClassCastException.
     */
    override fun onConnectionResult(result: ConnectionResult) {
        navigator.showConnectionResult((result as DelhiConnectionResult))
    }

    /**
     * The connected product type is ignored, and the navigator is always sent to the Bluetooth
     * connection step.
     */
    override fun onProductTypeConnected(type: ConnectedProductType) {
        navigator.connectBluetooth(DelhiConnectionType.Bluetooth)
    }

    companion object {
        fun newInstance(
            model: DelhiStateModel,
            mode: ConnectedProductMode,
            forceInitialSync: Boolean
        ) = CPOverviewDelhiRootFragment().apply {
            // A freshly constructed fragment has no arguments yet, so a new Bundle is created here
            // and assigned back below.
            val args = arguments ?: Bundle()
            with(args) {
                putParcelable("data", model)
                // The mode is stored as a JSON String, which is Serializable, so onCreate can read
                // it back with getString and Gson.
                putSerializable("mode", GsonFactory.gson.toJson(mode, ConnectedProductMode::class.java))
                putBoolean("force_initial_sync", forceInitialSync)
            }
            arguments = args
        }
    }

    override fun handleBackPressed(): Boolean {
        // The root callback fires on every back press; if super did not handle it, the navigator
        // goes back, and true is returned either way.
        return with(super.handleBackPressed()) {
            connectedProductsRootCallback.onRootEvent()
            this || navigator.goBack().let { true }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return this.fragmentInjector
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        navigator.openSyncScreen()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle call uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Throws if there is no parent fragment or it does not implement ICPRootCallback.
        connectedProductsRootCallback = parentFragment as ICPRootCallback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Falls back to an empty serial number when the model or its serial number is null.
            112 -> disconnectionScheduler.scheduleDisconnection(
                viewModel.delhiModel.getFieldValue()?.serialNumber ?: ""
            )
            // Does nothing when the view model holds no Delhi model; the serial number is passed
            // both inside the step config and on its own.
            129 -> viewModel.delhiModel.get()?.let {
                navigator.showKnownWifiConnecting(
                    DelhiConnectionStepConfig.KnownWifi(
                        it.serialNumber
                    )
                    ,it.serialNumber
                )
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed in onCreate, before onViewCreated executes the command, so this handler is
        // registered ahead of its result; disposeBag owns the subscription.
        viewModel.initCommand.results
            .subscribe { _ ->
                val mode =
                    try {
                        GsonFactory.gson.fromJson(
                            arguments?.getString("mode"),
                            ConnectedProductMode::class.java
                        )
                    } catch (e: Exception) {
                        // A missing or unparsable mode becomes null and falls through to the no-op
                        // branch.
                        null
                    }

                when (mode) {
                    ConnectedProductMode.Livestream -> {
                        navigator.setVisible(false)
                    }
                    else -> {}
                }
            }
            .disposeWith(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelable<DelhiStateModel>("data")?.let {
            viewModel.initCommand.execute(it.id)
        }
    }
}

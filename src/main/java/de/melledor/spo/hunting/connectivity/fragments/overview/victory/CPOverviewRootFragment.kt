/*
 * Hosts a nested overview flow for a connected device and wires its view model's firmware commands
 * to CPOverviewRootEventHandler by case index. The model is restored from saved state or, on first
 * creation, from the fragment arguments. A firmware update starts when the user confirms a dialog:
 * the screen is kept on, a non-cancelable progress dialog is shown and the update command runs,
 * and the dialog is dropped if the connection is lost. Update results stored as preference flags
 * are shown as dialogs in onStart. Injection must happen first in onCreate, and the parent
 * fragment must implement ICPRootCallback.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.Observable
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.interfaces.ICPRootCallback
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.ProgressModel
import de.melledor.spo.hunting.shared.dialogs.UploadFirmwareProgressDialog
import de.melledor.spo.hunting.shared.dialogs.viewmodels.UploadFirmwareProgressViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import javax.inject.Inject

class CPOverviewRootFragment : BaseRootFragment(), HasAndroidInjector {

    // region data

    @Inject
    internal lateinit var navigator: ICPOverviewVictoryRootNavigator

    @Inject
    internal lateinit var viewModel: CPOverviewVictoryRootViewModel

    @Inject
    internal lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var preferenceHelper: PreferenceHelper

    var firmwareProgressDialog: UploadFirmwareProgressDialog? = null
    private lateinit var connectedProductsRootCallback: ICPRootCallback

    // endregion

    // region lifecycle

    companion object {

        /**
         * Both values go into one arguments bundle: after the first apply, arguments is no longer
         * null, so the second block adds to it. The model is stored as JSON; demoMode defaults to
         * false.
         */
        fun newInstance(model: VictoryModel, demoMode: Boolean = false): CPOverviewRootFragment {
            return CPOverviewRootFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putString("cp.ovierviewRoot.data.key", GsonFactory.gson.toJson(model, VictoryModel::class.java))
                }
                arguments = (arguments ?: Bundle()).apply {
                    putBoolean("huntingapp:connOverviewRoot.demoMode", demoMode)
                }
            }
        }
    }

    /**
     * The parent callback fires on every back press, whether or not it is handled. The base class
     * gets the first chance, then the navigator pops a nested fragment. Returning false means
     * neither consumed the press, so the caller can continue.
     */
    override fun handleBackPressed(): Boolean {
        val rootViewBackHandled: Boolean = super.handleBackPressed()
        connectedProductsRootCallback.onRootEvent()
        if (rootViewBackHandled) {
            return true
        } else if (navigator.popNestedFragment()) {
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before anything else here, because viewModel, navigator and preferenceHelper
        // are lateinit and would throw if read before injection.
        AndroidSupportInjection.inject(this)

        // initialize model
        val savedState: String? = savedInstanceState?.getString(".state")
        // On a fresh start savedState is null and Gson returns null for it. Malformed JSON is
        // caught and also yields null, so initCommand runs only when a saved model parses.
        val model: VictoryModel? = try {
            GsonFactory.gson.fromJson(savedState, VictoryModel::class.java)
        } catch (e: Exception) {
            null
        }
        if (model != null) viewModel.initCommand.execute(model)

        super.onCreate(savedInstanceState)

        // Each command outcome is handled by CPOverviewRootEventHandler under its case index.
        viewModel.getLastSavedFirmwareVersionCommand.finished.handler = CPOverviewRootEventHandler(this, 0)
        viewModel.updateFirmwareDialogCommand.finished.handler = CPOverviewRootEventHandler(this, 1)
        viewModel.updateFirmwareDialogCommand.failed.handler = CPOverviewRootEventHandler(this, 2)
        viewModel.updateFirmwareCommand.finished.handler = CPOverviewRootEventHandler(this, 3)
        viewModel.updateFirmwareCommand.stateChanged.handler = CPOverviewRootEventHandler(this, 4)
        viewModel.updateFirmwareCommand.failed.handler = CPOverviewRootEventHandler(this, 5)

        // dismiss the firmware progress dialog when the connection is lost
        val connectionState = viewModel.connectionState
        // On every change, the state is checked. On Disconnected the progress dialog is dismissed
        // allowing state loss, since the change may come after state is saved. Nulling the field
        // makes a repeated disconnect a no-op.
        connectionState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val state: CPConnectionState? = connectionState.get()

                if (state == CPConnectionState.Disconnected) {
                    firmwareProgressDialog?.dismissAllowingStateLoss()
                    firmwareProgressDialog = null
                }
            }
        })

        // Arguments are read only on first creation; after recreation the model was already
        // restored from ".state" above. The parsed model, or null if it is missing or malformed,
        // is passed to initCommand.
        if (savedInstanceState == null) {
            val data: String? = arguments?.getString("cp.ovierviewRoot.data.key")
            viewModel.initCommand.execute(
                try {
                    GsonFactory.gson.fromJson(data, VictoryModel::class.java)
                } catch (e: Exception) {
                    null
                }
            )
            viewModel.demoMode = arguments?.getBoolean("huntingapp:connOverviewRoot.demoMode", false) ?: false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        // The overview is shown only on first creation, because on recreation the fragment manager
        // restores child fragments itself.
        if (savedInstanceState == null) navigator.showOverview()
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written as JSON under ".state", the key that onCreate reads back.
        outState.putString(".state", GsonFactory.gson.toJson(viewModel.model.fieldValue, VictoryModel::class.java))
        super.onSaveInstanceState(outState)
    }

    /**
     * Lets nested fragments be injected through this fragment's injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    // endregion

    // helper

    class ConfirmationResultListener(private val fragment: CPOverviewRootFragment) : ConfirmationLargeTitleDialog.OnResultListener {

        /**
         * Keeps the screen on for the upload, seeds the progress model with the current signal
         * strength and shows the dialog before starting the update command, so progress has a
         * dialog to report into. The dialog is stored on the fragment so the disconnect callback
         * can dismiss it.
         */
        override fun onConfirm() {
            fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val uploadModel = ProgressModel(fragment.viewModel.bluetooth.getSignalStrength())

            val dialog = UploadFirmwareProgressDialog()
            dialog.arguments = (dialog.arguments ?: Bundle()).apply {
                putString(".data", GsonFactory.gson.toJson(uploadModel, ProgressModel::class.java))
            }

            dialog.viewModel = UploadFirmwareProgressViewModel(uploadModel.progress)
            dialog.isCancelable = false
            fragment.firmwareProgressDialog = dialog
            // Any dismissal of the progress dialog leads to the success dialog.
            dialog.onDismissCallback = { _ ->
                fragment.showFirmwareUpdateSuccessDialog()
            }
            fragment.firmwareProgressDialog?.show(fragment.childFragmentManager, "")

            fragment.viewModel.updateFirmwareCommand.run {
                executeCommand()
            }
        }

        override fun onCancel() {
            // not implemented
        }

        override fun onDismiss() {
            // not implemented
        }
    }

    private fun showFirmwareUpdateSuccessDialog() {
        val title = getString(R.string.src_firmware_update_success_title)
        val description = getString(R.string.cp_firmware_update_success_description)
        InfoDialogFragment.newInstance(MessageDataModel(title = title, message = description))
            .show(childFragmentManager, "")
    }

    fun showSyncErrorDialog() {
        val title = getString(R.string.src_device_sync_error_title)
        val description = getString(R.string.conn_sync_error)
        InfoDialogFragment.newInstance(MessageDataModel(title = title, message = description))
            .show(childFragmentManager, "")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or the parent does not implement
        // ICPRootCallback, so this fragment works only as a child of such a fragment.
        connectedProductsRootCallback = parentFragment as ICPRootCallback
    }

    override fun onStart() {
        super.onStart()
        // Each flag is removed before its dialog is shown, so a result is shown at most once even
        // though onStart runs again after every return to the screen.
        val updateFinished = preferenceHelper.getBoolean("huntingapp:connectivity.firmware_update_finished")
        if (updateFinished) {
            preferenceHelper.remove("huntingapp:connectivity.firmware_update_finished")
            showFirmwareUpdateSuccessDialog()
        }

        val updateFailed = preferenceHelper.getBoolean("huntingapp:connectivity.firmware_update_failed")
        if (updateFailed) {
            preferenceHelper.remove("huntingapp:connectivity.firmware_update_failed")
            showSyncErrorDialog()
        }
    }
    // endregion
}

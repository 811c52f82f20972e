/*
 * Carries out navigation requests for the Delhi overview screen, either by forwarding them to the
 * root navigator or by showing dialogs in the fragment's child fragment manager. Most dialog
 * methods first check that the fragment is added, because its child fragment manager and string
 * lookups need an attached fragment. The two question dialogs get distinct request codes and are
 * committed allowing state loss, so a call that arrives after state save does not throw. URL
 * opening checks network availability first and falls back to a snackbar on the fragment's binding
 * root.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi

import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiSyncLoaderDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionStepConfig
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.enums.AlreadyConnectedType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiOverviewBinding
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

class CPOverviewDelhiNavigator(
    private val fragment: CPOverviewDelhiFragment,
    rootNavigator: CPOverviewDelhiRootNavigator
) : ICPOverviewDelhiNavigator {

    /**
     * Typed as the interface, so only the root navigator's interface members are reachable here,
     * even though the constructor takes the concrete class.
     */
    private val rootNavigator: ICPOverviewDelhiRootNavigator = rootNavigator

    override fun connectBluetooth(connectionType: DelhiConnectionType.Bluetooth) {
        rootNavigator.connectBluetooth(connectionType)
    }

    /**
     * The date string travels inside the question model as extra data next to the fixed title,
     * description and yes/no labels.
     */
    override fun showDateQuestion(date: String) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val questionModel = QuestionDataModel(
                R.string.update_device_time_question,
                R.string.update_product_time_description,
                R.string.yes,
                R.string.general_no,
                date,
            )
            // 10069 is the request code of the date question
            transaction.add(QuestionDialogFragment.newInstance(10069L, questionModel, false), QuestionDialogFragment.getClassName())
            // If state is already saved, the commit still goes through, but the dialog may be
            // missing after a restore.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Adds the progress dialog under its class name as tag, with no request code, so nothing
     * reports a result back through a code.
     */
    override fun showFirmwareProgress() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            transaction.add(
                CPDelhiFirmwareProgressDialogFragment(),
                CPDelhiFirmwareProgressDialogFragment.getClassName()
            )
            transaction.commitAllowingStateLoss()
        }
    }

    override fun navigateFirmwareUpdateAvailable(onPositiveClick: () -> Unit) {
        // Stricter than the other guards: the dialog is built from the context and shown directly,
        // not through a transaction, so it also needs a non-null context and unsaved state.
        if (fragment.context != null && fragment.isAdded && !fragment.isStateSaved) {
            val themeWrapper =
                ConfirmationLargeTitleDialog(
                    fragment.context, false, false
                )
            themeWrapper.setMessage(R.string.firmwareupdateavailable_message)
            themeWrapper.setTitle(R.string.firmwareupdateavailable_title)
            themeWrapper.setButtons(
                R.string.updatefirmwarenow_btn,
                R.string.continuewithoutupdating_btn,
                object : ConfirmationLargeTitleDialog.OnResultListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                        onPositiveClick()
                    }

                    override fun onDismiss() {
                    }
                })
            themeWrapper.show()
        }
    }

    /**
     * Opens the URL in a custom tab only when the helper reports a network; otherwise it shows a
     * long snackbar on the overview binding's root view.
     */
    fun openUrl(url: String) {
        if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
            openUrlInCustomTab(fragment.requireContext(), url)
        } else {
            Snackbar.make(
                (fragment.binding as FragmentConnectedProductsDelhiOverviewBinding).root,
                R.string.open_url_error,
                Snackbar.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * Both already-connected callbacks go to the same root method and differ only in the
     * AlreadyConnectedType they pass.
     */
    override fun onWifiAlreadyConnected() {
        rootNavigator.showAlreadyConnected(AlreadyConnectedType.WIFI)
    }

    override fun onBluetoothAlreadyConnected() {
        rootNavigator.showAlreadyConnected(AlreadyConnectedType.BLUETOOTH)
    }

    /**
     * The loader is tagged with its class name, which is the tag dismissSyncLoader searches for.
     * show() runs its own transaction, so the transaction begun here stays empty.
     */
    override fun showSyncLoader() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().also {
                CPDelhiSyncLoaderDialog().apply {
                    this.show(
                        fragment.childFragmentManager,
                        CPDelhiSyncLoaderDialog.getClassName()
                    )
                }
                it.commit()
            }
        }
    }

    /**
     * The confirm button reuses the title string as its label, and the model carries no extra
     * data, unlike the date question.
     */
    override fun showUpdateBatteryWarning() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val questionModel = QuestionDataModel(
                R.string.update_battery_title,
                R.string.update_battery_description,
                R.string.update_battery_title,
                R.string.general_no,
            )
            // 10068 is the request code of the battery warning
            transaction.add(QuestionDialogFragment.newInstance(10068L, questionModel, false), QuestionDialogFragment.getClassName())
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * The root navigator gets a raw resource id for the error content, not a string id.
     */
    override fun showErrorDialog() {
        rootNavigator.showError(R.raw.cp_delhi_error_info)
    }

    override fun showModel(model: DelhiModel) {
        rootNavigator.showModel(model)
    }

    /**
     * Unlike the other dialog methods, this one does not check isAdded before using the child
     * fragment manager.
     */
    override fun showConnecting(
        connectionStepConfig: DelhiConnectionStepConfig,
        deviceName: String?
    ) {
        CPDelhiConnectingDialogFragment.newInstance(connectionStepConfig, deviceName).show(
            fragment.childFragmentManager,
            CPDelhiConnectingDialogFragment.getClassName()
        )
    }

    /**
     * Both strings are resolved before the dialog is created, and getString needs the attached
     * fragment that the isAdded check ensures.
     */
    override fun showReconnectBeforeUpdateInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().also {
                val messageDataModel = MessageDataModel(
                    title = fragment.getString(R.string.reconnectbeforeupdate_title),
                    message = fragment.getString(R.string.cp_connection_lost_message),
                )
                InfoDialogFragment.newInstance(messageDataModel).show(
                    fragment.childFragmentManager,
                    InfoDialogFragment.getClassName()
                )
                it.commit()
            }
        }
    }


    /**
     * Looks up the loader by the tag used in showSyncLoader; the safe cast and safe call mean that
     * nothing happens when no loader is shown or when the tag holds another kind of fragment.
     */
    override fun dismissSyncLoader() {
        (fragment.childFragmentManager.findFragmentByTag(CPDelhiSyncLoaderDialog.getClassName()) as? DialogFragment)?.dismiss()
    }

    /**
     * Pure pass-throughs: these navigator calls run entirely in the root navigator.
     */
    override fun goBack() = rootNavigator.goBack()
    override fun hideProgress() = rootNavigator.hideProgress()
    override fun showHome() = rootNavigator.showHome()
    override fun close() = rootNavigator.close()
    override fun setLoading(loading: Boolean) = rootNavigator.setLoading(loading)
    override fun setVisible(visible: Boolean) = rootNavigator.setVisible(visible)
    override fun navigateUp() = rootNavigator.navigateUp()

    /**
     * Goes through openUrl, so the network check and the snackbar fallback apply to the register
     * link as well.
     */
    override fun openRegisterProductUrl() = openUrl(fragment.getString(R.string.cp_delhi_register_product_url))

    override fun showFirmwareInfo() = rootNavigator.showFirmwareInfo()

    /**
     * The manual link is a fixed string, not a resource, but it takes the same openUrl path with
     * its network check.
     */
    override fun openManual() = openUrl("https://www.vendor.example/content/dam/consumer-products/downloads/hunting/manuals/thermal-imaging/en/manual-dti-6.pdf")

    /**
     * Support and connection help screens are handled entirely by the root navigator.
     */
    override fun showSupport() = rootNavigator.showSupport()
    override fun showConnectionHelp() = rootNavigator.showConnectionHelp()
}

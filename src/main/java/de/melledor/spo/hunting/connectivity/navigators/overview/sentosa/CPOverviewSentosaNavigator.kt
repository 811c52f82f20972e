/*
 * Turns the Sentosa overview screen's navigation requests into calls on the root navigator, or
 * into dialogs, snackbars and custom tabs shown from the hosting fragment. Navigation, Wi-Fi
 * connection, loading state and product-name checks go to the root navigator unchanged, stored
 * under its interface type. Most dialogs are added to the fragment's child fragment manager
 * through a transaction that runs only when isAdded is true, and often only with a non-null
 * context, so a call while detached does nothing. The two web actions check connectivity first and
 * fall back to a long snackbar on the fragment's root view.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaFirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaPasswordInputDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.CPOverviewSentosaFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

class CPOverviewSentosaNavigator(
    private val fragment: CPOverviewSentosaFragment,
    rootNavigator: CPOverviewSentosaRootNavigator,
) : ICPOverviewSentosaNavigator {

    private val rootNavigator: ICPOverviewSentosaRootNavigator = rootNavigator

    /**
     * Opens the overview filters through the root navigator; the one-line overrides below likewise
     * map each request onto a root method with a different name.
     */
    override fun navigateToSettings() {
        rootNavigator.openOverviewFilters()
    }

    override fun navigateToProducts() {
        rootNavigator.openProducts()
    }

    override fun navigateToUpdates() {
        rootNavigator.showSearch()
    }

    override fun navigateToConnectionHelp() {
        rootNavigator.finishOverview()
    }

    override fun navigateToHome() {
        rootNavigator.openDisconnectedGallery()
    }

    /**
     * The flag goes to the root's setLoading, while setLoading below forwards its flag to
     * setScanning; both pass the Boolean unchanged.
     */
    override fun setWifiEnabled(loading: Boolean) {
        rootNavigator.setLoading(loading)
    }

    override fun setLoading(scanning: Boolean) {
        rootNavigator.setScanning(scanning)
    }

    override fun openWifiSettings() {
        rootNavigator.closeGallery()
    }

    override fun openProductManual() {
        // Connectivity is checked with the nullable context, but requireContext below throws
        // IllegalStateException when the fragment has no context, so this should only run while
        // attached.
        if (SystemServiceHelper.isInternetActive(fragment.context)) {
            val url = fragment.getString(R.string.cp_sentosa_product_manual_url)
            openUrlInCustomTab(fragment.requireContext(), url)
        } else {
            // Without internet a long snackbar on the binding's root view reports it instead of
            // opening the tab.
            Snackbar.make(fragment.binding.root, R.string.exc_no_internet, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun openProductRegistration() {
        // Same connectivity check and snackbar fallback as openProductManual, only with the
        // registration URL.
        if (SystemServiceHelper.isInternetActive(fragment.context)) {
            val url = fragment.getString(R.string.cp_sentosa_register_product_url)
            openUrlInCustomTab(fragment.requireContext(), url)
        } else {
            Snackbar.make(fragment.binding.root, R.string.exc_no_internet, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The model may be null; it and the force flag pass through unchanged, so the root navigator
     * decides what a null model means.
     */
    override fun connectWifi(model: SentosaWifiConnectionModel?, force: Boolean) {
        rootNavigator.connectWifi(model, force)
    }

    override fun showDisconnectDialog() {
        // Both guards come before childFragmentManager is touched, since that throws when the
        // fragment has no host; if either fails, the dialog is silently skipped.
        if (fragment.context != null && fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            val model = AdjustableDialogDataModel(
                titleRes = R.string.title_cpo_disconnect,
                messageRes = R.string.confirm_cpo_disconnect,
                positiveTextRes = R.string.lbl_cpo_disconnect,
                negativeTextRes = R.string.lbl_cpo_disconnect_dismiss,
            )

            transaction.add(AdjustableDialogFragment.newInstance(10070L, model), AdjustableDialogFragment.Companion.getClassName())
            // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, at
            // the cost that the added dialog can be lost when state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showRemoveProductDialog() {
        if (fragment.context != null && fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            val model = AdjustableDialogDataModel(
                titleRes = R.string.title_cpo_remove,
                iconRes = R.drawable.svc_ic_delete_outline,
                messageRes = R.string.confirm_cpo_remove,
                positiveTextRes = R.string.lbl_cp_ok,
            )

            // The transaction and dialog are handed to BindingHelpers.addAdjustableDialog; this
            // method does not commit the transaction itself.
            BindingHelpers.addAdjustableDialog(AdjustableDialogFragment.Companion, transaction, AdjustableDialogFragment.newInstance(10071L, model))
        }
    }

    /**
     * Unlike the other dialog methods there is no isAdded or context guard, so it must only be
     * called while attached, because resources and childFragmentManager need a host.
     */
    override fun showConnectionPopup() {
        val title = fragment.resources.getString(R.string.title_cp_connection)
        val message = fragment.resources.getString(R.string.info_connect_to_product)
        val model = MessageDataModel(
            title = title,
            message = message,
        )
        val dialog = AlternativeInfoDialogFragment.newInstance(model)
        // DialogFragment.show commits with a regular commit, so calling this after the state is
        // saved throws instead of dropping the dialog.
        dialog.show(fragment.childFragmentManager, dialog.getClassName())
    }

    /**
     * Both password alerts reuse showMessageDialog, which shows an info dialog with a null title.
     */
    override fun showPasswordChangedAlert() {
        val message = fragment.getString(R.string.cp_sentosa_password_changed_alert_message)
        showMessageDialog(message)
    }

    override fun showNotChangedAlert() {
        val message = fragment.getString(R.string.cp_sentosa_password_not_changed_alert_message)
        showMessageDialog(message)
    }

    override fun showQuestionDialog() {
        // Guarded only by isAdded, then committing is left to BindingHelpers.addQuestionDialog.
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            val model = QuestionDataModel(
                titleRes = R.string.title_cpo_select,
                messageRes = R.string.input_cpo_reset,
                buttonTextRes = R.string.title_cpo_select,
                imageSubtitleRes = R.string.lbl_cp_cancel,
            )

            BindingHelpers.addQuestionDialog(QuestionDialogFragment.Companion, transaction, QuestionDialogFragment.newInstance(10068L, model, false))
        }
    }

    override fun showPasswordInputDialog() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            val dialog = CPSentosaPasswordInputDialogFragment()
            // The tag is taken from the companion object, not from the dialog instance
            transaction.add(dialog, CPSentosaPasswordInputDialogFragment.Companion.getClassName())

            transaction.commitAllowingStateLoss()
        }
    }

    override fun showFirmwareWarningDialog() {
        if (fragment.context != null && fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            val model = AdjustableDialogDataModel(
                titleRes = R.string.title_cpo_firmware_warning,
                iconRes = R.drawable.svc_ic_info,
                messageRes = R.string.msg_cpo_update_connected_device_model,
                positiveTextRes = R.string.lbl_cpo_continue_update,
                negativeTextRes = R.string.lbl_cp_cancel,
            )

            // This is the only adjustable dialog here with both an icon and a negative label; like
            // the disconnect dialog it is committed directly rather than through BindingHelpers.
            transaction.add(AdjustableDialogFragment.newInstance(10072L, model), AdjustableDialogFragment.Companion.getClassName())
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showConnectBeforeUpdateMessage() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            // If the context is null the let block is skipped and an empty transaction is still
            // committed, so nothing is shown.
            fragment.context?.getString(R.string.msg_cpo_connect_device)?.let {
                val model = MessageDataModel(
                    message = it,
                )
                val dialog = AlternativeInfoDialogFragment.newInstance(model)
                transaction.add(dialog, AlternativeInfoDialogFragment.Companion.getClassName())
            }
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showFirmwareProgressDialog() {
        if (fragment.context != null && fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val progressDialog = CPSentosaFirmwareProgressDialogFragment()
            // The tag comes from the dialog instance's getClassName, not from a companion as for
            // the adjustable and info dialogs.
            transaction.add(progressDialog, progressDialog.getClassName())
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Public but not an override; shows the given text with a null title and, like the other
     * dialog methods, does nothing once the fragment is no longer added.
     */
    fun showMessageDialog(message: String) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val model = MessageDataModel(
                title = null,
                message = message,
            )
            val dialog = AlternativeInfoDialogFragment.newInstance(model)
            transaction.add(dialog, AlternativeInfoDialogFragment.Companion.getClassName())
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showUpdateDialog() {
        if (fragment.context != null && fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            val model = AdjustableDialogDataModel(
                titleRes = R.string.title_cpo_update_firmware,
                iconRes = R.drawable.svc_ic_cp_sentosa_alt,
                messageRes = R.string.msg_cpo_update_connected_device,
                positiveTextRes = R.string.lbl_cp_ok,
            )

            // Same helper hand-off as the removal dialog; only the model and the Long argument
            // differ.
            BindingHelpers.addAdjustableDialog(AdjustableDialogFragment.Companion, transaction, AdjustableDialogFragment.newInstance(10073L, model))
        }
    }

    override fun showNoticeDialog() {
        if (fragment.context != null && fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()

            val model = AdjustableDialogDataModel(
                titleRes = R.string.title_cpo_notice,
                messageRes = R.string.msg_cpo_notice,
                positiveTextRes = R.string.lbl_cp_ok,
            )

            // The notice sets only title, message and positive label, leaving icon and negative
            // label out of the model.
            BindingHelpers.addAdjustableDialog(AdjustableDialogFragment.Companion, transaction, AdjustableDialogFragment.newInstance(10074L, model))
        }
    }

    /**
     * The result of the root's isValidSsid is returned unchanged, so the root navigator alone
     * decides which names pass.
     */
    override fun isProductNameValid(name: String) =
        rootNavigator.isValidSsid(name)

    /**
     * Passes the model as given to openSentosaDetails.
     */
    override fun showProduct(model: SentosaModel) {
        rootNavigator.openSentosaDetails(model)
    }

    /**
     * Returning to the list goes through the root's showWelcome.
     */
    override fun navigateBackToList() {
        rootNavigator.showWelcome()
    }
}

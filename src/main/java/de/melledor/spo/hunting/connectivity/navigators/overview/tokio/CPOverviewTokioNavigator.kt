/*
 * Turns navigation requests from the Tokio overview screen into actions. Dialogs are built from
 * string and drawable resources and added to the host fragment's child fragment manager, while
 * every other request is forwarded unchanged to the injected root navigator. Each dialog method
 * first checks that the fragment is added, and some also check that it has a context. Both loader
 * dialogs are tagged with LoaderDialogFragment's class name, so dismissLoaderDialog and
 * hideLoaderDialog only close something after showLoaderDialog or showLoaderRetryDialog has added
 * one. The class keeps no state beyond its two injected references.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPTokioChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.ImageTextQuestionDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoLargeTitleDialogFragment
import de.melledor.spo.hunting.shared.dialogs.LargeMessageDataModel
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.LoaderDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import javax.inject.Inject

/**
 * The fragment's childFragmentManager owns every dialog shown here, so the dialogs live and die
 * with that fragment; rootNavigator handles everything that leaves this screen.
 */
class CPOverviewTokioNavigator @Inject constructor(
    private val fragment: CPOverviewTokioFragment,
    private val rootNavigator: ICPOverviewTokioRootNavigator
) : ICPOverviewTokioNavigator {
    /**
     * This and the other one-line methods forward straight to rootNavigator without the isAdded
     * check, so they run even while the fragment is detached.
     */
    override fun openCancelConfirmation() {
        rootNavigator.openCancelConfirmation()
    }

    override fun openModelDetails(model: TokioModel) {
        this.rootNavigator.openModelDetails(model)
    }

    override fun finishConnection() {
        this.rootNavigator.finishConnection()
    }

    /**
     * When the fragment's state is already saved, no dialog is added and an empty transaction is
     * committed; commitAllowingStateLoss is used so this commit does not throw an
     * IllegalStateException after onSaveInstanceState.
     */
    override fun showChangePasswordDialog() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            if (!fragment.isStateSaved) {
                val dialog = CPTokioChangePasswordDialogFragment()
                transaction.add(
                    dialog,
                    dialog.getClassName()
                )
            }
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showProductQuestionDialog() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            // The product-changed title string serves as both the title and the image subtitle;
            // the only button text is cancel.
            val model = QuestionDataModel(
                titleRes = R.string.cp_shared__dialog_product_and_model_changed_title,
                messageRes = R.string.cp_shared__dialog_product_and_model_changed_message,
                imageSubtitleRes = R.string.cp_shared__dialog_product_and_model_changed_title,
                buttonTextRes = R.string.cp_common__cancel
            )
            // This method does not commit the transaction itself; the transaction and the new
            // QuestionDialogFragment are handed to BindingHelpers.addQuestionDialog together.
            BindingHelpers.addQuestionDialog(
                QuestionDialogFragment.Companion,
                transaction,
                QuestionDialogFragment.newInstance(
                    10066L,
                    model,
                    false
                )
            )
        }
    }

    override fun navigateToHome() {
        this.rootNavigator.navigateToHome()
    }

    /**
     * The message is resolved to a String here through the fragment, so it needs an attached
     * fragment, which the isAdded check gives.
     */
    override fun showNoChangesErrorDialog() {
        if (this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val message = this.fragment.getString(R.string.cp_tokio__no_changes_error_message)
            val model = MessageDataModel(message = message)
            val dialog = AlternativeInfoDialogFragment.newInstance(model)
            // DialogFragment.show(transaction, tag) adds the dialog to the transaction and commits
            // it, so no separate commit follows; the tag is InfoDialogFragment's class name, the
            // same tag the other info dialogs here use.
            dialog.show(transaction, InfoDialogFragment.getClassName())
        }
    }

    override fun openWifiSettings() {
        this.rootNavigator.openWifiSettings()
    }

    /**
     * Same flow as showNoChangesErrorDialog; only the message resource differs.
     */
    override fun showSettingsErrorDialog() {
        if (this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val message = this.fragment.getString(R.string.cp_tokio__user_settings_error_message)
            val model = MessageDataModel(message = message)
            val dialog = AlternativeInfoDialogFragment.newInstance(model)
            dialog.show(transaction, InfoDialogFragment.getClassName())
        }
    }

    /**
     * The title is passed positionally and only a negative button (OK) is set, so this dialog
     * offers a single dismiss action.
     */
    override fun showAdjustableInfoDialog() {
        if (this.fragment.context != null && this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val model = AdjustableDialogDataModel(
                R.string.cp_tokio__password_warning_dialog_title,
                messageRes = R.string.cp_tokio__info_password_not_updated_description,
                negativeTextRes = R.string.cp_common__ok
            )
            // Like the question dialog, the transaction is passed to
            // BindingHelpers.addAdjustableDialog rather than committed here; the Long given to
            // newInstance differs per adjustable dialog (10074, 10070, 10075) and is the only
            // value that tells them apart besides the model.
            BindingHelpers.addAdjustableDialog(
                AdjustableDialogFragment.Companion,
                transaction,
                AdjustableDialogFragment.newInstance(
                    10074L,
                    model
                )
            )
        }
    }

    /**
     * Unlike the info variant, this model sets both a negative "decide later" and a positive
     * "decide now" button.
     */
    override fun showAdjustableWarningDialog() {
        if (this.fragment.context != null && this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val model = AdjustableDialogDataModel(
                R.string.cp_tokio__password_warning_dialog_title,
                messageRes = R.string.cp_tokio__password_warning_dialog_description,
                negativeTextRes = R.string.cp_common__decide_later,
                positiveTextRes = R.string.cp_common__decide_now,
            )
            BindingHelpers.addAdjustableDialog(
                AdjustableDialogFragment.Companion,
                transaction,
                AdjustableDialogFragment.newInstance(
                    10070L,
                    model
                )
            )
        }
    }

    override fun openPageAt(index: Int) {
        this.rootNavigator.openPageAt(index)
    }

    /**
     * Adds an info icon and the common info title; otherwise built like showAdjustableInfoDialog
     * with one OK button.
     */
    override fun showAdjustableConfirmDialog() {
        if (this.fragment.context != null && this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val model = AdjustableDialogDataModel(
                R.string.cp_common__info_title,
                iconRes = R.drawable.ic_info,
                messageRes = R.string.cp_tokio__info_dialog_description,
                negativeTextRes = R.string.cp_common__ok
            )
            BindingHelpers.addAdjustableDialog(
                AdjustableDialogFragment.Companion,
                transaction,
                AdjustableDialogFragment.newInstance(
                    10075L,
                    model
                )
            )
        }
    }

    /**
     * Looks the loader up by its class-name tag; if nothing is found, or the fragment found is not
     * a DialogFragment, the call does nothing.
     */
    override fun dismissLoaderDialog() {
        if (!this.fragment.isAdded) return
        val dialog = this.fragment.childFragmentManager.findFragmentByTag(
            LoaderDialogFragment.Companion.getClassName()
        )
        if (dialog is DialogFragment) {
            dialog.dismiss()
        }
    }

    override fun openProductSettings() {
        this.rootNavigator.openProductSettings()
    }

    /**
     * The model is given the title resource, the description already resolved to a String, OK as
     * the button text and the orange info icon.
     */
    override fun showImageQuestionDialog() {
        if (fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val model = ImageTextQuestionDataModel(
                R.string.cp_tokio__success_dialog_title,
                this.fragment.getString(R.string.cp_tokio__success_dialog_description),
                R.string.cp_common__ok,
                iconRes = R.drawable.ic_info_orange
            )
            // show(FragmentManager, tag) commits its own transaction on the child fragment
            // manager.
            ImageTextQuestionDialog
                .newInstance(model, 10081L)
                .show(fragment.childFragmentManager, ImageTextQuestionDialog.Companion.getClassName())
            transaction.commit()
        }
    }

    /**
     * Same lookup and dismiss as dismissLoaderDialog, so either method closes a loader added by
     * showLoaderDialog or showLoaderRetryDialog.
     */
    override fun hideLoaderDialog() {
        if (!this.fragment.isAdded) return
        val dialog = this.fragment.childFragmentManager.findFragmentByTag(
            LoaderDialogFragment.Companion.getClassName()
        )
        if (dialog is DialogFragment) {
            dialog.dismiss()
        }
    }

    /**
     * Shows the firmware update loader; the context check comes before the transaction so a
     * detached fragment adds nothing.
     */
    override fun showLoaderDialog() {
        if (this.fragment.context != null && this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val model = LoaderDialogDataModel(
                R.string.cp_tokio__dialog_firmware_update_title,
                messageRes = R.string.cp_tokio__dialog_firmware_update_description,
                cancelable = true,
            )
            val dialog = LoaderDialogFragment.newInstance(model)
            // Setting isCancelable on the fragment keeps back presses and outside touches from
            // dismissing it, so it closes only through dismissLoaderDialog or hideLoaderDialog.
            dialog.isCancelable = false
            // The tag must match the one dismissLoaderDialog and hideLoaderDialog search for, or
            // the loader could not be found and closed.
            transaction.add(dialog, LoaderDialogFragment.Companion.getClassName())
            transaction.commit()
        }
    }

    /**
     * Both title and message are resolved to Strings before the model is built, and the dialog is
     * added and committed in one transaction.
     */
    override fun showUpdateErrorDialog() {
        if (this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val title = this.fragment.getString(R.string.cp_tokio__dialog_firmware_update_error_title)
            val message = this.fragment.getString(R.string.cp_tokio__dialog_firmware_update_error_message)
            val model = MessageDataModel(title = title, message = message)
            transaction.add(InfoDialogFragment.newInstance(model), InfoDialogFragment.Companion.getClassName())
            transaction.commit()
        }
    }

    override fun openFirmwareUpdate() {
        this.rootNavigator.openFirmwareUpdate()
    }

    override fun openLink(url: String?) {
        this.rootNavigator.openLink(url)
    }

    /**
     * The model carries callbackId 334 next to the resolved message; the large-title dialog is
     * tagged with InfoDialogFragment's class name.
     */
    override fun showPasswordUpdatedDialog() {
        if (this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val message = this.fragment.getString(R.string.cp_tokio__dialog_password_updated_message)
            val model = LargeMessageDataModel(
                message = message,
                callbackId = 334L
            )
            transaction.add(
                InfoLargeTitleDialogFragment.newInstance(model),
                InfoDialogFragment.Companion.getClassName()
            )
            transaction.commit()
        }
    }

    /**
     * Arguments are positional: title resource, resolved success message, null, cancel as the
     * button text and the valid icon; the Long 10080 goes to newInstance next to the model.
     */
    override fun showImageMessageDialog() {
        if (this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val message = this.fragment.getString(R.string.cp_tokio__dialog_calibration_success_message)
            val model = ImageTextQuestionDataModel(
                R.string.cp_tokio__dialog_calibration_success_title,
                message,
                null,
                R.string.cp_common__cancel,
                R.drawable.ic_valid
            )
            ImageTextQuestionDialog
                .newInstance(model, 10080L)
                .show(fragment.childFragmentManager, ImageTextQuestionDialog.Companion.getClassName())
            transaction.commit()
        }
    }

    override fun openConnectionHelp() {
        this.rootNavigator.openConnectionHelp()
    }

    override fun showRetryOptions() {
        this.rootNavigator.showRetryOptions()
    }

    /**
     * Built like showLoaderDialog but with the settings-not-applied strings and no cancelable flag
     * in the model; the fragment is still made non-cancelable.
     */
    override fun showLoaderRetryDialog() {
        if (this.fragment.context != null && this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val model = LoaderDialogDataModel(
                R.string.cp_tokio__settings_not_applied_dialog_title,
                messageRes = R.string.cp_tokio__settings_not_applied_dialog_desc,
            )
            val dialog = LoaderDialogFragment.newInstance(model)
            dialog.isCancelable = false
            // Shares the loader tag, so the same dismiss methods close this dialog too.
            transaction.add(dialog, LoaderDialogFragment.Companion.getClassName())
            transaction.commit()
        }
    }

    override fun setKeepScreenOn(keep: Boolean) {
        this.rootNavigator.setKeepScreenOn(keep)
    }

    /**
     * The generic demo entry on the root navigator is reused with the Tokio demo type.
     */
    override fun openTokioDemo() {
        this.rootNavigator.openProductDemo(ConnectedProductDemoType.Tokio)
    }

    override fun openCameraSetup() {
        this.rootNavigator.openCameraSetup()
    }

    override fun navigateBack() {
        this.rootNavigator.navigateBack()
    }

    override fun openPrivacyPolicy() {
        this.rootNavigator.openPrivacyPolicy()
    }

    override fun setLoadingState(isLoading: Boolean) {
        this.rootNavigator.setLoadingState(isLoading)
    }

    override fun openTokioDetails() {
        this.rootNavigator.openTokioDetails()
    }

    /**
     * The dialog is created by rootNavigator and returned without being shown here; the caller
     * decides when to show it.
     */
    override fun createConnectingDialog(connectionModel: CPWifiConnectionModel): CPConnectingTokioDialogFragment {
        return this.rootNavigator.createConnectingDialog(connectionModel)
    }

    override fun showConnectedAlert() {
        if (this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val title = this.fragment.getString(R.string.cp_tokio__connected_alert_title)
            val message = this.fragment.getString(R.string.cp_tokio__connected_alert_message)
            val model = MessageDataModel(title = title, message = message)
            transaction.add(InfoDialogFragment.newInstance(model), InfoDialogFragment.Companion.getClassName())
            transaction.commit()
        }
    }

    /**
     * Arguments are positional: info title, orange info icon and the no-internet description, with
     * one OK button; the adjustable dialog is tagged with AlternativeInfoDialogFragment's class
     * name.
     */
    override fun showAlternativeInfoDialog() {
        if (this.fragment.context != null && this.fragment.isAdded) {
            val transaction = this.fragment.childFragmentManager.beginTransaction()
            val model = AdjustableDialogDataModel(
                R.string.cp_common__info_title,
                R.drawable.ic_info_orange,
                R.string.cp_tokio__info_no_internet_description,
                negativeTextRes = R.string.cp_common__ok
            )
            transaction.add(
                AdjustableDialogFragment.newInstance(
                    10076L,
                    model
                ),
                AlternativeInfoDialogFragment.Companion.getClassName()
            )
            transaction.commit()
        }
    }
}

/*
 * Routes requests from the overview fragment either to the root navigator or to dialogs hosted in
 * the fragment's child fragment manager. Screen-level calls are forwarded unchanged to the root
 * navigator. Dialog calls first check that the fragment is added, and some also need a context or
 * unsaved state; when a check fails they return silently. The firmware dialogs are added through
 * transactions committed with state loss allowed, but the dialog itself is only added while state
 * is not saved. URL requests go through openUrl, which checks connectivity first.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai

import android.os.Bundle
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingShanghaiDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareConfirmationErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareSuccessFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiSyncDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiOverviewBinding
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.ConfirmationLargeTitleDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab

class CPOverviewShanghaiNavigator(
    rootNavigator: CPOverviewShanghaiRootNavigator,
    val fragment: CPOverviewShanghaiFragment
) : ICPOverviewShanghaiNavigator {

    /**
     * The concrete root navigator is kept only through its interface type, so calls below can use
     * only what ICPOverviewShanghaiRootNavigator declares.
     */
    val rootNavigator: ICPOverviewShanghaiRootNavigator = rootNavigator

    override fun showDemoDialog() {
        rootNavigator.showDemoNotice()
    }

    /**
     * Returns early when the fragment is not added, so the child fragment manager is only used
     * while the fragment is attached.
     */
    override fun showWarningDialog() {
        if (!fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        val dialog = CPShanghaiSyncDialogFragment()
        val tag = CPShanghaiSyncDialogFragment.Companion.getClassName()
        // DialogFragment.show makes and commits its own transaction, so the transaction begun
        // above is still empty when it is committed next.
        dialog.show(fragment.childFragmentManager, tag)
        transaction.commit()
    }

    override fun showMessage(requestCode: String) {
        // Looks up a fragment by the given tag and dismisses it only if it is a DialogFragment. A
        // missing tag or another fragment type makes this a no-op through the safe cast.
        val dialog = fragment.childFragmentManager.findFragmentByTag(requestCode)
        (dialog as? DialogFragment)?.dismiss()
    }

    override fun showRenameDialog(withOnlineMode: Boolean) {
        rootNavigator.navigateChangeName(withOnlineMode)
    }

    override fun showRemoteHelp() {
        val fragment = fragment
        // Also requires a context and unsaved state, because this dialog is shown directly rather
        // than through a transaction that tolerates state loss.
        if (fragment.context == null || !fragment.isAdded || fragment.isStateSaved) {
            return
        }
        val dialog = ConfirmationLargeTitleDialog(fragment.context, false, true)
        dialog.setMessage(R.string.text_intro_remote_page_2)
        dialog.setTitle(R.string.title_intro_remote_page)
        // All three callbacks are empty, so no result from this dialog reaches the navigator.
        dialog.setButtons(
            R.string.text_ok, R.string.text_cancel,
            object : ConfirmationLargeTitleDialog.OnResultListener {
                override fun onConfirm() {
                    /* no op */
                }

                override fun onCancel() {
                    /* no op */
                }

                override fun onDismiss() {
                    /* no op */
                }
            })
        // The action button is restyled only after setButtons has been called. getDimension
        // already returns pixels, hence COMPLEX_UNIT_PX, which keeps the size from being scaled a
        // second time.
        val binding = dialog.binding
        val context = binding.root.context
        binding.actionButton.background = null
        binding.actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_16))
        binding.actionButton.setTextColor(context.resources.getColor(R.color.colorGrayText60))
        binding.actionButton.typeface = ResourcesCompat.getFont(context, R.font.oswald_light)
        val params = binding.actionButton.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = 0
        // The params are assigned back so that the view picks up the zero end margin.
        binding.actionButton.layoutParams = params
        dialog.setIcon(R.drawable.vector_oneplus_popup_button)
        dialog.show()
    }

    override fun returnToOverview() {
        rootNavigator.returnToRoot()
    }

    override fun showSupportInfo() {
        if (!fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        // The question content is built from string resource ids.
        val model = QuestionDataModel(
            R.string.text_alternative_desc_your_success_content,
            R.string.text_network_error,
            R.string.text_alternative_desc_your_success_content,
            R.string.text_cancel
        )
        // BindingHelpers receives the open transaction together with a question dialog created
        // with request code 10067.
        BindingHelpers.addQuestionDialog(
            QuestionDialogFragment.Companion,
            transaction,
            QuestionDialogFragment.newInstance(10067L, model, false)
        )
    }

    override fun showNameHelp() {
        val fragment = fragment
        if (fragment.context == null || !fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        // The content is built from string resource ids, including a list of two description
        // strings; two slots are passed as null.
        val model = AdjustableDialogDataModel(
            R.string.text_rename_talk_explain_title,
            null,
            R.string.dot,
            listOf(
                R.string.text_rename_talk_explain_desc_1,
                R.string.text_rename_talk_explain_desc_2
            ),
            null,
            R.string.text_ok,
            R.string.text_cancel
        )
        // Same pattern as the question dialog, with request code 10065 and the adjustable dialog
        // type.
        BindingHelpers.addAdjustableDialog(
            AdjustableDialogFragment.Companion,
            transaction,
            AdjustableDialogFragment.newInstance(10065L, model)
        )
    }

    override fun navigateBack() {
        val fragment = fragment
        if (!fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        val message = MessageDataModel(
            fragment.getString(R.string.button_adjust_profile_save),
            fragment.getString(R.string.button_adjust_profile_dont_save_back)
        )
        // The info dialog commits through show, so the transaction committed on the next line
        // carries no operations.
        InfoDialogFragment.newInstance(message)
            .show(fragment.childFragmentManager, InfoDialogFragment.Companion.getClassName())
        transaction.commit()
    }

    override fun showSerialNumber(serialNumber: String?) {
        val dialog = CPConnectingShanghaiDialogFragment()
        // Arguments are set in two passes on the same dialog. Each pass reuses the existing Bundle
        // or creates one, so the second key lands in the Bundle set by the first.
        val arguments = dialog.arguments ?: Bundle()
        arguments.putBoolean("ShanghaiConnectingFragment", true)
        dialog.arguments = arguments
        val connectionArguments = dialog.arguments ?: Bundle()
        // A null serial number is stored as an empty string, so after this call the dialog finds a
        // String under the connection key.
        connectionArguments.putString("ShanghaiConnectingFragment_connectionSubstring", serialNumber ?: "")
        dialog.arguments = connectionArguments
        dialog.show(fragment.childFragmentManager, CPConnectingShanghaiDialogFragment.Companion.getClassName())
    }

    override fun showDataPage() {
        rootNavigator.showData()
    }

    override fun showDeviceData(deviceId: Int) {
        // The device id is passed unchanged to the root navigator's zeroing profiles screen.
        rootNavigator.showZeroingProfiles(deviceId)
    }

    override fun closeOverview() {
        val fragment = fragment
        if (!fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        // When state is already saved, nothing is added, and commitAllowingStateLoss commits the
        // empty transaction without throwing. Otherwise the progress dialog is added under its
        // class name tag.
        if (!fragment.isStateSaved) {
            val dialog = CPShanghaiFirmwareProgressDialogFragment()
            val tag = dialog.getClassName()
            transaction.add(dialog, tag)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun showHelpDialog() {
        // The help URL comes from resources, so the connectivity check and fallback snackbar in
        // openUrl apply to it.
        val url = fragment.getString(R.string.url_connected_products_help)
        openUrl(url)
    }

    override fun showOverviewInfo() {
        val fragment: Fragment = fragment
        if (!fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        // Same guard as closeOverview: the error fragment is added only while state is not saved,
        // and the commit tolerates state loss.
        if (!fragment.isStateSaved) {
            val dialog = CPShanghaiFirmwareErrorFragment()
            val tag = dialog.getClassName()
            transaction.add(dialog, tag)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun showConnecting() {
        rootNavigator.showConnectingErrorDialog()
    }

    override fun showDeviceInfo() {
        rootNavigator.closeRoot()
    }

    override fun showSettingsPage() {
        val url = fragment.getString(R.string.url_default_first_connection_easy)
        openUrl(url)
    }

    override fun showTimeoutError() {
        rootNavigator.showConnectionTimeout()
    }

    override fun showErrorDialog() {
        rootNavigator.showConnectionError()
    }

    override fun showCalibrationInfo() {
        val fragment: Fragment = fragment
        if (!fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        // Same guard pattern, adding the confirmation error fragment under its class name tag.
        if (!fragment.isStateSaved) {
            val dialog = CPShanghaiFirmwareConfirmationErrorFragment()
            val tag = dialog.getClassName()
            transaction.add(dialog, tag)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun showFirmwareInfo() {
        val fragment: Fragment = fragment
        if (!fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        // Same guard pattern, adding the success fragment under its class name tag.
        if (!fragment.isStateSaved) {
            val dialog = CPShanghaiFirmwareSuccessFragment()
            val tag = dialog.getClassName()
            transaction.add(dialog, tag)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun showNoticeDialog() {
        val fragment: Fragment = fragment
        val context = fragment.context
        // Reads the context once and reuses it below, so the string lookup uses the context that
        // was checked for null.
        if (context == null || !fragment.isAdded) {
            return
        }
        val transaction = fragment.childFragmentManager.beginTransaction()
        // The first field is null, so only the authorize note text is supplied.
        val message = MessageDataModel(null, context.getString(R.string.text_shanghai_authorize_note))
        val dialog = AlternativeInfoDialogFragment.newInstance(message)
        // A plain commit is used here, which throws IllegalStateException if it runs after the
        // fragment manager has saved its state.
        transaction.add(dialog, AlternativeInfoDialogFragment.Companion.getClassName()).commit()
    }

    // Opens the url in a custom tab when online, otherwise shows a no-internet snackbar
    fun openUrl(url: String) {
        val fragment = fragment
        // The possibly null context is handed to isOnline. The custom tab path then uses
        // requireContext, which throws if the fragment has lost its context.
        if (SystemServiceHelper.isOnline(fragment.context)) {
            openUrlInCustomTab(fragment.requireContext(), url)
        } else {
            // The fragment's binding is cast to the overview binding so the snackbar can anchor on
            // contentLayout; a binding of any other type throws ClassCastException here.
            val layout = fragment.binding as FragmentConnectedProductsShanghaiOverviewBinding
            Snackbar.make(layout.contentLayout, R.string.dialog_no_internet_body, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showRemoteControl(deviceId: Int) {
        rootNavigator.showRemoteControl(deviceId)
    }

    override fun showSettingsFor(deviceId: Int, label: String?) {
        // The label may be null and is forwarded as it is, together with the device id.
        rootNavigator.showSettings(deviceId, label)
    }
}

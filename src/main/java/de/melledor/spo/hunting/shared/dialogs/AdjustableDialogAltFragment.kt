/*
 * Shows a fullscreen dialog whose title, icon, messages and button labels come from an
 * AdjustableDialogDataModel, stored as JSON in the fragment arguments together with a request id.
 * initData creates the view model, subscribes to its accept and dismiss commands, decodes the JSON
 * and copies the resolved strings into the view-model fields. initViews binds that view model and
 * gives its items list to the message adapter. Each command dismisses the dialog and notifies the
 * nearest parent fragment, activity or application that implements the matching callback.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.databinding.DialogAdjustableAltBinding
import de.melledor.spo.hunting.shared.dialogs.adapters.DialogMessagesAdapter
import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observe

/**
 * Dialog fragment showing a title, an icon, a list of messages and positive and negative buttons,
 * configured by an [AdjustableDialogDataModel].
 */
class AdjustableDialogAltFragment : BaseDialogFragment<DialogAdjustableAltBinding>() {

    companion object {
        private val ARG_DATA = getClassName() + ".data"
        private val ARG_REQUEST_CODE = getClassName() + ".requestCode"

        /**
         * Puts the request id and the JSON form of the model into the arguments Bundle, which
         * Android restores when it recreates the fragment.
         */
        fun newInstance(
            requestId: Long,
            data: AdjustableDialogDataModel
        ): AdjustableDialogAltFragment {
            val fragment = AdjustableDialogAltFragment()
            fragment.setArguments(Bundle().apply {
                putLong(ARG_REQUEST_CODE, requestId)
                putString(
                    ARG_DATA, GsonFactory.gson.toJson(data, AdjustableDialogDataModel::class.java)
                )
            })
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.dialog_adjustable_alt

    override val themeResId: Int = R.style.ThemeOverlay_Spo_FullscreenDialogTheme

    /**
     * viewModel is lateinit and is only assigned in initData, so this method throws if initData
     * has not run first.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // The adapter gets viewModel.items, which is the same list that initData fills from
        // messageResIds.
        binding.itemList.adapter = DialogMessagesAdapter(viewModel.items)
    }

    override fun initData() {
        viewModel = AdjustableDialogViewModel()

        viewModel.acceptCommand.success
            .observe {
                // dismiss needs an attached fragment, so the command is ignored once the fragment
                // has been removed.
                if (isAdded) {
                    dismiss()

                    // Nearest parent fragment implementing the callback, else the activity, else the application
                    var callback: Any? = parentFragment
                    // Replaces each ancestor that lacks the interface with its own parent until
                    // one matches or the top returns null.
                    while (callback != null && callback !is AdjustableDialogPositiveCallback) {
                        callback = (callback as Fragment).parentFragment
                    }
                    // This runs only when no ancestor matched. If neither the activity nor the
                    // application implements the interface, nothing is notified. When the
                    // arguments are missing, -1 is passed as the id.
                    if (callback == null) {
                        callback = activity as? AdjustableDialogPositiveCallback
                            ?: activity?.application as? AdjustableDialogPositiveCallback
                    }
                    (callback as? AdjustableDialogPositiveCallback)
                        ?.onPositiveClick(arguments?.getLong(ARG_REQUEST_CODE) ?: -1L)
                }
            }

        viewModel.dismissCommand.success
            .observe {
                if (isAdded) {
                    dismiss()

                    // Nearest parent fragment implementing the callback, else the activity, else the application
                    var callback: Any? = parentFragment
                    // This is the same lookup as for the positive callback, except that
                    // onNegativeClick takes no request id.
                    while (callback != null && callback !is AdjustableDialogNegativeCallback) {
                        callback = (callback as Fragment).parentFragment
                    }
                    if (callback == null) {
                        callback = activity as? AdjustableDialogNegativeCallback
                            ?: activity?.application as? AdjustableDialogNegativeCallback
                    }
                    (callback as? AdjustableDialogNegativeCallback)
                        ?.onNegativeClick()
                }
            }

        val dataJson = arguments?.getString(ARG_DATA, null)
        // Any parsing exception is swallowed and gives null, and a null model leaves every
        // view-model field unchanged.
        val data: AdjustableDialogDataModel? = try {
            GsonFactory.gson.fromJson(dataJson, AdjustableDialogDataModel::class.java)
        } catch (ex: Exception) {
            null
        }

        viewModel.apply {
            data?.apply {
                title.value = data.titleRes?.let { getString(it) }
                // The icon id is stored in progress, with 0 when iconRes is absent.
                progress.value = data.iconRes ?: 0
                message.value = data.messageRes?.let { getString(it) }
                // Each id is resolved and appended to items in list order.
                data.messageResIds?.forEach {
                    items.add(getString(it))
                }
                // When no resource is given, a button label becomes an empty string rather than
                // null.
                positiveText.value = data.positiveTextRes?.let { getString(it) } ?: ""
                negativeText.value = data.negativeTextRes?.let { getString(it) } ?: ""
            }
        }
    }

    lateinit var viewModel: AdjustableDialogViewModel
}

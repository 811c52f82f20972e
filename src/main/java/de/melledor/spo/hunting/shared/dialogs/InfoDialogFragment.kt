/*
 * Shows a one-button info dialog described by a MessageDataModel, serialized to JSON under the
 * ".data" argument key. Every read goes through loadModel, which decodes the JSON again on each
 * call. The button action and a cancel both notify the nearest InfoDialogCallback with the model's
 * request code. When no callback is found, both fall back to the dismissCallback lambda, so the
 * two close paths report the same way.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface
import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogInfoBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.InfoDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.subscribe

class InfoDialogFragment : BaseDialogFragment<DialogInfoBinding>() {

    companion object {
        fun newInstance(data: MessageDataModel): InfoDialogFragment {
            val dialog = InfoDialogFragment()
            var bundle = dialog.arguments
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putString(".data", GsonFactory.gson.toJson(data, MessageDataModel::class.java))

            dialog.arguments = bundle
            return dialog
        }
    }

    private val layoutId: Int = R.layout.dialog_info
    val viewModel = InfoDialogViewModel()

    /**
     * Used only when findCallback finds no InfoDialogCallback. It lives in this instance and is
     * not written to the arguments.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = layoutId

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // When the model cannot be decoded, the dialog stays cancelable.
        isCancelable = loadModel()?.isCancelable ?: true
    }

    override fun initData() {
        val model = viewModel
        loadModel()?.let {
            with(model) {
                title.setFieldValue(it.title)
                message.setFieldValue(it.message)
                // The visibility field takes the model's iconRes value unchanged.
                buttonVisibility.setIntValue(it.iconRes)
            }
        }
        subscribe(model.action.success) {
            if (isAdded) {
                dismissDialog(false, false)
                findCallback()?.let {
                    // A missing or undecodable model yields request code -1L.
                    val requestCode = loadModel()?.requestCode ?: -1L
                    it.onInfoDismissed(requestCode)
                } ?: run {
                    dismissCallback?.invoke()
                }
            }
        }
    }

    // Searches the parent fragments first, then the activity, then the application.
    private fun findCallback(): InfoDialogCallback? {
        var next = parentFragment
        var callback: InfoDialogCallback? = null
        while (next != null) {
            if (next is InfoDialogCallback) {
                callback = next
                break
            }
            next = next.parentFragment
        }

        if (callback == null) {
            callback = (activity as? InfoDialogCallback) ?: activity?.application as? InfoDialogCallback
        }
        return callback
    }

    /**
     * Decodes the JSON as MessageDataModel but returns it as IInfoModel. A null or unparsable
     * string gives null instead of throwing.
     */
    private fun loadModel(): IInfoModel? {
        return try {
            GsonFactory.gson.fromJson(arguments?.getString(".data", null), MessageDataModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs when the dialog is cancelled rather than closed by its button. It repeats the same
     * callback-or-lambda dispatch, so callers see one kind of result for both ways of closing.
     */
    override fun onCancel(dialog: DialogInterface) {
        findCallback()?.let {
            val requestCode = loadModel()?.requestCode ?: -1L
            it.onInfoDismissed(requestCode)
        } ?: run {
            dismissCallback?.invoke()
        }
    }
}

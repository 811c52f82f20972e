/*
 * Shows an info dialog with a large title, built from a LargeMessageDataModel. The model is stored
 * as JSON under the ".data" argument key, and loadModel decodes it again on each use. The button
 * action and a cancel both look up the nearest InfoDialogCallback and pass it the model's
 * callbackId. There is no fallback listener: when no callback exists in the fragment, activity or
 * application chain, closing the dialog notifies nothing.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface
import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogInfoLargeTitleBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.InfoDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.subscribe

class InfoLargeTitleDialogFragment : BaseDialogFragment<DialogInfoLargeTitleBinding>() {

    companion object {

        /**
         * Creates an instance of the InfoLargeTitleDialogFragment with custom labels and image.
         * @param data    - Object,  containing text, image ref and a callback id
         */
        fun newInstance(data: LargeMessageDataModel): InfoLargeTitleDialogFragment {
            val dialog = InfoLargeTitleDialogFragment()
            var bundle = dialog.arguments
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putString(".data", GsonFactory.gson.toJson(data, LargeMessageDataModel::class.java))

            dialog.arguments = bundle
            return dialog
        }
    }

    private val layoutId: Int = R.layout.dialog_info_large_title
    val viewModel = InfoDialogViewModel()

    override fun getLayoutId(): Int = layoutId

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Without a decodable model, the dialog defaults to cancelable.
        isCancelable = loadModel()?.isCancelable ?: true
    }

    override fun initData() {
        val model = viewModel
        loadModel()?.let {
            with(model) {
                title.setFieldValue(it.title)
                message.setFieldValue(it.message)
                // buttonVisibility receives the model's iconResId, which LargeMessageDataModel
                // sets to a fixed drawable. The view model's iconResId receives buttonResId, which
                // may be null.
                buttonVisibility.setIntValue(it.iconResId)
                iconResId.setFieldValue(it.buttonResId)
            }
        }
        subscribe(model.action.success) {
            if (isAdded) {
                dismissDialog(false, false)
                findCallback()?.let {
                    // The request code is the model's callbackId. It is -1 by default and also -1L
                    // when the model cannot be decoded.
                    val requestCode = loadModel()?.callbackId ?: -1L
                    it.onInfoDismissed(requestCode)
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
     * Returns null instead of throwing when the arguments, the string or its JSON is missing or
     * invalid.
     */
    private fun loadModel(): LargeMessageDataModel? {
        return try {
            GsonFactory.gson.fromJson(arguments?.getString(".data", null), LargeMessageDataModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reports a cancel the same way as the button path and with the same callbackId, so the host
     * cannot tell the two apart by request code.
     */
    override fun onCancel(dialog: DialogInterface) {
        findCallback()?.let {
            val requestCode = loadModel()?.callbackId ?: -1L
            it.onInfoDismissed(requestCode)
        }
    }
}

/*
 * Shows a two-button question dialog. Its title, message, button texts and selected index come
 * from an ImageTextQuestionDataModel, which is stored as JSON in the fragment arguments together
 * with a request code. newInstance writes both arguments. initData creates the view model,
 * subscribes to its accept and dismiss commands and fills it from the decoded model, and initViews
 * then binds it to the layout. Either command dismisses the dialog and passes the stored request
 * code to the nearest ImageTextQuestionDialogCallback that findCallback locates.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogBase2ButtonsShanghaiZeroingProfilesBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.ImageTextQuestionDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.subscribe

open class ImageTextQuestionDialog : BaseDialogFragment<DialogBase2ButtonsShanghaiZeroingProfilesBinding>() {

    companion object {
        val dataKey = getClassName() + ".data"
        val requestCodeKey = getClassName() + ".requestCode"

        // Searches the parent fragments first, then the activity, then the application.
        private fun findCallback(dialog: ImageTextQuestionDialog?): ImageTextQuestionDialogCallback? {
            // Returns null at once when dialog is null, because every lookup below goes through
            // it. Otherwise the first matching ancestor fragment wins over the activity, and the
            // activity wins over the application.
            var next = dialog?.parentFragment
            var callback: ImageTextQuestionDialogCallback? = null
            while (next != null) {
                if (next is ImageTextQuestionDialogCallback) {
                    callback = next
                    break
                }
                next = next.parentFragment
            }

            if (callback == null) {
                callback = (dialog?.activity as? ImageTextQuestionDialogCallback)
                    ?: dialog?.activity?.application as? ImageTextQuestionDialogCallback
            }
            return callback
        }

        /**
         * Creates an instance of the ImageTextQuestionDialog with custom labels and image.
         * @param data    - Object,  containing text, image ref and a message
         * @param requestCode - Long - an unique request code so when the answer arrives to recognize the respond
         */
        fun newInstance(data: ImageTextQuestionDataModel, requestCode: Long): ImageTextQuestionDialog {
            val dialog = ImageTextQuestionDialog()
            var bundle = dialog.arguments
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putString(dataKey, GsonFactory.gson.toJson(data, ImageTextQuestionDataModel::class.java))
            dialog.arguments = bundle

            bundle = dialog.arguments
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putLong(requestCodeKey, requestCode)
            dialog.arguments = bundle
            return dialog
        }
    }

    private val layoutId = R.layout.dialog_base_2_buttons_shanghai_zeroing_profiles
    /**
     * Assigned only in initData, so initData has to run before initViews reads it; reading this
     * lateinit property earlier throws.
     */
    lateinit var viewModel: ImageTextQuestionDialogViewModel

    override fun getLayoutId(): Int = layoutId

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel = ImageTextQuestionDialogViewModel()
        subscribe(viewModel.acceptCommand.success) {
            // Callbacks are sent only while the fragment is attached, since findCallback reaches
            // the activity through it. The request code falls back to -1 only when the arguments
            // bundle itself is null.
            if (isAdded) {
                dismissDialog(false, false)
                findCallback(this)?.onAccepted(requestCode = arguments?.getLong(requestCodeKey) ?: -1)
            }
        }
        subscribe(viewModel.dismissCommand.success) {
            if (isAdded) {
                dismissDialog(false, false)
                findCallback(this)?.onDismissed(requestCode = arguments?.getLong(requestCodeKey) ?: -1)
            }
        }


        // Decoding failures are swallowed. A missing or malformed JSON string leaves data null,
        // and every view model field then keeps its default.
        val data = try {
            GsonFactory.gson.fromJson(arguments?.getString(dataKey, null), ImageTextQuestionDataModel::class.java)
        } catch (e: Exception) {
            null
        }
        data?.let {
            // Each resource id is resolved to a string here, and a null id sets the field to null.
            // selectedIndex receives iconRes, or -1 when iconRes is null.
            viewModel.title.setFieldValue(data.titleRes?.let { getString(it) })
            viewModel.message.setFieldValue(data.message)
            viewModel.positiveText.setFieldValue(data.mainMessageRes?.let { getString(it) })
            viewModel.negativeText.setFieldValue(data.extraMessageRes?.let { getString(it) })
            viewModel.selectedIndex.setIntValue(data.iconRes ?: -1)
        }
    }

}

/*
 * Asks whether to update firmware now or later, using a question view model built in initData and
 * a data model read back from the JSON arguments. Either answer closes the dialog and reports to
 * the nearest FirmwareQuestionDialogCallback with the request code. Accepting also passes on the
 * sync payload from the data model.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogFirmwareUpdateQuestionBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.QuestionDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent

open class FirmwareUpdateQuestionDialogFragment : BaseDialogFragment<DialogFirmwareUpdateQuestionBinding>() {

    override fun getLayoutId() = R.layout.dialog_firmware_update_question

    override val themeResId: Int
        get() = R.style.AppTheme_AlertDialog

    /**
     * This is created in initData rather than injected. initViews reads it, so initData must run
     * first or the lateinit access throws.
     */
    private lateinit var viewModel: QuestionDialogViewModel

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel = QuestionDialogViewModel()

        observeEvent(viewModel.acceptCommand.success) {
            if (isAdded) {
                // The payload comes from a fresh parse of the arguments, so it is null when the
                // JSON is missing or unreadable.
                dismiss()
                findCallback(this)?.onAccepted(
                    arguments?.getLong(requestCodeKey) ?: -1,
                    dataModel?.data
                )
            }
        }

        observeEvent(viewModel.dismissCommand.success) {
            if (isAdded) {
                dismiss()
                findCallback(this)?.onDismissed(arguments?.getLong(requestCodeKey) ?: -1)
            }
        }

        // This block gets its own parse of the JSON, separate from the accept handler's. When
        // parsing fails, the view model keeps its defaults.
        dataModel?.apply {
            viewModel.title.setFieldValue(titleRes?.let { getString(it) })
            viewModel.message.setFieldValue(getString(messageRes))
            // The button labels come from the data model's fixed string resources.
            viewModel.acceptTextResId.setIntValue(positiveTextRes)
            viewModel.dismissTextResId.setIntValue(negativeTextRes)
        }
    }

    // Malformed or missing data yields null
    private val dataModel: FirmwareQuestionDataModel?
        get() {
            // Each access re-reads and re-parses the arguments, and nothing is cached.
            val json = arguments?.getString(dataKey, null)
            return try {
                GsonFactory.gson.fromJson(json, FirmwareQuestionDataModel::class.java)
            } catch (e: Exception) {
                null
            }
        }

    companion object {

        private val dataKey = getClassName() + ".data"
        private val requestCodeKey = getClassName() + ".requestCode"

        // Searches the parent fragments first, then the activity, then the application
        private fun findCallback(dialogFragment: FirmwareUpdateQuestionDialogFragment): FirmwareQuestionDialogCallback? {
            return generateSequence(dialogFragment.parentFragment) { it.parentFragment }
                .filterIsInstance<FirmwareQuestionDialogCallback>()
                .firstOrNull()
                ?: (dialogFragment.activity as? FirmwareQuestionDialogCallback)
                ?: (dialogFragment.activity?.application as? FirmwareQuestionDialogCallback)
        }

        @JvmStatic
        fun newInstance(
            requestCode: Long,
            data: FirmwareQuestionDataModel
        ): FirmwareUpdateQuestionDialogFragment {
            val fragment = FirmwareUpdateQuestionDialogFragment()

            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }
            args.putLong(requestCodeKey, requestCode)
            fragment.arguments = args

            // The second read returns the Bundle set just above, so both entries share one Bundle.
            args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }
            args.putString(dataKey, GsonFactory.gson.toJson(data, FirmwareQuestionDataModel::class.java))
            fragment.arguments = args

            return fragment
        }
    }
}

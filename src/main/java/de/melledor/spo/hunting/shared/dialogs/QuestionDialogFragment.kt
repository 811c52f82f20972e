/*
 * Shows a question dialog whose texts come from a QuestionDataModel stored as JSON in the fragment
 * arguments. newInstance stores the request code, the model and a layout flag. initData builds the
 * view model, wires its accept and dismiss commands and fills its fields from the decoded model.
 * initViews reads the lateinit viewModel, so initData must have run first or the access throws.
 * When either command succeeds, the dialog closes and the request code goes to the nearest parent
 * fragment, activity or application that implements the matching callback.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogQuestionBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.QuestionDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observe

open class QuestionDialogFragment : BaseDialogFragment<DialogQuestionBinding>() {

    override fun getLayoutId() = R.layout.dialog_question
    // dialog theme style resource
    private val alternativeLayoutId = R.style.AppTheme_AlertDialog

    lateinit var viewModel: QuestionDialogViewModel

    override fun getTheme() = alternativeLayoutId

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // With no arguments or no stored key, the flag is false.
        binding.enabled = arguments?.getBoolean(ALTERNATIVE_LAYOUT_KEY, false) == true
    }

    override fun initData() {
        viewModel = QuestionDialogViewModel()
		viewModel.acceptCommand.success.observe {
			if (isAdded) {
				// The isAdded check drops command results that arrive after the fragment has been
				// detached.
				dismissDialog(false, false)
				// look for the callback in the parent fragments, then the activity, then the application
				var parent = parentFragment
				// The loop stops at the first ancestor implementing the callback, so a nearer
				// parent wins over an outer one. Without arguments, the request code sent is -1.
				while (parent != null && parent !is QuestionDialogCallback) parent = parent.parentFragment
				(parent as? QuestionDialogCallback ?: activity as? QuestionDialogCallback ?: activity?.application as? QuestionDialogCallback)?.onConfirmed(arguments?.getLong(REQUEST_CODE_KEY) ?: -1L)
			}
		}
        viewModel.dismissCommand.success.observe {
            if (isAdded) {
                dismissDialog(false, false)
                var parent = parentFragment
                // Dismissal searches for DoubleAnswerQuestionDialogCallback in the same order. If
                // nothing implements it, the dialog just closes.
                while (parent != null && parent !is DoubleAnswerQuestionDialogCallback) parent = parent.parentFragment
                (parent as? DoubleAnswerQuestionDialogCallback ?: activity as? DoubleAnswerQuestionDialogCallback ?: activity?.application as? DoubleAnswerQuestionDialogCallback)?.onDismissed(arguments?.getLong(REQUEST_CODE_KEY) ?: -1L)
            }
        }
        val json = arguments?.getString(DATA_KEY, null)
        // A missing or malformed JSON string yields null instead of throwing, and the view model
        // then keeps its initial values.
        val data = try {
            GsonFactory.gson.fromJson(json, QuestionDataModel::class.java)
        } catch (e: Exception) {
            null
        }
        data?.let { model ->
            viewModel.title.setFieldValue(model.titleRes?.let { getString(it) })
            // The result is the resource text, two newlines, then the extra text. With no extra,
            // the message ends in two newlines, for example "Delete?\n\n".
            viewModel.message.setFieldValue(getString(model.messageRes) + "\n\n" + (model.messageExtra ?: ""))
            // imageSubtitleRes becomes the accept button text and buttonTextRes the dismiss text.
            viewModel.acceptTextResId.setIntValue(model.imageSubtitleRes)
            viewModel.dismissTextResId.setIntValue(model.buttonTextRes)
        }
    }

    companion object {

        /**
         * All three keys share the getClassName() prefix, so they stay distinct from other
         * argument keys.
         */
        private val DATA_KEY = getClassName() + ".data"
        private val REQUEST_CODE_KEY = getClassName() + ".requestCode"
        private val ALTERNATIVE_LAYOUT_KEY = getClassName() + ".alternativeLayout"

        /**
         * Each step reuses the existing arguments bundle or creates one, so all three values end
         * up in a single bundle. A new fragment has null arguments, so the first step creates the
         * bundle.
         */
        fun newInstance(requestCode: Long, data: QuestionDataModel, alternativeLayout: Boolean): QuestionDialogFragment {
            val fragment = QuestionDialogFragment()
            val args = fragment.arguments ?: Bundle()
            args.putLong(REQUEST_CODE_KEY, requestCode)
            fragment.arguments = args
            val args2 = fragment.arguments ?: Bundle()
            // The model is decoded back in initData, so its fields must match on both sides.
            args2.putString(DATA_KEY, GsonFactory.gson.toJson(data, QuestionDataModel::class.java))
            fragment.arguments = args2
            val args3 = fragment.arguments ?: Bundle()
            args3.putBoolean(ALTERNATIVE_LAYOUT_KEY, alternativeLayout)
            fragment.arguments = args3
            return fragment
        }
    }

}

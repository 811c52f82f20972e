/*
 * Shows a dialog with an icon, title, message list and a checkbox, set up from a JSON data model
 * that newInstance stores in the fragment arguments. Dagger injects the view model in onAttach.
 * initData then parses the arguments into view model fields and wires up the accept and dismiss
 * events. Accepting writes the checkbox state to shared preferences under the key from the data
 * model, closes the dialog and notifies the nearest callback holder.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.ContextCompat
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogCheckboxBinding
import de.melledor.spo.hunting.shared.dialogs.adapters.DialogMessagesAdapter
import de.melledor.spo.hunting.shared.dialogs.models.CheckboxDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.viewmodels.CheckboxDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent
import javax.inject.Inject

open class CheckboxDialogFragment : BaseDialogFragment<DialogCheckboxBinding>() {

    override fun getLayoutId() = R.layout.dialog_checkbox

    override val themeResId: Int
        get() = R.style.AppTheme_AlertDialog

    /**
     * AndroidSupportInjection sets this in onAttach. Because it is lateinit, reading it before
     * then throws.
     */
    @Inject
    lateinit var viewModel: CheckboxDialogViewModel

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The adapter gets the view model's own messages list, which initData fills from
        // messageResIds.
        binding.recyclerView.adapter = DialogMessagesAdapter(viewModel.messages)

        binding.checked = viewModel.checked

        // The flag is set in initViewModel whenever the data model supplies a true shouldForceTint
        // value.
        if (viewModel.shouldForceTint.getBooleanValue()) {
            binding.icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dialog_icon_tint), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun initData() {

        // The flag is stored before dismiss, and the callback runs last, after the dialog has been
        // closed.
        observeEvent(viewModel.acceptCommand.success) {
            // Events that arrive once the fragment is no longer added are dropped, so no
            // preference write, dismiss or callback happens then.
            if (isAdded) {
                viewModel.sharedPrefsProvider.setFlag(
                    viewModel.sharedPreferencesCheckboxKey,
                    viewModel.checked.getBooleanValue()
                )

                dismiss()
                findCallback()?.let { callback ->
                    arguments?.getLong(requestCodeKey)
                    callback.onChecked()
                }
            }
        }

        observeEvent(viewModel.dismissCommand.success) {
            if (isAdded) {
                dismiss()
            }
        }

        val json = arguments?.getString(dataKey, null)
        // Malformed or missing data leaves the dialog unconfigured
        val dataModel = try {
            GsonFactory.gson.fromJson(json, CheckboxDialogDataModel::class.java)
        } catch (e: Exception) {
            null
        }

        dataModel?.apply {
            viewModel.title.setFieldValue(titleRes?.let { getString(it) })
            // A missing icon becomes 0.
            viewModel.image.setIntValue(iconRes ?: 0)
            // Only a value of true enables the tint
            viewModel.shouldForceTint.setBooleanValue(shouldForceTint == true)
            viewModel.mainMessage.setFieldValue(messageRes?.let { getString(it) })
            messageResIds?.also { list ->
                list.forEach {
                    viewModel.messages.add(getString(it))
                }
            }
            viewModel.positiveText.setIntValue(positiveTextRes)
            // This key decides where the accept handler stores the checkbox state.
            viewModel.sharedPreferencesCheckboxKey = sharedPrefsKey
        }
    }

    // Searches the parent fragments first, then the activity, then the application
    private fun findCallback(): CheckboxDialogCallback? {
        // generateSequence walks up until parentFragment is null, so the nearest ancestor that
        // implements the interface wins.
        val callback = generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<CheckboxDialogCallback>()
            .firstOrNull()
            ?: (activity as? CheckboxDialogCallback)
            ?: (activity?.application as? CheckboxDialogCallback)
        return callback
    }

    companion object {

        /**
         * Both keys are built from getClassName(), so newInstance and initData write and read the
         * same Bundle entries.
         */
        private val dataKey = getClassName() + ".data"
        private val requestCodeKey = getClassName() + ".requestCode"

        @JvmStatic
        fun newInstance(requestCode: Long, data: CheckboxDialogDataModel): CheckboxDialogFragment {
            val fragment = CheckboxDialogFragment()

            var args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }
            args.putLong(requestCodeKey, requestCode)
            fragment.arguments = args

            // Reading arguments again returns the Bundle set just above, so the request code and
            // the JSON end up in one Bundle.
            args = fragment.arguments
            if (args == null) {
                args = Bundle()
            }
            args.putString(dataKey, GsonFactory.gson.toJson(data, CheckboxDialogDataModel::class.java))
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModel is set before any later lifecycle
        // code reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}

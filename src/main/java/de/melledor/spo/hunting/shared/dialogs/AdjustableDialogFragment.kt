/*
 * Shows a configurable dialog described by an AdjustableDialogDataModel that newInstance
 * serializes to JSON in the fragment arguments together with a request code. initData parses that
 * JSON back and fills an AdjustableDialogViewModel, and initViews binds the view model and its
 * message list to the layout. When the view model's accept or dismiss command succeeds, the
 * fragment first reports onDismissed, then closes itself, then calls the matching positive or
 * negative callback. Each callback is looked up on the nearest parent fragment that implements it,
 * then the activity, then the application.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogAdjustableBinding
import de.melledor.spo.hunting.shared.dialogs.adapters.DialogMessagesAdapter
import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent

class AdjustableDialogFragment : BaseDialogFragment<DialogAdjustableBinding>() {

    companion object {
        private val DATA_KEY: String = getClassName() + ".data"
        private val REQUEST_CODE_KEY: String = getClassName() + ".requestCode"

        /**
         * Returns -1 only when the fragment has no arguments; Bundle.getLong yields 0 when the
         * bundle exists but lacks the key.
         */
        fun getRequestCode(fragment: AdjustableDialogFragment): Long =
            fragment.arguments?.getLong(REQUEST_CODE_KEY) ?: -1L

        // Nearest parent fragment implementing the callback, else the activity, else the application
        fun getDismissCallback(fragment: AdjustableDialogFragment): AdjustableDialogDismissCallback? {
            var parenrFragment: Fragment? = fragment.parentFragment
            // Walks up the parent chain until a fragment implements the callback or the chain ends
            // with null.
            while (parenrFragment != null && parenrFragment !is AdjustableDialogDismissCallback) {
                parenrFragment = parenrFragment.parentFragment
            }
            return parenrFragment as? AdjustableDialogDismissCallback
                ?: fragment.activity as? AdjustableDialogDismissCallback
                ?: fragment.activity?.application as? AdjustableDialogDismissCallback
        }

        fun newInstance(requestCode: Long,
                        data: AdjustableDialogDataModel): AdjustableDialogFragment {
            // Both values go into the arguments bundle, which the framework keeps when it
            // recreates the fragment.
            return AdjustableDialogFragment().also {
                it.arguments = (it.arguments ?: Bundle())
                    .also { bundle -> bundle.putLong(REQUEST_CODE_KEY, requestCode) }
                // Arguments are already set by the step above, so the JSON is added to that same
                // bundle next to the request code.
                it.arguments = (it.arguments ?: Bundle())
                    .also { bundle ->
                        bundle.putString(DATA_KEY,
                            GsonFactory.gson
                                .toJson(data, AdjustableDialogDataModel::class.java)
                        )
                    }
            }
        }
    }

    private val layoutRes: Int
        @LayoutRes
        get() {
            return R.layout.dialog_adjustable
        }

    /**
     * initViews reads this property, so initData has to assign it first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AdjustableDialogViewModel

    override fun getLayoutId(): Int = layoutRes

    @CallSuper
    override fun initViews(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.listView.adapter = DialogMessagesAdapter(viewModel.items)
    }

    @CallSuper
    override fun initData() {
        viewModel = AdjustableDialogViewModel()
        // Accept path: notify dismissal, close the dialog, then pass the request code to the first
        // positive callback found with the same parent, activity, application order.
        observeEvent(viewModel.acceptCommand.success, {
            if (isAdded) {
                getDismissCallback(this)?.onDismissed(getRequestCode(this))
                dismiss()
                var iterationFragment: Fragment? = parentFragment
                while (iterationFragment != null && iterationFragment !is AdjustableDialogPositiveCallback) {
                    iterationFragment = iterationFragment.parentFragment
                }
                (iterationFragment as? AdjustableDialogPositiveCallback
                    ?: activity as? AdjustableDialogPositiveCallback
                    ?: activity?.application as? AdjustableDialogPositiveCallback)
                    ?.onPositiveClick(requestCode = getRequestCode(this))
            }
        })
        // Dismiss path: the same sequence as accept, but the negative callback takes no request
        // code.
        observeEvent(viewModel.dismissCommand.success, {
            if (isAdded) {
                getDismissCallback(this)?.onDismissed(getRequestCode(this))
                dismiss()
                var iterationFragment: Fragment? = parentFragment
                while (iterationFragment != null && iterationFragment !is AdjustableDialogNegativeCallback) {
                    iterationFragment = iterationFragment.parentFragment
                }
                (iterationFragment as? AdjustableDialogNegativeCallback
                    ?: activity as? AdjustableDialogNegativeCallback
                    ?: activity?.application as? AdjustableDialogNegativeCallback)
                    ?.let {
                        getRequestCode(this)
                        it.onNegativeClick()
                    }
            }
        })
        val bundle = arguments
        val data = bundle?.getString(DATA_KEY, null)
        // A missing or unparsable JSON string leaves dataModel null, and the view model then keeps
        // its initial values.
        val dataModel = try {
            GsonFactory.gson.fromJson(data, AdjustableDialogDataModel::class.java)
        } catch (ignored: Exception) {
            null
        }
        if (dataModel != null) {
            viewModel.apply {
                title.setFieldValue(if (dataModel.titleRes != null) getString(dataModel.titleRes!!) else null)
                // The icon resource id is written into progress; 0 stands for no icon.
                progress.setIntValue(if (dataModel.iconRes != null) dataModel.iconRes!! else 0)
                message.setFieldValue(if (dataModel.messageRes != null) getString(dataModel.messageRes!!) else null)
                // Each message resource id is resolved to text and appended to items, the list the
                // adapter shows.
                dataModel.messageResIds?.forEach { items.add(getString(it)) }
                // A null cancelable flag is treated as false.
                enabled.setBooleanValue(dataModel.cancelable ?: false)
                // Button texts fall back to an empty string, whereas title and message fall back
                // to null.
                positiveText.setFieldValue(if (dataModel.positiveTextRes != null) getString(dataModel.positiveTextRes!!) else "")
                negativeText.setFieldValue(if (dataModel.negativeTextRes != null) getString(dataModel.negativeTextRes!!) else "")
            }
        }
    }
}

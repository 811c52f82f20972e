/*
 * Shows an information dialog whose MessageDataModel newInstance stores as JSON under the ".data"
 * argument key. The infoModel getter parses that JSON on every access. initData copies its fields
 * into an InfoDialogViewModel and watches the view model's action event. initViews binds the view
 * model and applies the cancelable flag. Both the action button and a cancel report
 * onInfoDismissed to the callback property with the model's request code.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogInfoAltBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.InfoDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent

class AlternativeInfoDialogFragment : BaseDialogFragment<DialogInfoAltBinding>() {

    companion object {

        fun newInstance(data: MessageDataModel): AlternativeInfoDialogFragment {
            return AlternativeInfoDialogFragment().also {
                it.arguments = (it.arguments ?: Bundle()).also { bundle ->
                    bundle.putString(".data", GsonFactory.gson.toJson(data, MessageDataModel::class.java))
                }
            }
        }
    }

    private val styleRes: Int
        @StyleRes
        get() {
            return R.style.CustomDialogTheme
        }

    private val layoutRes: Int
        @LayoutRes
        get() {
            return R.layout.dialog_info_alt
        }

    private val viewModel: InfoDialogViewModel = InfoDialogViewModel()
    /**
     * Assigned by the host after creation and not stored in the arguments, so a recreated fragment
     * starts with null and reports nothing.
     */
    var callback: InfoDialogCallback? = null

    /**
     * Each read parses the arguments again; a missing string or a parse error gives null.
     */
    private val infoModel: IInfoModel?
        get() {
            return try {
                GsonFactory.gson
                    .fromJson(arguments?.getString(".data", null), MessageDataModel::class.java)
            } catch (ignored: Exception) {
                null
            }
        }

    override val themeResId: Int
        get() = styleRes

    override fun initData() {
        viewModel.apply {
            infoModel?.let {
                title.setFieldValue(it.title)
                message.setFieldValue(it.message)
                // The model's iconRes value sets the button visibility.
                buttonVisibility.setIntValue(it.iconRes)
                buttonText.setFieldValue(it.subtitle)
            }
            observeEvent(action.success, {
                if (isAdded) {
                    dismiss()
                    // The dialog is dismissed before the callback runs; -1 is passed when the
                    // model cannot be read.
                    callback?.onInfoDismissed(requestCode = infoModel?.requestCode ?: -1L)
                }
            })
        }
    }

    @CallSuper
    override fun initViews(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // Without a readable model, the dialog stays cancelable.
        isCancelable = infoModel?.isCancelable ?: true
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    /**
     * Back press or an outside touch reports the same dismissal as the action button.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.onInfoDismissed(requestCode = infoModel?.requestCode ?: -1L)
    }
}

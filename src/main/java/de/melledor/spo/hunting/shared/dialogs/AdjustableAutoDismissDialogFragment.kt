/*
 * Shows an adjustable dialog that closes itself after a countdown. newInstance stores a request
 * code and the JSON form of the data model in the arguments. initViews reads the lateinit view
 * model, so initData must run first; it creates the view model, wires the accept and dismiss
 * commands and copies resolved strings into it. initViews then starts a timer from the delay that
 * updates the remaining seconds and dismisses the dialog when it ends. Accepting passes the
 * request code to the nearest callback, looking at parent fragments first, then the activity, then
 * the application.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import android.os.CountDownTimer
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogAdjustableAutoDismissBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableAutoDismissDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

class AdjustableAutoDismissDialogFragment : BaseDialogFragment<DialogAdjustableAutoDismissBinding>() {
    companion object {
        internal val dataKey = "${getClassName()}.data"

        private val requestCodeKey = "${getClassName()}.requestCode"

        fun newInstance(requestCode: Long, data: AdjustableAutoDismissDialogDataModel) =
            AdjustableAutoDismissDialogFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putLong(requestCodeKey, requestCode)
                }
                // The bundle created just above is reused, so both values end up in one arguments
                // bundle.
                arguments = (arguments ?: Bundle()).apply {
                    putString(dataKey, GsonFactory.gson.toJson(data, AdjustableAutoDismissDialogDataModel::class.java))
                }
            }
    }

    override fun getLayoutId() = R.layout.dialog_adjustable_auto_dismiss

    override val themeResId: Int get() = R.style.AlertDialog_Youth

    private lateinit var viewModel: AdjustableAutoDismissDialogViewModel

    /**
     * Kept so that a repeated initViews cancels the earlier countdown before it starts another.
     */
    private var autoDismissTimer: CountDownTimer? = null

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        autoDismissTimer?.cancel()
        // The delay in seconds becomes milliseconds, with one tick per 1000 ms. For a 5 s delay, a
        // tick at 4999 ms shows 4 because toSeconds truncates.
        autoDismissTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(viewModel.autoDismissDelay.get()), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.autoDismissTime.set(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt())
            }
            override fun onFinish() {
                dismiss()
            }
        }.start()
        // Cancelled with the view (BaseDialogFragment's onDestroyView clears viewDisposables).
        viewDisposables.add(Disposables.fromAction { autoDismissTimer?.cancel() })
    }

    override fun initData() {
        viewModel = AdjustableAutoDismissDialogViewModel()

        // Events that arrive after the fragment is no longer added are ignored.
        viewModel.acceptCommand.success.observeEvent {
            if (isAdded) {
                dismiss()

                // Walks up the parent chain to the nearest fragment that implements the callback.
                var parent = parentFragment

                while (parent != null && parent !is AdjustableDialogPositiveCallback) {
                    parent = parent.parentFragment
                }

                var adjustableDialogPositiveCallback = parent as? AdjustableDialogPositiveCallback

                // With no such parent, the activity and then the application are tried. If none of
                // them implements the callback, accepting only closes the dialog.
                if (adjustableDialogPositiveCallback == null) {
                    adjustableDialogPositiveCallback = activity  as? AdjustableDialogPositiveCallback

                    if (adjustableDialogPositiveCallback == null) {
                        adjustableDialogPositiveCallback = activity?.application as? AdjustableDialogPositiveCallback
                    }
                }

                // The value is -1 only when arguments are null; a missing key gives Bundle's
                // default of 0.
                adjustableDialogPositiveCallback?.onPositiveClick(arguments?.getLong(requestCodeKey) ?: -1)
            }
        }

        viewModel.dismissCommand.success.observeEvent {
            if (isAdded) {
                dismiss()
            }
        }

        // Malformed or missing JSON leaves data null, so the view model keeps its defaults.
        val data = try {
            GsonFactory.gson.fromJson(arguments?.getString(dataKey), AdjustableAutoDismissDialogDataModel::class.java)
        } catch (e: Exception) {
            null
        }
        if(data != null) {
            viewModel.run {
                title.setFieldValue(data.titleRes?.let { getString(it) })
                progress.setIntValue(data.iconRes ?: 0)
                message.setFieldValue(data.messageRes?.let { getString(it) })
                // Each extra message id is resolved in order and appended to items.
                data.messageResIds?.forEach {
                    items.add(getString(it))
                }
                // Missing button texts become empty strings rather than null.
                positiveText.setFieldValue(data.positiveTextRes?.let { getString(it) } ?: "")
                negativeText.setFieldValue(data.negativeTextRes?.let { getString(it) } ?: "")

                // A null timeout becomes 0, so the timer started in initViews finishes at once and
                // dismisses the dialog.
                autoDismissDelay.set(data.timeoutSeconds ?: 0L)
            }
        }
    }
}

/*
 * Hosts the password change dialog and chains two view-model commands: onPasswordChanged runs
 * validatePasswordCommand, and a validation result triggers confirmChangesCommand. The confirm
 * command's result or error dismisses the dialog and reports the outcome to the
 * TokioPasswordChangeDialogCallback that findCallback locates. While validation runs, the
 * confirmation alert from an earlier attempt is closed; when validation stops, a new alert is
 * shown unless the view model is already confirmed. All subscriptions are tied to disposeBag,
 * which also disposes the view model.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.navigators.dialogs.CPTokioChangePasswordDialogNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPChangePasswordTokioHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPTokioChangePasswordDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsChangePasswordTokioBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.runCommand
import javax.inject.Inject

class CPTokioChangePasswordDialogFragment : BaseDialogFragment<FragmentConnectedProductsChangePasswordTokioBinding>(), CPChangePasswordTokioHandler, QuestionDialogCallback, InfoDialogCallback {

    @Inject
    internal lateinit var viewModel: CPTokioChangePasswordDialogViewModel

    @Inject
    internal lateinit var navigator: CPTokioChangePasswordDialogNavigator

    override fun getLayoutId() = R.layout.fragment_connected_products_change_password_tokio

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModel and navigator are set by the time
        // later callbacks such as initViews read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The binding gets this fragment as its handler and the view model, so the layout can call
        // back into the fragment and read state directly.
        binding.handler = this
        binding.viewModel = viewModel

        viewModel.validationRunning.observeBoolean { isRunning ->
          when(isRunning) {
              true -> {
                  // A running validation closes the alert left over from the previous attempt
                  val dialog = navigator.fragment.childFragmentManager
                      .findFragmentByTag("${InfoDialogFragment.getClassName()}$INFORMATION_CONFIRM_CHANGES") as? DialogFragment
                  // This tag matches the one used when the alert is shown below. The as? cast
                  // yields null when no such fragment exists, and then nothing is dismissed.
                  dialog?.dismiss()
              }
              false -> {
                  val fragment = navigator.fragment
                  // isStateSaved prevents showing a dialog after onSaveInstanceState, where
                  // committing the fragment transaction would throw. confirmed skips the alert
                  // once the view model reports confirmation.
                  if (!fragment.isStateSaved && !fragment.viewModel.confirmed) {
                      val title = fragment.getString(R.string.cp_password_changed_title)
                      // INFORMATION_CONFIRM_CHANGES lets onInfoDismissed recognise this alert,
                      // through the callback set below, and close the whole dialog when the alert
                      // goes away.
                      val model = MessageDataModel(message = title, iconRes = R.string.ok, requestCode = INFORMATION_CONFIRM_CHANGES)
                      val dialog = AlternativeInfoDialogFragment.newInstance(model)
                      dialog.callback = fragment
                      dialog.show(fragment.childFragmentManager, "${InfoDialogFragment.getClassName()}$INFORMATION_CONFIRM_CHANGES")
                  }
              }
          }
        }
        // A successful validation immediately runs the confirm command, so confirmation only
        // starts from a validation result.
        viewModel.validatePasswordCommand.results.subscribe { runCommand(viewModel.confirmChangesCommand) }.disposeWith(disposeBag)
        viewModel.validatePasswordCommand.errors.subscribe {
            // Only SettingsNoChangesException gets a response here; any other validation error is
            // consumed without feedback.
            when (it) {
                is SettingsNoChangesException -> {
                    val fragment = navigator.fragment
                    // The isAdded check keeps getString and childFragmentManager from being used
                    // on a detached fragment.
                    if (fragment.isAdded) {
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        val message = fragment.getString(R.string.cp_password_changed_message)
                        val model = MessageDataModel(message = message)
                        val dialog = AlternativeInfoDialogFragment.newInstance(model)
                        dialog.show(transaction, InfoDialogFragment.getClassName())
                    }
                }
            }
        }.disposeWith(disposeBag)

        // Both outcomes dismiss first and then notify the callback. Because dismiss also runs
        // onDismiss, that check follows as well.
        viewModel.confirmChangesCommand.results.subscribe { dismiss(); findCallback()?.onPasswordChangeSucceeded() }.disposeWith(disposeBag)
        viewModel.confirmChangesCommand.errors.subscribe { dismiss(); findCallback()?.onPasswordChangeFailed(it) }.disposeWith(disposeBag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Touches outside the dialog do not close it; this setting does not affect the back key.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs on every dismissal, including those triggered by the command
        // subscriptions. A cancel is therefore reported whenever successVisible is not true at
        // that moment.
        if (!viewModel.successVisible.getBooleanValue()) {
            findCallback()?.onPasswordChangeCancelled()
        }
    }

    override fun initData() {
        // Tying the view model to disposeBag disposes it together with the subscriptions made in
        // initViews.
        viewModel.disposeWith(disposeBag)
    }

    override fun onPasswordChanged() {
        runCommand(viewModel.validatePasswordCommand)
    }

    override fun onInfoDismissed(requestCode: Long) {
        // Only the confirmation alert closes this dialog; other info alerts just close themselves.
        if (requestCode == INFORMATION_CONFIRM_CHANGES) {
            dismiss()
        }
    }

    override fun onConfirmed(requestCode: Long) {
        // Only a question answered with INFORMATION_NO_CHANGES closes this dialog; other request
        // codes are ignored.
        if (requestCode == INFORMATION_NO_CHANGES) {
            dismiss()
        }
    }

    /**
     * Walks up the parent fragments to the nearest one that implements the callback, then falls
     * back to the activity and finally the application, and returns null if none does. For
     * example, if the implementing host sits above a plain fragment, the loop skips the plain one
     * and stops at the host.
     */
    fun findCallback(): TokioPasswordChangeDialogCallback? {
        var parent: Fragment? = parentFragment
        while (parent != null && parent !is TokioPasswordChangeDialogCallback) {
            parent = parent.parentFragment
        }

        return if (parent is TokioPasswordChangeDialogCallback) {
            parent
        } else {
            activity as? TokioPasswordChangeDialogCallback ?: activity?.application as? TokioPasswordChangeDialogCallback
        }
    }

    /**
     * Receives the final outcome: success after confirmation, failure with the confirm error, or
     * cancellation from onDismiss.
     */
    interface TokioPasswordChangeDialogCallback {

        fun onPasswordChangeSucceeded()

        fun onPasswordChangeCancelled()

        fun onPasswordChangeFailed(throwable: Throwable)
    }

    companion object {

        /**
         * Request codes compared in onInfoDismissed and onConfirmed to tell the alerts apart.
         */
        private const val INFORMATION_CONFIRM_CHANGES: Long = 445
        private const val INFORMATION_NO_CHANGES: Long = 556
    }
}

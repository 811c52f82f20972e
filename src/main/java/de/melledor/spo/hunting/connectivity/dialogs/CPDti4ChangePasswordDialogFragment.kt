/*
 * Runs a dialog that validates and then confirms a password change, and reports the outcome to a
 * Dti4PasswordChangeDialogCallback found by searching parent fragments, then the activity, then
 * the application. Each password change runs validateCommand. A validation result runs
 * confirmChangesCommand, and its result or error dismisses the dialog and reports onSuccess or
 * onError. The validating flag hides or shows an info dialog tagged with request code 445 in the
 * navigator fragment's child manager, and closing that info dialog closes this one. In onDismiss,
 * the errorReported flag and the view model's changesConfirmed decide whether the close is
 * reported as a cancel.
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
import de.melledor.spo.hunting.connectivity.navigators.dialogs.CPDti4ChangePasswordDialogNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPChangePasswordDti4Handler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4ChangePasswordDialogViewModel
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsChangePasswordDti4Binding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import javax.inject.Inject

class CPDti4ChangePasswordDialogFragment : BaseDialogFragment<FragmentConnectedProductsChangePasswordDti4Binding>(),
    CPChangePasswordDti4Handler,
    QuestionDialogCallback,
    InfoDialogCallback {

    @Inject
    lateinit var viewModel: CPDti4ChangePasswordDialogViewModel

    @Inject
    lateinit var navigator: CPDti4ChangePasswordDialogNavigator

    /**
     * Set only when confirmChangesCommand fails and never reset here, so from then on onDismiss
     * never reports onCancelled.
     */
    private var errorReported = false

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_change_password_dti4

    override fun initViews(savedInstanceState: Bundle?) {
        binding.setHandler(this)
        binding.setViewModel(viewModel)

        // When validation starts, any info dialog under the 445 tag is dismissed. When it stops, a
        // new one is shown unless the navigator fragment's state is saved or its changes are
        // already confirmed.
        viewModel.validating.observeBoolean { validating ->
            when(validating){
                true -> {
                    val infoDialog = navigator.fragment.childFragmentManager
                        .findFragmentByTag(InfoDialogFragment.getClassName() + "445") as? DialogFragment
                    infoDialog?.dismiss()
                }
                false -> {
                    val fragment = navigator.fragment
                    // The isStateSaved check matters because show commits a transaction, and a
                    // commit after state is saved throws IllegalStateException.
                    if (!fragment.isStateSaved && !fragment.viewModel.changesConfirmed) {
                        val title = fragment.getString(R.string.cp_change_password_title)
                        val model = MessageDataModel(message = title, iconRes = R.string.ok, requestCode = 445L)
                        val infoDialog = AlternativeInfoDialogFragment.newInstance(model)
                        infoDialog.callback = fragment
                        // This is the same tag the true branch looks up, so the next validation
                        // start can find and dismiss this dialog.
                        infoDialog.show(fragment.childFragmentManager, InfoDialogFragment.getClassName() + "445")
                    }
                }
            }
        }

        // A successful validation starts confirmation right away, so validation and confirmation
        // form one chain.
        viewModel.validateCommand.results
            .subscribe {
                executeCommand(viewModel.confirmChangesCommand)
            }.disposeWith(disposeBag)

        viewModel.validateCommand.errors
            .subscribe {
                // Only SettingsNoChangesException shows a failure message; other validation errors
                // are dropped without any UI.
                if (it is SettingsNoChangesException) {
                    val fragment: Fragment = navigator.fragment
                    // getString and childFragmentManager need the fragment to be attached to a
                    // host, so nothing is shown once it is detached.
                    if (fragment.isAdded) {
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        val message = fragment.getString(R.string.cp_password_change_failed_message)
                        val model = MessageDataModel(message = message)
                        val infoDialog = AlternativeInfoDialogFragment.newInstance(model)
                        infoDialog.show(transaction, InfoDialogFragment.getClassName())
                    }
                }
            }.disposeWith(disposeBag)

        viewModel.confirmChangesCommand.results
            .subscribe {
                // dismiss triggers onDismiss before onSuccess is reported. onCancelled is skipped
                // there only if changesConfirmed is already true.
                dismiss()
                findCallback()?.onSuccess()
            }.disposeWith(disposeBag)

        viewModel.confirmChangesCommand.errors
            .subscribe { error ->
                // Marked before dismissing, so onDismiss does not also report onCancelled.
                errorReported = true
                dismiss()
                findCallback()?.onError(error)
            }.disposeWith(disposeBag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This blocks outside taps only; the back press can still close the dialog and reach
        // onDismiss as a cancel.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every close path passes through here. A close with no confirmed changes and no reported
        // error, for example a back press, becomes onCancelled.
        if (!viewModel.changesConfirmed && !errorReported) {
            findCallback()?.onCancelled()
        }
    }

    override fun onPasswordChanged(){
        // Each call starts validation; the subscriptions in initViews carry a success on to
        // confirmation.
        executeCommand(viewModel.validateCommand)
    }

    override fun initViewModel() {
        // Ties the view model to disposeBag, the same bag that holds the initViews subscriptions.
        viewModel.disposeWith(disposeBag)
    }

    // Looks for the callback in the parent fragments, then the activity, then the application.
    fun findCallback(): Dti4PasswordChangeDialogCallback? {
        // The search starts at the nearest parent, so the innermost implementing fragment wins
        // over outer fragments and the activity.
        var fragment: Fragment? = parentFragment
        while (fragment != null) {
            if (fragment is Dti4PasswordChangeDialogCallback) return fragment
            fragment = fragment.parentFragment
        }

        activity?.let {
            if (it is Dti4PasswordChangeDialogCallback) return it
        }

        activity?.application?.let {
            if (it is Dti4PasswordChangeDialogCallback) return it
        }

        // Null means no host implements the callback, and the ?. calls then report nothing.
        return null
    }

    // 445 is the id of the connection failed info dialog.
    override fun onInfoDismissed(tag: Long) {
        if (tag == 445L) {
            dismiss()
        }
    }

    override fun onConfirmed(tag: Long) {
        // Only request code 556 closes this dialog; other codes are ignored.
        if (tag == 556L) {
            dismiss()
        }
    }

    companion object {}

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and navigator are set before
        // initViews reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Implemented by a parent fragment, the activity or the application to receive this dialog's
     * outcome.
     */
    interface Dti4PasswordChangeDialogCallback {
        fun onSuccess()
        fun onCancelled()
        fun onError(error: Throwable)
    }
}

/*
 * Shows a password-change dialog whose layout calls onPasswordChanged to run the view model's
 * validate command; a successful validation then runs the confirm-changes command. The confirm
 * result or error dismisses this dialog and is reported to the nearest
 * SingapurPasswordChangeDialogCallback. A SettingsNoChangesException from validation instead adds
 * an info dialog. While confirmEnabled is false, an alternative info dialog sits in the
 * navigator's dialogFragment and is removed when it turns true. Injection must happen in onAttach,
 * before initViews or initData reads the lateinit fields.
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
import androidx.fragment.app.commit

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.navigators.dialogs.CPHavannaChangePasswordDialogNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPChangePasswordHavannaHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPHavannaChangePasswordDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsChangePasswordHavannaBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.onBooleanChanged
import de.melledor.spo.hunting.shared.extensions.runCommand

import javax.inject.Inject

class CPHavannaChangePasswordDialogFragment :
    BaseDialogFragment<FragmentConnectedProductsChangePasswordHavannaBinding>(),
    CPChangePasswordHavannaHandler, QuestionDialogCallback, InfoDialogCallback {

    /**
     * Injected in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: CPHavannaChangePasswordDialogViewModel

    /**
     * Its dialogFragment hosts the child info dialogs shown by this class.
     */
    @Inject
    lateinit var navigator: CPHavannaChangePasswordDialogNavigator

    override fun getLayoutId() = R.layout.fragment_connected_products_change_password_havanna


    override fun initViews(savedInstanceState: Bundle?) {
        binding.handler = this
        binding.viewModel = viewModel

        // The tag is InfoDialogFragment.className followed by "445", so the dismiss branch only
        // finds the dialog shown by the else branch.
        viewModel.confirmEnabled.onBooleanChanged {
            if (it) {
                (navigator.dialogFragment.childFragmentManager.findFragmentByTag(
                    "${InfoDialogFragment.className}$FRAGMENT_ALTERNATIVE_INFO"
                ) as? DialogFragment)?.dismiss()
            } else {
                val fragment = navigator.dialogFragment
                // Showing a dialog after state is saved throws IllegalStateException.
                if (!fragment.isStateSaved) {
                    // The request code 445 lets onInfoDismissed close this dialog once this info
                    // dialog is dismissed.
                    AlternativeInfoDialogFragment.newInstance(
                        MessageDataModel(
                            // title of the connection failed alert
                            message = fragment.getString(R.string.cp_password_changed_title),
                            iconRes = R.string.action_ok,
                            requestCode = FRAGMENT_ALTERNATIVE_INFO
                        )
                    ).apply {
                        callback = fragment
                    }.show(fragment.childFragmentManager, "${InfoDialogFragment.className}$FRAGMENT_ALTERNATIVE_INFO")
                }
            }
        }

        // Validation must succeed before confirmation runs, so confirmChangesCommand is only
        // triggered from here.
        viewModel.validateCommand.results.subscribe {
            viewModel.confirmChangesCommand.runCommand()
        }.disposeWith(disposeBag)

        // Only SettingsNoChangesException gets a reaction; any other validation error is dropped
        // here.
        viewModel.validateCommand.errors.subscribe {
            when (it) {
                is SettingsNoChangesException -> {
                    val fragment: Fragment = navigator.dialogFragment
                    // childFragmentManager throws IllegalStateException on a fragment that is not
                    // attached, so nothing is shown once it has been removed.
                    if (fragment.isAdded) {
                        fragment.childFragmentManager.commit {
                            // Added under the plain className tag, so the lookup in the
                            // confirmEnabled handler, which uses the suffixed tag, never dismisses
                            // this one.
                            add(
                                AlternativeInfoDialogFragment.newInstance(
                                    // "no changes" error message
                                    MessageDataModel(message = fragment.getString(R.string.cp_password_changed_message))
                                ),
                                InfoDialogFragment.className
                            )
                        }
                    }
                }
            }
        }.disposeWith(disposeBag)

        // Dismissing first triggers onDismiss, which sends onDismissed only while saving is false,
        // so the caller may also receive onSuccess or onError right after.
        viewModel.confirmChangesCommand.results.subscribe {
            dismiss()
            findCallback()?.onSuccess()
        }.disposeWith(disposeBag)

        viewModel.confirmChangesCommand.errors.subscribe {
            dismiss()
            findCallback()?.onError(it)
        }.disposeWith(disposeBag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Prevents taps outside the dialog from closing it mid-edit.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Suppresses onDismissed while a save is in progress, because the save's own result
        // reports the outcome.
        if (!viewModel.saving.getBooleanValue()) {
            findCallback()?.onDismissed()
        }
        super.onDismiss(dialog)
    }

    override fun onPasswordChanged() {
        viewModel.validateCommand.runCommand()
    }

    override fun initData() {
        // Ties the view model's lifetime to the same bag as the subscriptions above.
        viewModel.disposeWith(disposeBag)
    }

    override fun onInfoDismissed(resultCode: Long) {
        when (resultCode) {
            // Any other result code leaves this dialog open.
            FRAGMENT_ALTERNATIVE_INFO ->  dismiss()
        }
    }

    override fun onConfirmed(resultCode: Long) {
        when (resultCode) {
            // Only a confirmation with request code 556 closes this dialog.
            DEFAULT_REQUEST_CODE_CHANGE_PASSWORD -> dismiss()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so the fields are set before any restored child fragment or
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Walks up parentFragment until one implements the interface; for example, a plain parent
     * inside a callback fragment yields that grandparent. If none does, it tries the activity,
     * then the application, and returns null if neither implements it.
     */
    fun findCallback() : SingapurPasswordChangeDialogCallback? {
        var parent = parentFragment

        while (parent !is SingapurPasswordChangeDialogCallback && parent != null) {
            parent = parent.parentFragment
        }

        return if (parent != null) {
            parent as SingapurPasswordChangeDialogCallback
        } else {
            var act = activity as? SingapurPasswordChangeDialogCallback

            if (act == null) {
                act = activity?.application as? SingapurPasswordChangeDialogCallback
            }

            return act
        }
    }

    interface SingapurPasswordChangeDialogCallback {
        fun onDismissed()
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    companion object {
        const val FRAGMENT_ALTERNATIVE_INFO = 445L
        const val DEFAULT_REQUEST_CODE_CHANGE_PASSWORD = 556L
    }
}

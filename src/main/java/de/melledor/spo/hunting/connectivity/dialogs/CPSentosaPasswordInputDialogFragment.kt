/*
 * Asks for a password in a dialog and reports the result to the nearest listener. onAttach injects
 * the view model and navigator, initViews binds them and focuses the field, and
 * onPasswordSubmitted checks the text before calling onPasswordEntered and dismissing through the
 * navigator. onDismiss reports onPasswordCancelled unless the view model's isInputValid flag is
 * set, so the submit and dismiss paths share that flag.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.interfaces.ICPPasswordInputListener
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPSentosaPasswordInputNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaPasswordInputHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaPasswordInputViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaPasswordInputBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import javax.inject.Inject

class CPSentosaPasswordInputDialogFragment :
    BaseDialogFragment<FragmentConnectedProductsSentosaPasswordInputBinding>(), CPSentosaPasswordInputHandler {

    @Inject
    lateinit var viewModel: CPSentosaPasswordInputViewModel
    @Inject
    lateinit var navigator: ICPSentosaPasswordInputNavigator

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_sentosa_password_input

    override fun initData() {
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.handler = this
        binding.viewModel = viewModel
        binding.passwordField.requestFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Taps outside the dialog do not close it, and the call is skipped when there is no
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPasswordSubmitted() {
        val password = binding.passwordField.text.toString()
        var isInputValid = false
        // Empty input is ignored; otherwise only alphanumeric passwords are accepted
        if (password.isNotEmpty()) {
            // The whole string must match, so "abc123" passes, while "abc 123" and "äbc" fail
            // because spaces and non-ASCII letters are outside the set.
            val matchesPattern = Regex("^[a-zA-Z0-9]+$").matches(password)
            // This is set for any non-empty submission, even one that fails the pattern, and
            // onDismiss reads it.
            viewModel.isInputValid.set(true)
            // This is true after a failed check such as "abc!" and false after a passing one such
            // as "abc1".
            viewModel.isPasswordVisible.setBooleanValue(!matchesPattern)
            isInputValid = matchesPattern
        }
        if (isInputValid) {
            getListener()?.onPasswordEntered(password)
            navigator.dismiss()
        }
    }

    /**
     * Checks parent fragments from the nearest outward, then the activity, then the application,
     * and returns null if none of them implements the interface.
     */
    fun getListener(): ICPPasswordInputListener? {
        var currentParent = parentFragment
        while (currentParent != null) {
            if (currentParent is ICPPasswordInputListener) {
                return currentParent
            } else
                currentParent = currentParent.parentFragment
        }
        return if (activity is ICPPasswordInputListener)
            activity as ICPPasswordInputListener
        else
            activity?.application as? ICPPasswordInputListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closing the dialog after only empty submissions, or none, leaves the flag unset, so a
        // cancel is reported before super handles the dismissal.
        if (!viewModel.isInputValid.getBooleanValue())
            getListener()?.onPasswordCancelled()
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the fields before any later lifecycle callback
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}

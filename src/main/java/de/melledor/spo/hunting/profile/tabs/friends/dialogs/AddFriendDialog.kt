/*
 * Shows the add-friend dialog, binds its injected view model to the layout and wires both buttons
 * to click listeners. It subscribes to the add command. On success it closes the dialog and hands
 * the friend to the nearest listener. Validation and duplicate-friend errors show a status message
 * and keep the dialog open, and any other error goes to the listener before the dialog closes.
 */
package de.melledor.spo.hunting.profile.tabs.friends.dialogs

import android.content.Context
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.DialogMyProfileAddFriendBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.friends.exceptions.UserAlreadyInFriendsException
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.AddFriendViewModel
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException

import javax.inject.Inject

internal class AddFriendDialog : BaseDialogFragment<DialogMyProfileAddFriendBinding>() {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.dialog_my_profile_add_friend

    @Inject
    lateinit var viewModel: AddFriendViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are filled before later
        // lifecycle steps read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initData() {
        viewModel.rxAddFriendCommand.results.subscribe { friend ->
            dismiss()
            // If no listener is found, the result is dropped after the dialog closes.
            findInvitedListener()?.onFriendInvited(friend)
        }.addToDisposeBag(destroyDisposables)

        viewModel.rxAddFriendCommand.errors.subscribe {
            when (it) {
                is ValidationException -> viewModel.statusMessage.setFieldValue(
                    resources.getString(R.string.profile_friends_add_invalid_email)
                )
                is UserAlreadyInFriendsException -> viewModel.statusMessage.setFieldValue(
                    resources.getString(R.string.profile_friends_add_user_already_invited)
                )
                else -> {
                    val listener = findInvitedListener()
                    listener?.onInviteFailed(it)
                    dismiss()
                }
            }
        }.addToDisposeBag(destroyDisposables)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close the dialog; it closes only through the
        // cancel button or the add command's outcome.
        isCancelable = false
        binding.apply {
            setViewModel(this@AddFriendDialog.viewModel)
            actionBack.setOnClickListener(AddFriendClickListener(this@AddFriendDialog,
                clickListenerKind = AddFriendClickListener.cancelKind))
            actionFirst.setOnClickListener(AddFriendClickListener(this@AddFriendDialog,
                clickListenerKind = AddFriendClickListener.addKind))
        }
    }

    /**
     * Walks up the parent-fragment chain and returns the first fragment that implements the
     * interface. For example, a dialog shown from a child fragment inside a listening fragment
     * reaches that outer fragment. If none matches, it tries the activity, then the application,
     * and otherwise returns null.
     */
    private fun findInvitedListener(): OnFriendInvitedListener? {
        var fragment: Fragment? = parentFragment
        while (fragment != null) {
            if (fragment is OnFriendInvitedListener) {
                return fragment
            }
            fragment = fragment.parentFragment
        }

        return when {
            activity is OnFriendInvitedListener -> activity as OnFriendInvitedListener?
            activity?.application is OnFriendInvitedListener -> activity?.application as OnFriendInvitedListener?
            else -> null
        }
    }

    companion object
}

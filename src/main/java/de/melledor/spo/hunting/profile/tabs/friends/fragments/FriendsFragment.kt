/*
 * Shows the friends tab on top of FriendsViewModel: onCreateView binds three RecyclerViews to the
 * view model's lists, and each row tap records the pending id and then executes the matching
 * command. onCreate merges the four request and invitation commands, so any success reloads the
 * tab and any failure shows one shared error snackbar. The result of the unread-requests command
 * is posted on the EventBus for the indicator. Dagger fills the fields in onAttach, before
 * onCreate subscribes to the view model. The add button opens the invite dialog through the
 * navigator, and the dialog reports back through onFriendInvited or onInviteFailed.
 */
package de.melledor.spo.hunting.profile.tabs.friends.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentMyProfileFriendsBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.profile.tabs.friends.adapters.FriendsAdapter
import de.melledor.spo.hunting.profile.tabs.friends.adapters.FriendsInvitationsAdapter
import de.melledor.spo.hunting.profile.tabs.friends.adapters.FriendsRequestsAdapter
import de.melledor.spo.hunting.profile.tabs.friends.dialogs.OnFriendInvitedListener
import de.melledor.spo.hunting.profile.tabs.friends.events.RefreshNewFriendRequestsIndicatorEvent
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel
import de.melledor.spo.hunting.profile.tabs.friends.navigation.IFriendsNavigator
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsViewModel
import de.melledor.spo.hunting.profile.tabs.handlers.IUserProfileFriendsHandler
import de.melledor.spo.hunting.profile.tabs.interfaces.ProfileTabFragment
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import io.reactivex.Observable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * The friends tab: friends, the requests sent to the user and the user's open invitations.
 * Requests are accepted or rejected and invitations resent or cancelled from their rows; the
 * button invites a friend by e-mail.
 */
class FriendsFragment : BaseFragment<FragmentMyProfileFriendsBinding>(),
    HasAndroidInjector,
    IUserProfileFriendsHandler,
    OnFriendInvitedListener,
    ProfileTabFragment {

    /**
     * Returned by androidInjector, so fragments nested under this one can be injected from it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: FriendsViewModel

    @Inject
    lateinit var navigator: IFriendsNavigator

    /**
     * Pull-to-refresh reloads in the same way as refresh() and onFriendInvited.
     */
    override val refreshListener = SwipeRefreshLayout.OnRefreshListener { reloadFriends() }

    override fun getLayoutResId(): Int = R.layout.fragment_my_profile_friends

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the injected fields are set before onCreate subscribes to
        // the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is disposed together with the subscriptions collected in
        // destroyDisposables.
        viewModel.addToDisposeBag(destroyDisposables)

        // Every change to requests or invitations shows the lists as the server now has them
        Observable.merge(
            viewModel.rxAcceptFriendRequestCommand.results,
            viewModel.rxIgnoreFriendRequestCommand.results,
            viewModel.rxResendFriendInvitationCommand.results,
            viewModel.rxCancelFriendInvitationCommand.results
        ).subscribe { reloadFriends() }.addToDisposeBag(destroyDisposables)

        // All four errors share one generic message, so the snackbar does not tell which action
        // failed.
        Observable.merge(
            viewModel.rxAcceptFriendRequestCommand.errors,
            viewModel.rxIgnoreFriendRequestCommand.errors,
            viewModel.rxResendFriendInvitationCommand.errors,
            viewModel.rxCancelFriendInvitationCommand.errors
        ).subscribe { showSnackbar(getString(R.string.friends_action_error)) }.addToDisposeBag(destroyDisposables)

        // When the unread-requests command finishes, an event tells listeners to update the
        // new-friend-requests indicator.
        viewModel.refreshUnreadRequestsCommand.results
            .subscribe { EventBus.getDefault().post(RefreshNewFriendRequestsIndicatorEvent()) }
            .addToDisposeBag(destroyDisposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is ignored; binding.root is returned at the end.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setHandler(this)

        binding.friendsList.layoutManager = LinearLayoutManager(requireContext())
        binding.friendsList.adapter = FriendsAdapter(viewModel.friends)

        binding.requestsList.layoutManager = LinearLayoutManager(requireContext())
        binding.requestsList.adapter = FriendsRequestsAdapter(viewModel.friendRequests).apply {
            // Accept and decline both record the request id in pendingRequestId before their
            // command runs.
            onAcceptClick = { item ->
                viewModel.pendingRequestId = item.model.id
                viewModel.rxAcceptFriendRequestCommand.execute(item.model.id)
            }
            onDeclineClick = { item ->
                viewModel.pendingRequestId = item.model.id
                viewModel.rxIgnoreFriendRequestCommand.execute(item.model.id)
            }
        }

        binding.invitationsList.layoutManager = LinearLayoutManager(requireContext())
        binding.invitationsList.adapter = FriendsInvitationsAdapter(viewModel.friendInvitations).apply {
            // For invitations the accept button resends: the whole model goes to the resend
            // command, which needs the e-mail address, while cancel needs only the id.
            onAcceptClick = { item ->
                viewModel.pendingInvitationId = item.model.id
                viewModel.rxResendFriendInvitationCommand.execute(item.model)
            }
            onDeclineClick = { item ->
                viewModel.pendingInvitationId = item.model.id
                viewModel.rxCancelFriendInvitationCommand.execute(item.model.id)
            }
        }

        // A recreated fragment skips this first load; pull-to-refresh or a command result loads
        // again.
        if (savedInstanceState == null) reloadFriends()
        return binding.root
    }

    /**
     * This hint can arrive before the fragment is added; then nothing is executed and the unread
     * requests stay as they are.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Looking at the tab marks the requests as noticed
        if (isVisibleToUser && isAdded) viewModel.refreshUnreadRequestsCommand.execute(Unit)
    }

    /**
     * One command reloads the tab: refresh, pull-to-refresh, every request or invitation change
     * and a sent invitation all come through here.
     */
    override fun reloadFriends() {
        viewModel.rxGetFriendsCommand.execute(Unit)
    }

    override fun onFabClick() {
        navigator.showAddFriendDialog()
    }

    override fun refresh() {
        reloadFriends()
    }

    /**
     * The snackbar names the address from the response, then the lists are loaded again to show
     * the new invitation.
     */
    override fun onFriendInvited(response: FriendInviteModel) {
        showSnackbar(getString(R.string.friends_invite_sent, response.email))
        reloadFriends()
    }

    /**
     * Unlike a success, a failed invite leaves the lists as they are.
     */
    override fun onInviteFailed(error: Throwable) {
        showSnackbar(getString(R.string.friends_action_error))
    }
}
